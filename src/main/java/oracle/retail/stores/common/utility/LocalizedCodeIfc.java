/*
 * Pairs a fixed code with a text that varies by the locale asked for.
 */
package oracle.retail.stores.common.utility;

import java.util.Locale;

/**
 * A code with a text per locale.
 */
public interface LocalizedCodeIfc
{
    String getCode();

    String getText(Locale locale);
}
