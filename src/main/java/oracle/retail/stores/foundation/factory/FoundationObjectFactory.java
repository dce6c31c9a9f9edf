/*
 * Gives one process-wide factory, created when the class loads, whose method builds
 * EncipheredCardData from raw byte arrays.
 */
package oracle.retail.stores.foundation.factory;

import oracle.retail.stores.foundation.manager.device.EncipheredCardData;
import oracle.retail.stores.foundation.manager.device.EncipheredCardDataIfc;
import oracle.retail.stores.keystoreencryption.EncryptionServiceException;

/**
 * Creates the foundation's data objects.
 */
public class FoundationObjectFactory
{
    /**
     * Created eagerly in the static initializer, so getFactory needs no locking and always returns
     * the same object.
     */
    private static final FoundationObjectFactory factory = new FoundationObjectFactory();

    public static FoundationObjectFactory getFactory()
    {
        return factory;
    }

    /**
     * Creates card data from the given bytes (each may be null); the card data keeps copies.
     */
    public EncipheredCardDataIfc createEncipheredCardDataInstance(byte[] accountNumber, byte[] trackData,
            byte[] expirationDate) throws EncryptionServiceException
    {
        // The constructor copies each array, so the caller may clear its own arrays as soon as
        // this returns.
        return new EncipheredCardData(accountNumber, trackData, expirationDate);
    }
}
