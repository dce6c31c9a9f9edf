/*
 * Mutable holder for the outcome of a return checked by the returns authorization service. It
 * pairs the return transaction's store, workstation, business date and sequence number with the
 * ticket and the per-item results. Every field starts null, and each setter stores the reference
 * it is given. The item result list is kept as passed, so later changes to that list show through
 * getItemReturnResults.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;

/**
 * Final result of an authorized return; see RPIFinalResultIfc.
 */
public class RPIFinalResult implements RPIFinalResultIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * A Boolean rather than a boolean, so it can stay unset (null) as well as be true or false;
     * unboxing it while it is null throws NullPointerException.
     */
    protected Boolean returnVoided;
    protected String ticketID;
    protected List<RPIItemReturnResult> itemReturnResults;
    protected Calendar offlineDate;
    protected RPIRequestIfc offlineRequest;
    protected String returnStoreID;
    protected Calendar returnBusinessDate;
    protected String returnWorkstationID;
    /**
     * A BigInteger, the same type RPIItemReturnResult uses for the original sequence number.
     */
    protected BigInteger returnTxnSequenceNo;

    public Boolean getReturnVoided()
    {
        return returnVoided;
    }

    public void setReturnVoided(Boolean voided)
    {
        returnVoided = voided;
    }

    public String getTicketID()
    {
        return ticketID;
    }

    public void setTicketID(String ticketID)
    {
        this.ticketID = ticketID;
    }

    public List<RPIItemReturnResult> getItemReturnResults()
    {
        return itemReturnResults;
    }

    public void setItemReturnResults(List<RPIItemReturnResult> results)
    {
        itemReturnResults = results;
    }

    public Calendar getOfflineDate()
    {
        return offlineDate;
    }

    public void setOfflineDate(Calendar date)
    {
        offlineDate = date;
    }

    public RPIRequestIfc getOfflineRequest()
    {
        return offlineRequest;
    }

    public void setOfflineRequest(RPIRequestIfc request)
    {
        offlineRequest = request;
    }

    public String getReturnStoreID()
    {
        return returnStoreID;
    }

    public void setReturnStoreID(String storeID)
    {
        returnStoreID = storeID;
    }

    public Calendar getReturnBusinessDate()
    {
        return returnBusinessDate;
    }

    public void setReturnBusinessDate(Calendar date)
    {
        returnBusinessDate = date;
    }

    public String getReturnWorkstationID()
    {
        return returnWorkstationID;
    }

    public void setReturnWorkstationID(String workstationID)
    {
        returnWorkstationID = workstationID;
    }

    public BigInteger getReturnTxnSequenceNo()
    {
        return returnTxnSequenceNo;
    }

    public void setReturnTxnSequenceNo(BigInteger sequenceNumber)
    {
        returnTxnSequenceNo = sequenceNumber;
    }
}
