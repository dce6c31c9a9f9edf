/*
 * Contract for money values: the amount is read as a BigDecimal or double, formatted with or
 * without a symbol, and new values come from negation, scaling, addition and subtraction.
 */
package oracle.retail.stores.commerceservices.common.currency;

import java.math.BigDecimal;

/**
 * An amount of money in a currency.
 */
public interface CurrencyIfc extends Cloneable
{
    BigDecimal getDecimalValue();

    double getDoubleValue();

    String getCountryCode();

    /** @return the amount with the currency symbol, e.g. "$1,234.50" */
    String toFormattedString();

    /** @return the amount grouped, without symbol, e.g. "1,234.50" */
    String toGroupFormattedString();

    CurrencyIfc negate();

    CurrencyIfc multiply(BigDecimal quantity);

    CurrencyIfc add(CurrencyIfc other);

    CurrencyIfc subtract(CurrencyIfc other);

    Object clone();
}
