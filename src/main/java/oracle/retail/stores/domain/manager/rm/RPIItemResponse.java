/*
 * Once built it cannot change: the constructor takes all three values and there are no setters, so
 * the response is read back as the service gave it. Nothing checks the arguments, and any of them
 * may be null.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The returns authorization service's answer for one item: its approve/deny code and the
 * quantity approved (null when the service gives none).
 */
public class RPIItemResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String itemID;
    protected String approveDenyCode;
    protected BigDecimal approvedQuantity;

    public RPIItemResponse(String itemID, String approveDenyCode, BigDecimal approvedQuantity)
    {
        this.itemID = itemID;
        this.approveDenyCode = approveDenyCode;
        this.approvedQuantity = approvedQuantity;
    }

    public String getItemID()
    {
        return itemID;
    }

    public String getApproveDenyCode()
    {
        return approveDenyCode;
    }

    public BigDecimal getApprovedQuantity()
    {
        return approvedQuantity;
    }
}
