/*
 * Contract for a sale or return line: the item and quantity, the price object and the derived
 * extended price and tax, plus return, registry, associate, send, gift and message details.
 * setItemQuantity and addItemDiscount are documented to recompute the price. The other members are
 * plain properties. Whether a line is a return depends on whether a ReturnItemIfc is attached, not
 * on a separate flag.
 */
package oracle.retail.stores.domain.lineitem;

import java.math.BigDecimal;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.discount.ItemDiscountStrategyIfc;
import oracle.retail.stores.domain.employee.EmployeeIfc;
import oracle.retail.stores.domain.registry.Registry;
import oracle.retail.stores.domain.stock.PLUItemIfc;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.utility.EntryMethod;

/**
 * A sale or return line: a PLU item, a quantity (negative for a return) and its price.
 */
public interface SaleReturnLineItemIfc extends AbstractTransactionLineItemIfc
{
    PLUItemIfc getPLUItem();

    void setPLUItem(PLUItemIfc item);

    /** @return the item ID of the PLU item */
    String getItemID();

    /**
     * Gives the quantity as a BigDecimal, the same value that setItemQuantity stores and that
     * pricing multiplies by.
     */
    BigDecimal getItemQuantityDecimal();

    /** Sets the quantity and recomputes the price. */
    void setItemQuantity(BigDecimal quantity);

    /**
     * The price object returned here is the one the line prices with, so changes made through it
     * need calculateLineItemPrice before the totals and tax reflect them.
     */
    ItemPriceIfc getItemPrice();

    /**
     * In SaleReturnLineItem this also recomputes the new price's totals for the line's current
     * quantity.
     */
    void setItemPrice(ItemPriceIfc price);

    /** Adds a discount to the price and recomputes it. */
    void addItemDiscount(ItemDiscountStrategyIfc discount);

    boolean hasDamageDiscount();

    /** Computes the extended prices and the item tax. */
    void calculateLineItemPrice();

    CurrencyIfc getExtendedDiscountedSellingPrice();

    ItemTax getItemTax();

    /** @return the item tax amount, zero when the PLU item is not taxable */
    CurrencyIfc getItemTaxAmount();

    /**
     * SaleReturnLineItem reads this and getTaxScope from the price's item tax without a null
     * check, so the price must hold a tax object.
     */
    int getTaxMode();

    int getTaxScope();

    /** @return whether the PLU item is taxable */
    boolean getTaxable();

    /** @return whether the line has a return item */
    boolean isReturnLineItem();

    ReturnItemIfc getReturnItem();

    void setReturnItem(ReturnItemIfc returnItem);

    String getItemSerial();

    void setItemSerial(String serial);

    /** @return whether the PLU item has a unit of measure other than units ("UN") */
    boolean isUnitOfMeasureItem();

    String getItemSizeCode();

    void setItemSizeCode(String code);

    /** @return the gift registry of the line, or null */
    Registry getRegistry();

    void setRegistry(Registry registry);

    EmployeeIfc getSalesAssociate();

    void setSalesAssociate(EmployeeIfc associate);

    boolean getSalesAssociateModifiedFlag();

    void setSalesAssociateModifiedFlag(boolean flag);

    /** @return the message of the item for the transaction type and message code, or null */
    String getItemMessageID(String transactionType, String code);

    void setItemMessageID(String transactionType, String code, String message);

    /** @return the sequence number of the item this one relates to, -1 for none */
    int getRelatedItemSequenceNumber();

    void setRelatedItemSequenceNumber(int sequenceNumber);

    int getSendLabelCount();

    void setSendLabelCount(int count);

    boolean getItemSendFlag();

    void setItemSendFlag(boolean flag);

    boolean isGiftReceiptItem();

    void setGiftReceiptItem(boolean flag);

    /** @return whether the line issues a gift card */
    boolean isGiftCardIssue();

    /** @return whether the line reloads a gift card */
    boolean isGiftCardReload();

    EntryMethod getEntryMethod();

    void setEntryMethod(EntryMethod method);

    boolean getAlterationItemFlag();

    void setAlterationItemFlag(boolean flag);
}
