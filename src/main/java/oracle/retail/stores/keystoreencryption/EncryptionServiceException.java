/*
 * Checked exception carrying only a message, with no cause, used when enciphering or deciphering
 * fails.
 */
package oracle.retail.stores.keystoreencryption;

/**
 * Sensitive data could not be enciphered or deciphered.
 */
public class EncryptionServiceException extends Exception
{
    private static final long serialVersionUID = 1L;

    public EncryptionServiceException(String message)
    {
        super(message);
    }
}
