/*
 * Every lookup reads the Gateway property again; nothing is cached here, and the protected
 * constructor leaves only the static method for callers.
 */
package oracle.retail.stores.common.utility;

import java.util.Locale;

import oracle.retail.stores.foundation.tour.gate.Gateway;

/**
 * Maps locale keys (such as "locale_Journaling" or "locale_Default") to locales. The locale of a
 * key is the language tag of the "application" property of that name; a key with no such
 * property maps to the default locale.
 */
public class LocaleMap
{
    protected LocaleMap()
    {
    }

    /** @return the locale set for the key, or the default locale when none is set */
    public static Locale getLocale(String key)
    {
        String tag = Gateway.getProperty("application", key, null);
        // The tag is parsed as an IETF language tag, so "fr-CA" gives French as used in Canada.
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }
}
