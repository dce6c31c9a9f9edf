/*
 * Holds a line item's selling prices, override flag, promotion, tax and item discounts. The
 * extended prices are stored, not derived, so calculateItemTotal must be called again whenever the
 * selling price, the quantity or the discounts change. Until then both extended prices stay at the
 * base currency zero they start with.
 */
package oracle.retail.stores.domain.lineitem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.discount.AppliedPromotion;
import oracle.retail.stores.domain.discount.ItemDiscountStrategyIfc;
import oracle.retail.stores.domain.tax.ItemTax;

/**
 * Price of a line item. calculateItemTotal(quantity) sets the extended price (selling price times
 * quantity) and the discounted one (less every discount).
 */
public class ItemPrice implements ItemPriceIfc
{
    private static final long serialVersionUID = 1L;

    protected CurrencyIfc sellingPrice = DomainGateway.getBaseCurrencyInstance();

    /**
     * Has no default value and stays null until set.
     */
    protected CurrencyIfc permanentSellingPrice;

    protected CurrencyIfc extendedSellingPrice = DomainGateway.getBaseCurrencyInstance();

    protected CurrencyIfc extendedDiscountedSellingPrice = DomainGateway.getBaseCurrencyInstance();

    protected boolean priceOverride;

    protected AppliedPromotion appliedPromotion;

    protected ItemTax itemTax = new ItemTax();

    /**
     * The order of discounts does not change the result, because each one is computed from the
     * undiscounted extended price.
     */
    protected List<ItemDiscountStrategyIfc> itemDiscounts = new ArrayList<ItemDiscountStrategyIfc>();

    public CurrencyIfc getSellingPrice()
    {
        return sellingPrice;
    }

    public void setSellingPrice(CurrencyIfc price)
    {
        sellingPrice = price;
    }

    public CurrencyIfc getPermanentSellingPrice()
    {
        return permanentSellingPrice;
    }

    public void setPermanentSellingPrice(CurrencyIfc price)
    {
        permanentSellingPrice = price;
    }

    public CurrencyIfc getExtendedSellingPrice()
    {
        return extendedSellingPrice;
    }

    public CurrencyIfc getExtendedDiscountedSellingPrice()
    {
        return extendedDiscountedSellingPrice;
    }

    public boolean isPriceOverride()
    {
        return priceOverride;
    }

    public void setPriceOverride(boolean override)
    {
        priceOverride = override;
    }

    public AppliedPromotion getAppliedPromotion()
    {
        return appliedPromotion;
    }

    public void setAppliedPromotion(AppliedPromotion promotion)
    {
        appliedPromotion = promotion;
    }

    public ItemTax getItemTax()
    {
        return itemTax;
    }

    public void setItemTax(ItemTax tax)
    {
        itemTax = tax;
    }

    public ItemDiscountStrategyIfc[] getItemDiscounts()
    {
        // Returns a new array. Add discounts through addItemDiscount.
        return itemDiscounts.toArray(new ItemDiscountStrategyIfc[itemDiscounts.size()]);
    }

    public void addItemDiscount(ItemDiscountStrategyIfc discount)
    {
        itemDiscounts.add(discount);
    }

    public void calculateItemTotal(BigDecimal quantity)
    {
        // For example, a 10.00 price times quantity 3 gives 30.00.
        extendedSellingPrice = sellingPrice.multiply(quantity);
        CurrencyIfc discounted = extendedSellingPrice;
        for (ItemDiscountStrategyIfc discount : itemDiscounts)
        {
            // Each discount receives the full extended price, not the running amount. For example,
            // two discounts that each return 3.00 for 30.00 leave 24.00.
            discounted = discounted.subtract(discount.calculateItemDiscount(extendedSellingPrice, quantity));
        }
        // With no discounts, this equals the extended price.
        extendedDiscountedSellingPrice = discounted;
    }
}
