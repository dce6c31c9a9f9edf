/*
 * Holds a shipment's charge and the container of taxes on it. Both fields start filled, the charge
 * with a base-currency instance from DomainGateway and the container with a new
 * TaxInformationContainer, so neither getter returns null until a setter stores null.
 */
package oracle.retail.stores.domain.lineitem;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.tax.TaxInformationContainer;
import oracle.retail.stores.domain.tax.TaxInformationContainerIfc;

/**
 * A package shipped to the customer; starts with an empty tax container.
 */
public class SendPackageLineItem implements SendPackageLineItemIfc
{
    private static final long serialVersionUID = 1L;

    protected TaxInformationContainerIfc taxInformationContainer = new TaxInformationContainer();

    protected CurrencyIfc shippingCharge = DomainGateway.getBaseCurrencyInstance();

    public CurrencyIfc getShippingCharge()
    {
        return shippingCharge;
    }

    public void setShippingCharge(CurrencyIfc charge)
    {
        // Changing the charge does not recompute anything in the tax container; the two are kept
        // separately.
        shippingCharge = charge;
    }

    public TaxInformationContainerIfc getTaxInformationContainer()
    {
        return taxInformationContainer;
    }

    public void setTaxInformationContainer(TaxInformationContainerIfc container)
    {
        taxInformationContainer = container;
    }
}
