/*
 * Read-only contract for a tender line; its setters are declared only on TenderLineItem.
 */
package oracle.retail.stores.domain.tender;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * A tender line of a transaction: tender type code and amount.
 */
public interface TenderLineItemIfc
{
    String getTypeCodeString();

    CurrencyIfc getAmountTender();
}
