/*
 * Joins the sale/return transaction contract with the order contract and adds an order type.
 */
package oracle.retail.stores.domain.transaction;

import oracle.retail.stores.domain.order.OrderIfc;

/**
 * A sale that places an order.
 */
public interface OrderTransactionIfc extends SaleReturnTransactionIfc, OrderIfc
{
    int getOrderType();

    void setOrderType(int orderType);
}
