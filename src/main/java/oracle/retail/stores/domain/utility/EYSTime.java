/*
 * Captures the current instant once, at construction, and formats only its time of day. It uses
 * the short style for the locale LocaleMap gives for locale_Default, looked up on each call.
 */
package oracle.retail.stores.domain.utility;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

import oracle.retail.stores.common.utility.LocaleMap;

/**
 * A time of day, taken when created.
 */
public class EYSTime implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Date time = new Date();

    /** @return the time of day in the short style of the default locale */
    public String toFormattedString()
    {
        return DateFormat.getTimeInstance(DateFormat.SHORT, LocaleMap.getLocale("locale_Default")).format(time);
    }
}
