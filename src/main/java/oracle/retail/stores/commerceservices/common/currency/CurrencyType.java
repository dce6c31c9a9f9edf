/*
 * Mutable bean behind CurrencyTypeIfc; every field is set through its setter, and CurrencyDecimal
 * reads the country code and description for comparing and formatting.
 */
package oracle.retail.stores.commerceservices.common.currency;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Plain currency type.
 */
public class CurrencyType implements CurrencyTypeIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private String countryCode;
    private String description;
    /**
     * The rate starts at one, so a type whose rate is never set converts at par with the base
     * currency.
     */
    private BigDecimal conversionToBase = BigDecimal.ONE;

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public BigDecimal getConversionToBase()
    {
        return conversionToBase;
    }

    public void setConversionToBase(BigDecimal conversionToBase)
    {
        this.conversionToBase = conversionToBase;
    }
}
