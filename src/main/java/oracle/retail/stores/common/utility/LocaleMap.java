package oracle.retail.stores.common.utility;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps locale keys (such as "locale_Journaling" or "locale_Default") to locales.
 * A key with no locale set maps to the default locale.
 */
public class LocaleMap
{
    private static final Map<String, Locale> locales = new ConcurrentHashMap<>();

    protected LocaleMap()
    {
    }

    /** @return the locale set for the key, or the default locale when none is set */
    public static Locale getLocale(String key)
    {
        Locale locale = key == null ? null : locales.get(key);
        return locale == null ? Locale.getDefault() : locale;
    }

    /** Sets the locale for the key; a null locale removes the setting. */
    public static void setLocale(String key, Locale locale)
    {
        if (locale == null)
        {
            locales.remove(key);
        }
        else
        {
            locales.put(key, locale);
        }
    }
}
