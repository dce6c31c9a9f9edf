/*
 * Wraps a GregorianCalendar together with a type that says whether the time of day counts. Setting
 * TYPE_DATE_ONLY, or initializing a date-only object, clears hours through milliseconds. The type
 * and the calendar's instant together define equals and hashCode. clone and toGregorianCalendar
 * copy the calendar, so changes to a copy do not reach the original.
 */
package oracle.retail.stores.domain.utility;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility._360DateIfc;

/**
 * A date and time held in a Calendar. Type TYPE_DATE_ONLY keeps the time of day at midnight.
 */
public class EYSDate implements _360DateIfc, Cloneable, Serializable
{
    private static final long serialVersionUID = 1L;

    /** date with time of day */
    public static final int TYPE_DATE_TIME = 0;
    /** date only; the time of day is midnight */
    public static final int TYPE_DATE_ONLY = 1;

    /**
     * Starts at the moment of construction in the default time zone; every getter, setter and
     * formatter acts on this one calendar.
     */
    private GregorianCalendar calendar = new GregorianCalendar();
    private int type = TYPE_DATE_TIME;

    /** Creates the current date and time. */
    public EYSDate()
    {
    }

    public EYSDate(Date date)
    {
        // The type is still TYPE_DATE_TIME here, so the time of day of the given date is kept.
        initialize(date);
    }

    /** Sets this to the date, keeping the type. */
    public void initialize(Date date)
    {
        calendar.setTime(date);
        if (type == TYPE_DATE_ONLY)
        {
            clearTime();
        }
    }

    public int getType()
    {
        return type;
    }

    /** Sets the type; TYPE_DATE_ONLY sets the time of day to midnight. */
    public void setType(int type)
    {
        // Going back to TYPE_DATE_TIME does not restore a cleared time; the time stays midnight
        // until it is set again.
        this.type = type;
        if (type == TYPE_DATE_ONLY)
        {
            clearTime();
        }
    }

    private void clearTime()
    {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public int getYear()
    {
        return calendar.get(Calendar.YEAR);
    }

    /** @return the day of the month */
    public int getDay()
    {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** @return the hour of the day, 0 to 23 */
    public int getHour()
    {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public void setHour(int hour)
    {
        // The calendar is lenient by default, so hour 25 moves the date to 1:00 on the next day.
        // On a date-only object this also sets a time of day that a later initialize would clear.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public void setMinute(int minute)
    {
        calendar.set(Calendar.MINUTE, minute);
    }

    public Date dateValue()
    {
        return calendar.getTime();
    }

    /** @return a copy of the calendar */
    public GregorianCalendar toGregorianCalendar()
    {
        return (GregorianCalendar)calendar.clone();
    }

    /** @return the date in the short style of the default locale, with a four-digit year */
    public String toFormattedString()
    {
        Locale locale = LocaleMap.getLocale("locale_Default");
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, locale);
        if (format instanceof SimpleDateFormat)
        {
            // Widens any year field to four digits, so M/d/yy becomes M/d/yyyy. Formats that are
            // not a SimpleDateFormat skip this step.
            String pattern = ((SimpleDateFormat)format).toPattern().replaceAll("y+", "yyyy");
            format = new SimpleDateFormat(pattern, locale);
        }
        return format.format(calendar.getTime());
    }

    /** @return date and time in the DateFormat styles given */
    public String toFormattedString(int dateStyle, int timeStyle, Locale locale)
    {
        return DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale).format(calendar.getTime());
    }

    public String toFormattedString(String pattern, Locale locale)
    {
        return new SimpleDateFormat(pattern, locale).format(calendar.getTime());
    }

    public Object clone()
    {
        try
        {
            EYSDate copy = (EYSDate)super.clone();
            // The shallow copy from super.clone would share the calendar, and setHour on the copy
            // would then change the original.
            copy.calendar = (GregorianCalendar)calendar.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new AssertionError(e);
        }
    }

    public boolean equals(Object o)
    {
        // Two objects with the same instant but different types are not equal.
        return o instanceof EYSDate && type == ((EYSDate)o).type
            && calendar.getTimeInMillis() == ((EYSDate)o).calendar.getTimeInMillis();
    }

    public int hashCode()
    {
        return Long.hashCode(calendar.getTimeInMillis()) * 31 + type;
    }
}
