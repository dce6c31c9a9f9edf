/*
 * A sale/return transaction that also acts as an order. Its constructor replaces the TYPE_SALE set
 * by the parent with TYPE_ORDER_INITIATE, the order ID is the transaction ID, and the order total
 * is the grand total.
 */
package oracle.retail.stores.domain.transaction;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * A sale that places an order (type 23).
 */
public class OrderTransaction extends SaleReturnTransaction implements OrderTransactionIfc
{
    private static final long serialVersionUID = 1L;

    /** Type of an order transaction */
    public static final int TYPE_ORDER_INITIATE = 23;

    protected int orderType;

    public OrderTransaction()
    {
        transactionType = TYPE_ORDER_INITIATE;
    }

    public int getOrderType()
    {
        return orderType;
    }

    public void setOrderType(int orderType)
    {
        this.orderType = orderType;
    }

    /** @return the transaction ID, which is the order's */
    public String getOrderID()
    {
        return getTransactionID();
    }

    /** @return the grand total of the transaction */
    public CurrencyIfc getOrderTotal()
    {
        // getTransactionTotals reprices every line item first, so each call does the full
        // recomputation.
        return getTransactionTotals().getGrandTotal();
    }
}
