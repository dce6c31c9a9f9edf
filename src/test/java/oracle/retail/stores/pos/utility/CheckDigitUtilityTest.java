/*
 * Exercises the shared check-digit utility through its configured function names. It checks
 * listing, validating and calculating, and the IllegalArgumentException raised for unknown names
 * and unusable input. The instance is fetched once, after the class rule has started the store
 * runtime.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;

import oracle.retail.stores.pos.StoreRuntime;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * Check digits through the functions configured in config/checkdigit.properties.
 */
public class CheckDigitUtilityTest
{
    @ClassRule
    public static StoreRuntime store = new StoreRuntime();

    private static CheckDigitUtility util;

    @BeforeClass
    public static void start() throws Exception
    {
        // One instance serves all tests.
        util = CheckDigitUtility.getInstance();
    }

    @Test
    public void configuredFunctionsValidateAndCalculate()
    {
        // Compared as sets, so the order of the configured names doesn't matter.
        assertEquals(new HashSet<String>(Arrays.asList("credit", "debit", "giftcard", "certificate_mod9",
                "certificate_mod10")), new HashSet<String>(Arrays.asList(util.getConfiguredFunctions())));
        assertTrue(util.isConfigured("giftcard"));
        assertFalse(util.isConfigured("itemnumber"));
        // A null name is reported as not configured rather than throwing.
        assertFalse(util.isConfigured(null));
        assertTrue(util.validateCheckDigit("credit", "4111111111111111".getBytes()));
        assertFalse(util.validateCheckDigit("credit", "4111111111111112".getBytes()));
        // A number too short to carry a check digit fails validation without throwing.
        assertFalse(util.validateCheckDigit("credit", "4".getBytes()));
        // Appending 3 to 7992739871 makes the Luhn sum a multiple of 10.
        assertEquals("3", util.calculateCheckDigit("debit", "7992739871".getBytes()));
        try
        {
            // An unconfigured name throws instead of returning false.
            util.validateCheckDigit("itemnumber", "4111111111111111".getBytes());
            fail("unconfigured function");
        }
        catch (IllegalArgumentException expected)
        {
        }
        try
        {
            util.calculateCheckDigit("credit", new byte[0]);
            fail("empty number");
        }
        catch (IllegalArgumentException expected)
        {
        }
    }

    @Test
    public void luhnAndMod9Rules()
    {
        // doubled digits over 9 lose 9: 5 -> 1, 9 -> 9
        assertTrue(util.validateCheckDigit("certificate_mod10", "5105105105105100".getBytes()));
        assertTrue(util.validateCheckDigit("giftcard", "0000000000000000".getBytes()));
        // 79927398731 ends in 1, not the 3 calculated above, so it fails.
        assertFalse(util.validateCheckDigit("credit", "79927398731".getBytes()));
        // A non-digit in the number makes validation return false rather than throw.
        assertFalse(util.validateCheckDigit("credit", "4111-11111111111".getBytes()));
        // mod 9: the number modulo 9 (sum of digits 21 -> 3)
        assertEquals("3", util.calculateCheckDigit("certificate_mod9", "123456".getBytes()));
        assertTrue(util.validateCheckDigit("certificate_mod9", "1234563".getBytes()));
        // The last digit 9 differs from the calculated 3.
        assertFalse(util.validateCheckDigit("certificate_mod9", "1234569".getBytes()));
        // 999 is divisible by 9, so the check digit is 0.
        assertEquals("0", util.calculateCheckDigit("certificate_mod9", "999".getBytes()));
        try
        {
            // For the mod 9 function a non-digit throws on calculation, whereas credit validation
            // of a non-digit only returns false.
            util.calculateCheckDigit("certificate_mod9", "12a".getBytes());
            fail("not a number");
        }
        catch (IllegalArgumentException expected)
        {
        }
    }
}
