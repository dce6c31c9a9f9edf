/*
 * Read-only contract for a returns authorization answer; only getters are declared, so
 * implementations decide how the values are filled.
 */
package oracle.retail.stores.domain.manager.rm;

import java.util.List;

/**
 * The returns authorization service's answer: the ticket, the overall approve/deny code and
 * one answer per item, in the order of the request.
 */
public interface RPIResponseIfc
{
    public String getTicketID();

    public String getApproveDenyCode();

    public List<RPIItemResponse> getItemRefundResponse();
}
