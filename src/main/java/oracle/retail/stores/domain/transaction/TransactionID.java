/*
 * Keeps a transaction ID as store ID, workstation ID and sequence number, and converts between
 * those pieces and one fixed-width string. getTransactionIDString pads each piece with leading
 * zeros and reads the sequence width from a domain property on every call. setTransactionID cuts a
 * string at the same fixed positions.
 */
package oracle.retail.stores.domain.transaction;

import oracle.retail.stores.domain.DomainGateway;

import org.apache.commons.lang.StringUtils;

/**
 * Transaction ID: store ID (5 characters), workstation ID (3) and sequence number, padded with
 * zeros to the length of the domain property TransactionIDSequenceNumberLength (default 4).
 */
public class TransactionID implements TransactionIDIfc
{
    private static final long serialVersionUID = 1L;

    /** Length of the store ID in a formatted transaction ID */
    public static final int STORE_ID_LENGTH = 5;

    /** Length of the workstation ID in a formatted transaction ID */
    public static final int WORKSTATION_ID_LENGTH = 3;

    protected String storeID = "";

    protected String workstationID = "";

    protected long sequenceNumber;

    public TransactionID()
    {
    }

    public TransactionID(String storeID, String workstationID, long sequenceNumber)
    {
        this.storeID = storeID;
        this.workstationID = workstationID;
        this.sequenceNumber = sequenceNumber;
    }

    public String getStoreID()
    {
        return storeID;
    }

    public void setStoreID(String storeID)
    {
        this.storeID = storeID;
    }

    public String getWorkstationID()
    {
        return workstationID;
    }

    public void setWorkstationID(String workstationID)
    {
        this.workstationID = workstationID;
    }

    public long getSequenceNumber()
    {
        return sequenceNumber;
    }

    public void setSequenceNumber(long sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }

    public void setTransactionID(String transactionID)
    {
        // The sequence number is everything after position 8, so its length may differ from the
        // configured width. The string needs at least 9 characters and only digits after position
        // 8, or substring or Long.parseLong throws. Example: 000120070035 gives store 00012,
        // workstation 007 and sequence 35, and the store and workstation keep their zeros.
        int workstationEnd = STORE_ID_LENGTH + WORKSTATION_ID_LENGTH;
        storeID = transactionID.substring(0, STORE_ID_LENGTH);
        workstationID = transactionID.substring(STORE_ID_LENGTH, workstationEnd);
        sequenceNumber = Long.parseLong(transactionID.substring(workstationEnd));
    }

    public String getTransactionIDString()
    {
        // leftPad does not cut longer values. The result parses back through setTransactionID only
        // when the store ID has at most 5 characters and the workstation ID at most 3.
        return StringUtils.leftPad(storeID, STORE_ID_LENGTH, '0')
            + StringUtils.leftPad(workstationID, WORKSTATION_ID_LENGTH, '0')
            + getFormattedTransactionSequenceNumber();
    }

    public String getFormattedTransactionSequenceNumber()
    {
        // The width is read on each call, so a changed property takes effect at once; a
        // non-numeric value makes parseInt throw. Example: sequence 35 with width 4 gives 0035,
        // while 123456 stays 123456.
        int length = Integer.parseInt(DomainGateway.getProperty("TransactionIDSequenceNumberLength", "4"));
        return StringUtils.leftPad(Long.toString(sequenceNumber), length, '0');
    }

    @Override
    public String toString()
    {
        return getTransactionIDString();
    }
}
