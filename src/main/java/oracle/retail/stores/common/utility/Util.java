/*
 * Static helpers for string emptiness, stack-trace text and zeroing byte arrays, plus shared
 * constants; the protected constructor leaves subclassing as the only way to make an instance.
 */
package oracle.retail.stores.common.utility;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Small static helpers shared by the application.
 */
public class Util
{
    /** line separator */
    public static final String EOL = System.lineSeparator();

    /** BigDecimal one */
    public static final BigDecimal I_BIG_DECIMAL_ONE = BigDecimal.ONE;

    protected Util()
    {
    }

    /** @return true when s is null or has no characters */
    public static boolean isEmpty(String s)
    {
        // Only the length is checked, so a string of spaces counts as not empty.
        return s == null || s.length() == 0;
    }

    /** @return the throwable with its stack trace as text */
    public static String throwableToString(Throwable t)
    {
        // The trace is printed into a StringWriter so the whole output, causes included, comes
        // back as one string; the flush empties the PrintWriter's buffer first.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** Overwrites every byte of the array with zero; null is ignored. */
    public static void flushByteArray(byte[] bytes)
    {
        if (bytes != null)
        {
            Arrays.fill(bytes, (byte)0);
        }
    }
}
