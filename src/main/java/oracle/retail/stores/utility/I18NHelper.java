/*
 * Resolves a bundle text for a locale and fills in arguments only when some are given.
 */
package oracle.retail.stores.utility;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

//--------------------------------------------------------------------------
/**
    Looks texts up in a properties bundle of the resources and fills their
    {0}-style arguments. A key that the bundle lacks is returned as it is.
**/
//--------------------------------------------------------------------------
public class I18NHelper
{
    /**
     * Returns the text of the key in the default locale.
     * @param bundle bundle name, e.g. "EJournal"
     * @param key text key
     * @param args arguments for the text, or null
     */
    public static String getString(String bundle, String key, Object[] args)
    {
        // The JVM default locale is read on each call.
        return getString(bundle, key, args, Locale.getDefault());
    }

    /**
     * Returns the text of the key in the locale; without arguments the text is taken as it is.
     */
    public static String getString(String bundle, String key, Object[] args, Locale locale)
    {
        String text;
        try
        {
            text = ResourceBundle.getBundle(bundle, locale).getString(key);
        }
        catch (MissingResourceException e)
        {
            // The bare key comes back unformatted even when arguments were given, so a missing
            // text shows its key instead of failing.
            return key;
        }
        // Without arguments MessageFormat is skipped, so quotes and braces stay literal; with
        // arguments, a single quote must be doubled to appear.
        if (args != null)
        {
            // The locale formats numeric arguments: 1234.5 as {0} gives 1,234.5 in US English.
            text = new MessageFormat(text, locale).format(args);
        }
        return text;
    }
}
