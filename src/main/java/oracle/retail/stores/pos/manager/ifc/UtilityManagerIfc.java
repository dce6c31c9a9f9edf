/*
 * Callers pass the key, the text to use when no translation exists, and the locale to look it up
 * in.
 */
package oracle.retail.stores.pos.manager.ifc;

import java.util.Locale;

/**
 * Gives the common texts of the application.
 */
public interface UtilityManagerIfc
{
    public String retrieveCommonText(String key, String defaultText, Locale locale);
}
