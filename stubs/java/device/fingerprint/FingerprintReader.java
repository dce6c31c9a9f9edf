/*
 * Stand-in for the fingerprint reader device and its matching library, which can't be had
 * here. Its enrolled template is the scan it was taken from, so a template matches exactly
 * the scan it was enrolled from.
 */
package device.fingerprint;

import java.io.IOException;
import java.util.Arrays;

public class FingerprintReader
{
    /**
     * Compares a scan with an enrolled template.
     * @throws IOException when the template or the scan is missing
     */
    public boolean match(byte[] template, byte[] scan) throws IOException
    {
        if (template == null || scan == null)
        {
            throw new IOException("No fingerprint data to compare");
        }
        return Arrays.equals(template, scan);
    }
}
