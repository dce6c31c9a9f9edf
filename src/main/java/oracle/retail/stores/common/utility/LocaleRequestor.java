/*
 * Carries one locale, fixed at construction, for a lookup that wants its texts in that language.
 */
package oracle.retail.stores.common.utility;

import java.io.Serializable;
import java.util.Locale;

/**
 * Names the locale in which a lookup wants its localized texts.
 */
public class LocaleRequestor implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Locale locale;

    public LocaleRequestor(Locale locale)
    {
        this.locale = locale;
    }

    public Locale getLocale()
    {
        return locale;
    }
}
