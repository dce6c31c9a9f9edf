/*
 * Holds the money side of one line: the unit selling price and its permanent counterpart, an
 * override flag, the promotion that set the price, the discounts and the item tax. The extended
 * prices are derived values, so after a caller changes the selling price or adds a discount it
 * must recompute before reading them. SaleReturnLineItem does this recomputing through
 * calculateLineItemPrice.
 */
package oracle.retail.stores.domain.lineitem;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.discount.AppliedPromotion;
import oracle.retail.stores.domain.discount.ItemDiscountStrategyIfc;
import oracle.retail.stores.domain.tax.ItemTax;

/**
 * Price of a line item: unit selling price, discounts, extended prices and item tax.
 */
public interface ItemPriceIfc extends Serializable
{
    CurrencyIfc getSellingPrice();

    void setSellingPrice(CurrencyIfc price);

    CurrencyIfc getPermanentSellingPrice();

    void setPermanentSellingPrice(CurrencyIfc price);

    /** @return selling price times quantity, as of the last calculateItemTotal */
    CurrencyIfc getExtendedSellingPrice();

    /** @return extended selling price less the discounts */
    CurrencyIfc getExtendedDiscountedSellingPrice();

    boolean isPriceOverride();

    void setPriceOverride(boolean override);

    /** @return the promotion that set the price, or null */
    AppliedPromotion getAppliedPromotion();

    void setAppliedPromotion(AppliedPromotion promotion);

    ItemTax getItemTax();

    void setItemTax(ItemTax tax);

    /**
     * SaleReturnLineItem.hasDamageDiscount loops over this result directly, so a null here makes
     * that method throw NullPointerException.
     */
    ItemDiscountStrategyIfc[] getItemDiscounts();

    void addItemDiscount(ItemDiscountStrategyIfc discount);

    /** Computes the extended and discounted prices for the quantity. */
    void calculateItemTotal(BigDecimal quantity);
}
