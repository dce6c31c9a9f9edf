/*
 * Contract for the final result of an authorized return, with a getter and a setter for each value
 * and no derived values. The voided flag is a Boolean, which allows an unset state, and the item
 * results are typed as the concrete RPIItemReturnResult. A request made while the service was
 * offline can be kept with its date.
 */
package oracle.retail.stores.domain.manager.rm;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;

/**
 * The final result of a return that was checked with the returns authorization service: the
 * return transaction's keys, the ticket, and one result per returned item.
 */
public interface RPIFinalResultIfc
{
    public Boolean getReturnVoided();

    public void setReturnVoided(Boolean voided);

    public String getTicketID();

    public void setTicketID(String ticketID);

    public List<RPIItemReturnResult> getItemReturnResults();

    public void setItemReturnResults(List<RPIItemReturnResult> results);

    /** Date of the request made while the service was offline. */
    public Calendar getOfflineDate();

    public void setOfflineDate(Calendar date);

    public RPIRequestIfc getOfflineRequest();

    public void setOfflineRequest(RPIRequestIfc request);

    public String getReturnStoreID();

    public void setReturnStoreID(String storeID);

    public Calendar getReturnBusinessDate();

    public void setReturnBusinessDate(Calendar date);

    public String getReturnWorkstationID();

    public void setReturnWorkstationID(String workstationID);

    public BigInteger getReturnTxnSequenceNo();

    public void setReturnTxnSequenceNo(BigInteger sequenceNumber);
}
