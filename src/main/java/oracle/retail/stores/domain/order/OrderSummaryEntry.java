/*
 * Mutable holder of one order's total for an order summary; the total is null until setOrderTotal
 * runs, and the getter returns the stored currency object itself.
 */
package oracle.retail.stores.domain.order;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * Plain order summary entry.
 */
public class OrderSummaryEntry implements OrderSummaryEntryIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private CurrencyIfc orderTotal;

    public CurrencyIfc getOrderTotal()
    {
        return orderTotal;
    }

    public void setOrderTotal(CurrencyIfc orderTotal)
    {
        this.orderTotal = orderTotal;
    }
}
