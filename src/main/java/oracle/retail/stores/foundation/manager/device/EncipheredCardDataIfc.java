/*
 * Exposes the three card fields as byte arrays; whether they are copies is left to each
 * implementation.
 */
package oracle.retail.stores.foundation.manager.device;

/**
 * Protected card data: the account number, track data and expiration date as bytes.
 */
public interface EncipheredCardDataIfc
{
    public byte[] getAccountNumber();

    public byte[] getTrackData();

    public byte[] getExpirationDate();
}
