/*
 * Minimal order contract: an order ID and a total expressed in the program's currency type.
 */
package oracle.retail.stores.domain.order;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * A customer order.
 */
public interface OrderIfc
{
    String getOrderID();

    /** @return the amount the order comes to */
    CurrencyIfc getOrderTotal();
}
