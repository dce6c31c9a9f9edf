/*
 * Holds the return side of a sale/return line: where the item was first sold, why it is coming
 * back, who took it and how many. SaleReturnLineItem keeps one of these in its returnItem field,
 * and having one there is what makes isReturnLineItem answer true. Every field starts as null, or
 * false for the two flags. Each setter stores its argument as given, with no check, copy or
 * recalculation.
 */
package oracle.retail.stores.domain.lineitem;

import java.math.BigDecimal;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;
import oracle.retail.stores.domain.employee.EmployeeIfc;
import oracle.retail.stores.domain.stock.PLUItemIfc;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.transaction.TransactionIDIfc;
import oracle.retail.stores.domain.utility.EYSDate;

/**
 * A returned item, held by its return line.
 */
public class ReturnItem implements ReturnItemIfc
{
    private static final long serialVersionUID = 1L;

    protected TransactionIDIfc originalTransactionID;

    protected EYSDate originalTransactionBusinessDate;

    protected boolean fromRetrievedTransaction;

    protected boolean fromGiftReceipt;

    protected LocalizedCodeIfc reason;

    protected EmployeeIfc salesAssociate;

    /**
     * This reference is separate from the line's own pluItem, and nothing here keeps the two the
     * same.
     */
    protected PLUItemIfc pluItem;

    /**
     * Kept apart from the tax in the line's ItemPriceIfc;
     * SaleReturnLineItem.calculateLineItemPrice reads only the price's tax, so setting this one
     * does not change the line's computed tax.
     */
    protected ItemTax itemTax;

    /**
     * Has no default, unlike the line's own quantity, which starts at one; it stays null until
     * setItemQuantity is called.
     */
    protected BigDecimal itemQuantity;

    public TransactionIDIfc getOriginalTransactionID()
    {
        return originalTransactionID;
    }

    public void setOriginalTransactionID(TransactionIDIfc id)
    {
        originalTransactionID = id;
    }

    public EYSDate getOriginalTransactionBusinessDate()
    {
        return originalTransactionBusinessDate;
    }

    public void setOriginalTransactionBusinessDate(EYSDate date)
    {
        originalTransactionBusinessDate = date;
    }

    public boolean isFromRetrievedTransaction()
    {
        return fromRetrievedTransaction;
    }

    public void setFromRetrievedTransaction(boolean flag)
    {
        fromRetrievedTransaction = flag;
    }

    public boolean isFromGiftReceipt()
    {
        return fromGiftReceipt;
    }

    public void setFromGiftReceipt(boolean flag)
    {
        fromGiftReceipt = flag;
    }

    public LocalizedCodeIfc getReason()
    {
        return reason;
    }

    public void setReason(LocalizedCodeIfc reason)
    {
        this.reason = reason;
    }

    public EmployeeIfc getSalesAssociate()
    {
        return salesAssociate;
    }

    public void setSalesAssociate(EmployeeIfc associate)
    {
        salesAssociate = associate;
    }

    public PLUItemIfc getPLUItem()
    {
        return pluItem;
    }

    public void setPLUItem(PLUItemIfc item)
    {
        pluItem = item;
    }

    public ItemTax getItemTax()
    {
        return itemTax;
    }

    public void setItemTax(ItemTax tax)
    {
        itemTax = tax;
    }

    public BigDecimal getItemQuantity()
    {
        return itemQuantity;
    }

    public void setItemQuantity(BigDecimal quantity)
    {
        itemQuantity = quantity;
    }
}
