/*
 * Calls verifyFingerprintMatch through a fresh POSDeviceActions. A scan equal to the stored
 * template matches, one differing only in its last byte does not, and a null scan is reported as
 * no match rather than an exception.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.retail.stores.pos.device.POSDeviceActions;

import org.junit.Test;

/**
 * FingerprintUtility.verifyFingerprintMatch through the register's device actions.
 */
public class FingerprintVerifyTest
{
    @Test
    public void scanMatchesOnlyItsOwnTemplateAndDeviceErrorsAreNoMatch()
    {
        POSDeviceActions pda = new POSDeviceActions();
        byte[] scan = {0x0A, 0x11, (byte)0xF2, 0x20};
        // clone gives an equal array that is a different object, so the match cannot rest on
        // reference identity.
        assertTrue(FingerprintUtility.verifyFingerprintMatch(pda, scan.clone(), scan));
        assertFalse(FingerprintUtility.verifyFingerprintMatch(pda, new byte[] {0x0A, 0x11, (byte)0xF2, 0x21}, scan));
        assertFalse(FingerprintUtility.verifyFingerprintMatch(pda, null, scan));
    }
}
