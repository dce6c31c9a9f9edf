/*
 * Register-side item contract: it extends the stock item with price, locale-dependent text, unit
 * of measure, tax flag, age limit, weight, and flags for alterations, special orders and sending.
 * Each property comes as a getter and setter pair, and getItem gives the underlying stock item.
 */
package oracle.retail.stores.domain.stock;

import java.math.BigDecimal;
import java.util.Locale;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * An item as looked up at the register (price look-up): price, texts and selling rules.
 */
public interface PLUItemIfc extends ItemIfc
{
    /** @return the stock item */
    ItemIfc getItem();

    /** @return the description in the locale, else in its language, else any description, else "" */
    String getDescription(Locale locale);

    void setDescription(Locale locale, String description);

    CurrencyIfc getPrice();

    void setPrice(CurrencyIfc price);

    /** @return the unit the item is sold in, or null for units */
    UnitOfMeasure getUnitOfMeasure();

    void setUnitOfMeasure(UnitOfMeasure unit);

    /**
     * True when the item is taxed; PLUItem starts it true.
     */
    boolean getTaxable();

    void setTaxable(boolean taxable);

    /** @return the minimum age of a buyer, 0 for none */
    int getRestrictiveAge();

    void setRestrictiveAge(int age);

    BigDecimal getItemWeight();

    void setItemWeight(BigDecimal weight);

    boolean isAlterationItem();

    void setAlterationItem(boolean flag);

    boolean isSpecialOrderEligible();

    void setSpecialOrderEligible(boolean flag);

    /** @return whether the item may be sent to a customer */
    boolean isSendEligible();

    void setSendEligible(boolean flag);
}
