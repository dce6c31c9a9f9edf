/*
 * Mutable record of how one item was returned: its return code and quantity, whether an override
 * was obtained and by which manager, whether tenders were overridden, the keys of the original
 * sale, and the refund tender types. Every field starts null or false except the tender list. The
 * tender list starts as an empty ArrayList, so callers can add to it through the getter without a
 * null check. Setters store what they are given, with no checks or copies.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Result of the return of one item: return code, quantity, override, original transaction
 * and the tenders refunded. The tender type list starts empty and can be added to.
 */
public class RPIItemReturnResult implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String itemID;
    protected String returnCode;
    /**
     * Null until set; nothing here ties it to the approved quantity in RPIItemResponse.
     */
    protected BigDecimal quantity;
    /**
     * Stored separately from overrideObtained; nothing here requires a manager ID when that flag
     * is true.
     */
    protected String managerID;
    protected boolean overrideObtained;
    protected boolean tenderOverride;
    protected String originalStoreID;
    protected String originalWorkstationID;
    /**
     * Together with the store, workstation and business date, this holds the original
     * transaction's keys; all four are set separately and may be partly null.
     */
    protected BigInteger originalTxnSequenceNo;
    protected Calendar originalBusinessDate;
    /**
     * getReturnTenderTypes returns this list itself, so adding to the returned list changes the
     * result directly.
     */
    protected List<RPITenderType> returnTenderTypes = new ArrayList<RPITenderType>();

    public String getItemID()
    {
        return itemID;
    }

    public void setItemID(String itemID)
    {
        this.itemID = itemID;
    }

    public String getReturnCode()
    {
        return returnCode;
    }

    public void setReturnCode(String code)
    {
        returnCode = code;
    }

    public BigDecimal getQuantity()
    {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity)
    {
        this.quantity = quantity;
    }

    public String getManagerID()
    {
        return managerID;
    }

    public void setManagerID(String managerID)
    {
        this.managerID = managerID;
    }

    public boolean isOverrideObtained()
    {
        return overrideObtained;
    }

    public void setOverrideObtained(boolean b)
    {
        overrideObtained = b;
    }

    public boolean isTenderOverride()
    {
        return tenderOverride;
    }

    public void setTenderOverride(boolean b)
    {
        tenderOverride = b;
    }

    public String getOriginalStoreID()
    {
        return originalStoreID;
    }

    public void setOriginalStoreID(String v)
    {
        originalStoreID = v;
    }

    public String getOriginalWorkstationID()
    {
        return originalWorkstationID;
    }

    public void setOriginalWorkstationID(String v)
    {
        originalWorkstationID = v;
    }

    public BigInteger getOriginalTxnSequenceNo()
    {
        return originalTxnSequenceNo;
    }

    public void setOriginalTxnSequenceNo(BigInteger v)
    {
        originalTxnSequenceNo = v;
    }

    public Calendar getOriginalBusinessDate()
    {
        return originalBusinessDate;
    }

    public void setOriginalBusinessDate(Calendar v)
    {
        originalBusinessDate = v;
    }

    public List<RPITenderType> getReturnTenderTypes()
    {
        return returnTenderTypes;
    }

    public void setReturnTenderTypes(List<RPITenderType> types)
    {
        // Replaces the list with the one given, null included, after which callers of
        // getReturnTenderTypes must check for null again.
        returnTenderTypes = types;
    }
}
