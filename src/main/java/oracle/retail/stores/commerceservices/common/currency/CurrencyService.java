/*
 * Builds a currency DecimalFormat for a locale, preferring the JDK's currency instance and falling
 * back to a pattern with the currency sign and two decimals.
 */
package oracle.retail.stores.commerceservices.common.currency;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Gives the currency formats of locales.
 */
public class CurrencyService
{
    /** @return a new currency format for the locale */
    public DecimalFormat getCurrencyFormat(Locale locale)
    {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        if (format instanceof DecimalFormat)
        {
            return (DecimalFormat)format;
        }
        return new DecimalFormat("\u00a4#,##0.00", DecimalFormatSymbols.getInstance(locale));
    }
}
