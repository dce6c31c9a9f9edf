/*
 * Resolves common texts on every call from the locale's resource bundle, and uses the caller's
 * default when the lookup fails.
 */
package oracle.retail.stores.pos.manager.utility;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.retail.stores.foundation.tour.manager.Manager;
import oracle.retail.stores.pos.manager.ifc.UtilityManagerIfc;

//--------------------------------------------------------------------------
/**
    UtilityManager gives the common texts of the application from the
    bundle that its "bundle" setting names (CommonText by default).
**/
//--------------------------------------------------------------------------
public class UtilityManager extends Manager implements UtilityManagerIfc
{
    /**
     * Returns the text for the key in the locale, or the default text when there is none.
     */
    public String retrieveCommonText(String key, String defaultText, Locale locale)
    {
        try
        {
            // The bundle name is fetched on each call, not cached; getBundle's locale fallback
            // lets a key come from a more general locale's bundle.
            return ResourceBundle.getBundle(getProperty("bundle", "CommonText"), locale).getString(key);
        }
        catch (MissingResourceException e)
        {
            // This covers a missing bundle and a missing key alike; a null key or locale still
            // throws.
            return defaultText;
        }
    }
}
