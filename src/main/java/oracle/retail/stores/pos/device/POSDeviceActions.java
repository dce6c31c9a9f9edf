/*
 * Delegates fingerprint comparison to a FingerprintReader held per instance, turning its I/O
 * failures into the device layer's exception.
 */
package oracle.retail.stores.pos.device;

import java.io.IOException;

import device.fingerprint.FingerprintReader;
import oracle.retail.stores.foundation.manager.device.DeviceException;

/**
 * Actions on the register's devices.
 */
public class POSDeviceActions
{
    protected FingerprintReader fingerprintReader = new FingerprintReader();

    /**
     * Asks the fingerprint reader whether the fingerprint matches the enrolled template.
     * @throws DeviceException when the reader cannot compare them
     */
    public boolean verifyFingerprintMatch(byte[] enrolledTemplate, byte[] fingerprint) throws DeviceException
    {
        try
        {
            return fingerprintReader.match(enrolledTemplate, fingerprint);
        }
        catch (IOException e)
        {
            // The IOException is kept as the cause; unchecked exceptions from the reader pass
            // through unwrapped.
            throw new DeviceException("Fingerprint reader failed", e);
        }
    }
}
