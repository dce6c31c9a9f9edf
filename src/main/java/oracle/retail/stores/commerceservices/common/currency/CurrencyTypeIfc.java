/*
 * Read-only view of a currency type; CurrencyDecimal uses its country code and description.
 */
package oracle.retail.stores.commerceservices.common.currency;

import java.math.BigDecimal;

/**
 * A currency: country code, description (ISO code) and conversion rate to the base currency.
 */
public interface CurrencyTypeIfc
{
    String getCountryCode();

    String getDescription();

    BigDecimal getConversionToBase();
}
