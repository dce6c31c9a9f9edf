/*
 * Read contract of a line-item discount plus its calculation. It extends Serializable, so
 * implementations and the values they hold must be serializable for serialization to succeed.
 */
package oracle.retail.stores.domain.discount;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.common.utility.LocalizedCodeIfc;

/**
 * A discount on a line item. Discount method 1 takes a rate (a fraction) of the extended price,
 * methods 2 and 3 take an amount per unit. Assignment basis 0 is manual, 5 employee; accounting
 * method 1 is a markdown.
 */
public interface ItemDiscountStrategyIfc extends Serializable
{
    int getAssignmentBasis();

    boolean isDamageDiscount();

    /**
     * The codes 1 to 3 are the DISCOUNT_METHOD constants of ItemDiscountStrategy; the int type
     * allows other values too.
     */
    int getDiscountMethod();

    /** @return the discount per unit (methods 2 and 3) */
    CurrencyIfc getDiscountAmount();

    /** @return the discount rate as a fraction (method 1) */
    BigDecimal getDiscountRate();

    String getDiscountEmployeeID();

    /** @return the reason code, null for a damage discount */
    LocalizedCodeIfc getReason();

    int getAccountingMethod();

    /** @return the discount on the extended price of the quantity */
    CurrencyIfc calculateItemDiscount(CurrencyIfc extendedPrice, BigDecimal quantity);
}
