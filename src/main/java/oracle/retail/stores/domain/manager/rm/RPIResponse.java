/*
 * Holds the answer exactly as passed to the constructor, with no setters. Nothing is validated or
 * copied, so the per-item response list is the same object the caller built, and null values are
 * stored and returned unchanged.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.util.List;

/**
 * Return authorization answer; see RPIResponseIfc.
 */
public class RPIResponse implements RPIResponseIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected String ticketID;
    protected String approveDenyCode;
    protected List<RPIItemResponse> itemRefundResponse;

    public RPIResponse(String ticketID, String approveDenyCode, List<RPIItemResponse> itemRefundResponse)
    {
        this.ticketID = ticketID;
        this.approveDenyCode = approveDenyCode;
        this.itemRefundResponse = itemRefundResponse;
    }

    public String getTicketID()
    {
        return ticketID;
    }

    public String getApproveDenyCode()
    {
        return approveDenyCode;
    }

    public List<RPIItemResponse> getItemRefundResponse()
    {
        return itemRefundResponse;
    }
}
