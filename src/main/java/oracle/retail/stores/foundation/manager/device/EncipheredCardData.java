/*
 * Stores account number, track data and expiration date as private copies and returns a fresh copy
 * from every getter, so neither the caller's arrays nor arrays handed out can change the held
 * bytes.
 */
package oracle.retail.stores.foundation.manager.device;

import java.io.Serializable;

/**
 * Card data held in copies of its own, so callers may clear the arrays they gave.
 */
public class EncipheredCardData implements EncipheredCardDataIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected byte[] accountNumber;
    protected byte[] trackData;
    protected byte[] expirationDate;

    /** Each array may be null. */
    public EncipheredCardData(byte[] accountNumber, byte[] trackData, byte[] expirationDate)
    {
        this.accountNumber = copy(accountNumber);
        this.trackData = copy(trackData);
        this.expirationDate = copy(expirationDate);
    }

    public byte[] getAccountNumber()
    {
        return copy(accountNumber);
    }

    public byte[] getTrackData()
    {
        return copy(trackData);
    }

    public byte[] getExpirationDate()
    {
        return copy(expirationDate);
    }

    private static byte[] copy(byte[] bytes)
    {
        // clone of a byte array copies every byte; null stays null so an absent field stays
        // absent.
        return bytes == null ? null : bytes.clone();
    }
}
