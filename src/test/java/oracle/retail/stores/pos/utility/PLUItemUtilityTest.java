/*
 * Exercises PLUItemUtility's string helpers and two values driven by properties. put registers one
 * key in a Gateway property group. The second test changes two such keys inside try and restores
 * them in finally, so later tests see the defaults again.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import oracle.retail.stores.foundation.tour.gate.Gateway;

import org.junit.Test;

/**
 * Item string parsing, size formatting and the deal item marker.
 */
public class PLUItemUtilityTest
{
    private static void put(String group, String key, String value)
    {
        Properties properties = new Properties();
        properties.setProperty(key, value);
        // The restore in finally relies on a later put of the same key replacing the earlier value
        // in that group.
        Gateway.addProperties(group, properties);
    }

    @Test
    public void stripAndParseItemStrings()
    {
        PLUItemUtility util = PLUItemUtility.getInstance();
        assertEquals("1203", util.stripLeadingChar("001203", "0"));
        // When every character is a leading one, the result is an empty string, not null.
        assertEquals("", util.stripLeadingChar("000", "0"));
        assertNull(util.stripLeadingChar(null, "0"));
        // full UPC: first and last digits dropped, scan type is the first digit
        assertArrayEquals(new String[] {"123456", "7890"}, util.parseItemString("112345678905"));
        // With scan type 4, the ten digits left after trimming become a six-digit part with a
        // leading 0 and a four-digit part: 412345678905 gives 012345 and 6789.
        assertArrayEquals(new String[] {"012345", "6789"}, util.parseItemString("412345678905"));
        assertArrayEquals(new String[] {"041234", "5678"}, util.parseItemString("4123456789"));
        // Scan type 2 is not split: the whole string comes back with a null second part, just as a
        // five-digit string does.
        assertArrayEquals(new String[] {"212345678905", null}, util.parseItemString("212345678905"));
        assertArrayEquals(new String[] {"12345", null}, util.parseItemString("12345"));
    }

    @Test
    public void sizeNumberAndDealMarkerFollowProperties()
    {
        // Under the default SIZE_FORMAT, 7 is padded to four digits.
        assertEquals("0007", PLUItemUtility.getFormattedSizeNumber("7"));
        assertNull(PLUItemUtility.getFormattedSizeNumber(null));
        assertEquals("", PLUItemUtility.retrieveDealItemMarker());
        try
        {
            put("domain", "SizeCodeNumberFormat", "00");
            put("application", "DealItemIndicatorMarker", "DEAL");
            // The format 00 also cuts extra leading zeros, so 007 becomes 07.
            assertEquals("07", PLUItemUtility.getFormattedSizeNumber("007"));
            // A non-empty marker comes back with a leading space.
            assertEquals(" DEAL", PLUItemUtility.retrieveDealItemMarker());
        }
        finally
        {
            // Restores SIZE_FORMAT, the same default that turned 7 into 0007 above.
            put("domain", "SizeCodeNumberFormat", PLUItemUtility.SIZE_FORMAT);
            put("application", "DealItemIndicatorMarker", "");
        }
    }
}
