/*
 * Read-only contract exposing only the total of one summarized order.
 */
package oracle.retail.stores.domain.order;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * One order in an order summary.
 */
public interface OrderSummaryEntryIfc
{
    CurrencyIfc getOrderTotal();
}
