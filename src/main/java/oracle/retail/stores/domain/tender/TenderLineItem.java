/*
 * Mutable tender line bean: a type code string and an amount, both null until their setters run,
 * with getters returning the stored objects.
 */
package oracle.retail.stores.domain.tender;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * Plain tender line item.
 */
public class TenderLineItem implements TenderLineItemIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private String typeCodeString;
    private CurrencyIfc amountTender;

    public String getTypeCodeString()
    {
        return typeCodeString;
    }

    public void setTypeCodeString(String typeCodeString)
    {
        this.typeCodeString = typeCodeString;
    }

    public CurrencyIfc getAmountTender()
    {
        return amountTender;
    }

    public void setAmountTender(CurrencyIfc amountTender)
    {
        this.amountTender = amountTender;
    }
}
