/*
 * Declares the three pieces of a transaction ID and the conversions between them and the formatted
 * string. setTransactionID and getTransactionIDString form a round trip when the pieces fit their
 * fixed widths.
 */
package oracle.retail.stores.domain.transaction;

import java.io.Serializable;

/**
 * The ID of a transaction: store ID, workstation ID and sequence number.
 */
public interface TransactionIDIfc extends Serializable
{
    String getStoreID();

    void setStoreID(String storeID);

    String getWorkstationID();

    void setWorkstationID(String workstationID);

    long getSequenceNumber();

    void setSequenceNumber(long sequenceNumber);

    /** Reads the pieces from a formatted ID: 5 characters store, 3 workstation, then sequence. */
    void setTransactionID(String transactionID);

    /** @return store (5) + workstation (3) + formatted sequence number */
    String getTransactionIDString();

    /** @return the sequence number padded with zeros to the configured length */
    String getFormattedTransactionSequenceNumber();
}
