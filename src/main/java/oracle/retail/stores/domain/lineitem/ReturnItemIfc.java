/*
 * Contract for the return details a sale/return line carries: the original sale's ID and business
 * day, the retrieved-transaction and gift-receipt flags, the reason code, the associate, the item,
 * its tax and the quantity. It has only getters and setters, so an implementation holds no derived
 * state and the values do not depend on each other.
 */
package oracle.retail.stores.domain.lineitem;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;
import oracle.retail.stores.domain.employee.EmployeeIfc;
import oracle.retail.stores.domain.stock.PLUItemIfc;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.transaction.TransactionIDIfc;
import oracle.retail.stores.domain.utility.EYSDate;

/**
 * What is known about a returned item: where it was sold, why it comes back, how many.
 */
public interface ReturnItemIfc extends Serializable
{
    /** @return the ID of the sale the item came from, or null */
    TransactionIDIfc getOriginalTransactionID();

    void setOriginalTransactionID(TransactionIDIfc id);

    /** @return the business day of the sale the item came from, or null */
    EYSDate getOriginalTransactionBusinessDate();

    void setOriginalTransactionBusinessDate(EYSDate date);

    boolean isFromRetrievedTransaction();

    void setFromRetrievedTransaction(boolean flag);

    boolean isFromGiftReceipt();

    void setFromGiftReceipt(boolean flag);

    LocalizedCodeIfc getReason();

    void setReason(LocalizedCodeIfc reason);

    EmployeeIfc getSalesAssociate();

    void setSalesAssociate(EmployeeIfc associate);

    PLUItemIfc getPLUItem();

    void setPLUItem(PLUItemIfc item);

    ItemTax getItemTax();

    void setItemTax(ItemTax tax);

    /**
     * No sign or range is enforced here; the quantity is whatever the caller last set.
     */
    BigDecimal getItemQuantity();

    void setItemQuantity(BigDecimal quantity);
}
