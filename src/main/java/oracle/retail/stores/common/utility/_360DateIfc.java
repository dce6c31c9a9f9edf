/*
 * Lets a date be printed with a pattern and locale, or handed on as a java.util.Date.
 */
package oracle.retail.stores.common.utility;

import java.util.Date;
import java.util.Locale;

/**
 * A date that can be formatted and read as a java.util.Date.
 */
public interface _360DateIfc
{
    String toFormattedString(String pattern, Locale locale);

    Date dateValue();
}
