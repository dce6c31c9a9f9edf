/*
 * Contract for a shipped package: a settable shipping charge and a replaceable tax container, with
 * no link enforced between them, so a new charge does not by itself update the taxes.
 */
package oracle.retail.stores.domain.lineitem;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

import oracle.retail.stores.domain.tax.TaxInformationContainerIfc;

/**
 * A package shipped to the customer, with the taxes on its shipping charge.
 */
public interface SendPackageLineItemIfc extends Serializable
{
    TaxInformationContainerIfc getTaxInformationContainer();

    CurrencyIfc getShippingCharge();

    void setShippingCharge(CurrencyIfc charge);

    void setTaxInformationContainer(TaxInformationContainerIfc container);
}
