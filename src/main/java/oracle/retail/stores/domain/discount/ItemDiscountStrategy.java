/*
 * Holds one line-item discount's settings as mutable fields and computes its value in
 * calculateItemDiscount, with the formula chosen by discountMethod. Assignment basis, damage flag,
 * employee ID, reason and accounting method are only stored and returned; they never affect the
 * calculation.
 */
package oracle.retail.stores.domain.discount;

import java.math.BigDecimal;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.common.utility.LocalizedCodeIfc;
import oracle.retail.stores.domain.DomainGateway;

/**
 * A discount on a line item: a rate of the extended price (method 1) or an amount per unit
 * (methods 2 and 3); any other method gives no discount.
 */
public class ItemDiscountStrategy implements ItemDiscountStrategyIfc
{
    private static final long serialVersionUID = 1L;

    /** Method of a discount by rate */
    public static final int DISCOUNT_METHOD_PERCENTAGE = 1;

    /** Method of a discount by amount */
    public static final int DISCOUNT_METHOD_AMOUNT = 2;

    /** Method of a discount to a fixed price, taken as an amount off per unit */
    public static final int DISCOUNT_METHOD_FIXED_PRICE = 3;

    protected int assignmentBasis;

    protected boolean damageDiscount;

    protected int discountMethod;

    /**
     * Default used until setDiscountAmount is called; it is the same kind of DomainGateway
     * base-currency instance that the default case returns.
     */
    protected CurrencyIfc discountAmount = DomainGateway.getBaseCurrencyInstance();

    /**
     * A fraction, not a percent: 0.10 takes a tenth of the extended price.
     */
    protected BigDecimal discountRate = BigDecimal.ZERO;

    protected String discountEmployeeID;

    protected LocalizedCodeIfc reason;

    protected int accountingMethod;

    public int getAssignmentBasis()
    {
        return assignmentBasis;
    }

    public void setAssignmentBasis(int basis)
    {
        assignmentBasis = basis;
    }

    public boolean isDamageDiscount()
    {
        return damageDiscount;
    }

    public void setDamageDiscount(boolean flag)
    {
        damageDiscount = flag;
    }

    public int getDiscountMethod()
    {
        return discountMethod;
    }

    public void setDiscountMethod(int method)
    {
        discountMethod = method;
    }

    public CurrencyIfc getDiscountAmount()
    {
        return discountAmount;
    }

    public void setDiscountAmount(CurrencyIfc amount)
    {
        discountAmount = amount;
    }

    public BigDecimal getDiscountRate()
    {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal rate)
    {
        discountRate = rate;
    }

    public String getDiscountEmployeeID()
    {
        return discountEmployeeID;
    }

    public void setDiscountEmployeeID(String employeeID)
    {
        discountEmployeeID = employeeID;
    }

    public LocalizedCodeIfc getReason()
    {
        return reason;
    }

    public void setReason(LocalizedCodeIfc reason)
    {
        this.reason = reason;
    }

    public int getAccountingMethod()
    {
        return accountingMethod;
    }

    public void setAccountingMethod(int method)
    {
        accountingMethod = method;
    }

    /**
     * Method 1 multiplies the extended price by the rate and ignores quantity: 20.00 at 0.25 gives
     * 5.00. Methods 2 and 3 multiply the per-unit amount by quantity and ignore the price: 1.50
     * for quantity 3 gives 4.50. Method 3 is therefore computed exactly like method 2. The result
     * is not limited to the extended price.
     */
    public CurrencyIfc calculateItemDiscount(CurrencyIfc extendedPrice, BigDecimal quantity)
    {
        switch (discountMethod)
        {
            case DISCOUNT_METHOD_PERCENTAGE:
                return extendedPrice.multiply(discountRate);
            case DISCOUNT_METHOD_AMOUNT:
            case DISCOUNT_METHOD_FIXED_PRICE:
                return discountAmount.multiply(quantity);
            default:
                return DomainGateway.getBaseCurrencyInstance();
        }
    }
}
