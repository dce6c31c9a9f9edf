/*
 * Key of an original sale, fixed by the constructor and read through getters, with no setters. The
 * sequence number is a BigInteger, so it has no fixed upper bound, and the business date Calendar
 * is returned as stored, so a caller that changes it changes this object.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Calendar;

/**
 * Keys of the original sale transaction of a returned item.
 */
public class RPITransactionInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String storeID;
    protected String workstationID;
    protected BigInteger sequenceNumber;
    protected Calendar businessDate;

    public RPITransactionInfo(String storeID, String workstationID, BigInteger sequenceNumber,
            Calendar businessDate)
    {
        this.storeID = storeID;
        this.workstationID = workstationID;
        this.sequenceNumber = sequenceNumber;
        this.businessDate = businessDate;
    }

    public String getStoreID()
    {
        return storeID;
    }

    public String getWorkstationID()
    {
        return workstationID;
    }

    public BigInteger getSequenceNumber()
    {
        return sequenceNumber;
    }

    public Calendar getBusinessDate()
    {
        return businessDate;
    }
}
