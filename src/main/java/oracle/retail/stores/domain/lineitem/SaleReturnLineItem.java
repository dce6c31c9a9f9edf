/*
 * Pairs a PLU item and a quantity with an ItemPriceIfc and carries the line's return details,
 * registry, associate, send and gift receipt data. The price object holds the pricing state.
 * setItemQuantity, setItemPrice and addItemDiscount each end by calling calculateLineItemPrice,
 * which totals the price for the current quantity and then sets the item tax from the discounted
 * amount. Changes made directly on the object from getItemPrice, or a new PLU item, show up only
 * after calculateLineItemPrice runs again.
 */
package oracle.retail.stores.domain.lineitem;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.discount.ItemDiscountStrategyIfc;
import oracle.retail.stores.domain.employee.EmployeeIfc;
import oracle.retail.stores.domain.registry.Registry;
import oracle.retail.stores.domain.stock.GiftCard;
import oracle.retail.stores.domain.stock.GiftCardPLUItemIfc;
import oracle.retail.stores.domain.stock.PLUItemIfc;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.utility.EntryMethod;

/**
 * A sale or return line. The price is recomputed when the quantity, price or discounts change:
 * extended price = selling price x quantity, less discounts; the item tax is taken on that.
 */
public class SaleReturnLineItem implements SaleReturnLineItemIfc
{
    private static final long serialVersionUID = 1L;

    /** Marks an overridden price on the quantity line of the journal */
    public static final String OVERRIDE_MARKER = " *";

    protected int lineNumber;

    protected PLUItemIfc pluItem;

    /**
     * Starts at one, so a line built with the no-argument constructor prices a single unit when it
     * is first calculated.
     */
    protected BigDecimal itemQuantity = BigDecimal.ONE;

    /**
     * Each line owns its own price object. getItemPrice hands out this same reference, so edits
     * made through it act on the line's price.
     */
    protected ItemPriceIfc itemPrice = new ItemPrice();

    /**
     * Null for a sale; isReturnLineItem tests only this field and never the sign of the quantity.
     */
    protected ReturnItemIfc returnItem;

    protected String itemSerial;

    protected String itemSizeCode;

    protected Registry registry;

    protected EmployeeIfc salesAssociate;

    protected boolean salesAssociateModifiedFlag;

    /**
     * Keys join the transaction type and the code with a slash, so type "T" and code "7" share the
     * entry "T/7".
     */
    protected Map<String, String> itemMessages = new HashMap<String, String>();

    protected int relatedItemSequenceNumber = -1;

    protected int sendLabelCount;

    protected boolean itemSendFlag;

    protected boolean giftReceiptItem;

    protected EntryMethod entryMethod;

    protected boolean alterationItemFlag;

    /**
     * Leaves pluItem null. getItemID, getTaxable and isUnitOfMeasureItem dereference it and throw
     * until setPLUItem is called, while calculateLineItemPrice treats a null item as untaxed.
     */
    public SaleReturnLineItem()
    {
    }

    /** A line of the item at its price for the quantity. */
    public SaleReturnLineItem(PLUItemIfc pluItem, BigDecimal quantity)
    {
        this.pluItem = pluItem;
        // The item must be non-null here; both the selling and the permanent price start at its
        // price.
        itemPrice.setSellingPrice(pluItem.getPrice());
        itemPrice.setPermanentSellingPrice(pluItem.getPrice());
        // Comes last because it runs the first price calculation, which needs the selling price
        // already set.
        setItemQuantity(quantity);
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber)
    {
        this.lineNumber = lineNumber;
    }

    public PLUItemIfc getPLUItem()
    {
        return pluItem;
    }

    public void setPLUItem(PLUItemIfc item)
    {
        // Does not reprice: the selling price and the tax stay as they were until
        // calculateLineItemPrice runs, which then reads taxability from the new item.
        pluItem = item;
    }

    public String getItemID()
    {
        return pluItem.getItemID();
    }

    public BigDecimal getItemQuantityDecimal()
    {
        return itemQuantity;
    }

    public void setItemQuantity(BigDecimal quantity)
    {
        itemQuantity = quantity;
        // Recomputes at once; for example, a quantity of 3 at a selling price of 2.00 with no
        // discounts gives an extended price of 6.00.
        calculateLineItemPrice();
    }

    public ItemPriceIfc getItemPrice()
    {
        return itemPrice;
    }

    public void setItemPrice(ItemPriceIfc price)
    {
        itemPrice = price;
        // The replacement's totals are recomputed against this line's quantity, overwriting
        // whatever totals it held before.
        calculateLineItemPrice();
    }

    public void addItemDiscount(ItemDiscountStrategyIfc discount)
    {
        itemPrice.addItemDiscount(discount);
        calculateLineItemPrice();
    }

    public boolean hasDamageDiscount()
    {
        // Returns at the first damage discount found; an empty discount array gives false.
        for (ItemDiscountStrategyIfc discount : itemPrice.getItemDiscounts())
        {
            if (discount.isDamageDiscount())
            {
                return true;
            }
        }
        return false;
    }

    public void calculateLineItemPrice()
    {
        // Must run before the tax step, because the tax is taken on the discounted extended price
        // this produces.
        itemPrice.calculateItemTotal(itemQuantity);
        ItemTax tax = itemPrice.getItemTax();
        // With no tax object, the line is only totalled and no tax is set.
        if (tax != null)
        {
            if (pluItem != null && pluItem.getTaxable())
            {
                tax.calculateTax(itemPrice.getExtendedDiscountedSellingPrice());
            }
            else
            {
                // A null or non-taxable item gets a base-currency instance in place of a computed
                // tax, so a 10.00 non-taxable line reports no tax amount.
                tax.setItemTaxAmount(DomainGateway.getBaseCurrencyInstance());
            }
        }
    }

    public CurrencyIfc getExtendedDiscountedSellingPrice()
    {
        return itemPrice.getExtendedDiscountedSellingPrice();
    }

    public ItemTax getItemTax()
    {
        return itemPrice.getItemTax();
    }

    public CurrencyIfc getItemTaxAmount()
    {
        ItemTax tax = itemPrice.getItemTax();
        // Falls back to a base-currency instance when the price has no tax object, so a missing
        // tax object does not yield null from here.
        return (tax == null) ? DomainGateway.getBaseCurrencyInstance() : tax.getItemTaxAmount();
    }

    public int getTaxMode()
    {
        // Requires the price to hold a tax object; unlike getItemTaxAmount there is no fallback,
        // so a missing tax throws NullPointerException.
        return itemPrice.getItemTax().getTaxMode();
    }

    public int getTaxScope()
    {
        // Same precondition as getTaxMode: the price must hold a tax object.
        return itemPrice.getItemTax().getTaxScope();
    }

    public boolean getTaxable()
    {
        return pluItem.getTaxable();
    }

    public boolean isReturnLineItem()
    {
        return returnItem != null;
    }

    public ReturnItemIfc getReturnItem()
    {
        return returnItem;
    }

    public void setReturnItem(ReturnItemIfc returnItem)
    {
        this.returnItem = returnItem;
    }

    public String getItemSerial()
    {
        return itemSerial;
    }

    public void setItemSerial(String serial)
    {
        itemSerial = serial;
    }

    public boolean isUnitOfMeasureItem()
    {
        // A null unit of measure counts as plain units, while any unit ID other than "UN",
        // including a null ID, makes this a measured item.
        return pluItem.getUnitOfMeasure() != null && !"UN".equals(pluItem.getUnitOfMeasure().getUnitID());
    }

    public String getItemSizeCode()
    {
        return itemSizeCode;
    }

    public void setItemSizeCode(String code)
    {
        itemSizeCode = code;
    }

    public Registry getRegistry()
    {
        return registry;
    }

    public void setRegistry(Registry registry)
    {
        this.registry = registry;
    }

    public EmployeeIfc getSalesAssociate()
    {
        return salesAssociate;
    }

    public void setSalesAssociate(EmployeeIfc associate)
    {
        salesAssociate = associate;
    }

    public boolean getSalesAssociateModifiedFlag()
    {
        return salesAssociateModifiedFlag;
    }

    public void setSalesAssociateModifiedFlag(boolean flag)
    {
        salesAssociateModifiedFlag = flag;
    }

    public String getItemMessageID(String transactionType, String code)
    {
        return itemMessages.get(transactionType + "/" + code);
    }

    public void setItemMessageID(String transactionType, String code, String message)
    {
        itemMessages.put(transactionType + "/" + code, message);
    }

    public int getRelatedItemSequenceNumber()
    {
        return relatedItemSequenceNumber;
    }

    public void setRelatedItemSequenceNumber(int sequenceNumber)
    {
        relatedItemSequenceNumber = sequenceNumber;
    }

    public int getSendLabelCount()
    {
        return sendLabelCount;
    }

    public void setSendLabelCount(int count)
    {
        sendLabelCount = count;
    }

    public boolean getItemSendFlag()
    {
        return itemSendFlag;
    }

    public void setItemSendFlag(boolean flag)
    {
        itemSendFlag = flag;
    }

    public boolean isGiftReceiptItem()
    {
        return giftReceiptItem;
    }

    public void setGiftReceiptItem(boolean flag)
    {
        giftReceiptItem = flag;
    }

    public boolean isGiftCardIssue()
    {
        return getGiftCardRequestType() == GiftCard.REQUEST_ISSUE;
    }

    public boolean isGiftCardReload()
    {
        return getGiftCardRequestType() == GiftCard.REQUEST_RELOAD;
    }

    /** @return the request type of the line's gift card, -1 when the item is no gift card */
    protected int getGiftCardRequestType()
    {
        // Both tests are needed: the cast fails for ordinary items, and a gift card item may have
        // no card attached yet, in which case the request type is -1.
        if (pluItem instanceof GiftCardPLUItemIfc && ((GiftCardPLUItemIfc)pluItem).getGiftCard() != null)
        {
            return ((GiftCardPLUItemIfc)pluItem).getGiftCard().getRequestType();
        }
        return -1;
    }

    public EntryMethod getEntryMethod()
    {
        return entryMethod;
    }

    public void setEntryMethod(EntryMethod method)
    {
        entryMethod = method;
    }

    public boolean getAlterationItemFlag()
    {
        return alterationItemFlag;
    }

    public void setAlterationItemFlag(boolean flag)
    {
        alterationItemFlag = flag;
    }
}
