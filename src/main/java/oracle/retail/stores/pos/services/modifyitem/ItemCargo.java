/*
 * Carries the state an item modification works on as plain fields. Nothing checks what is set or
 * keeps the three values consistent.
 */
package oracle.retail.stores.pos.services.modifyitem;

import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransactionIfc;

/**
 * What an item modification works on: the transaction, the selected items and the customer.
 */
public class ItemCargo
{
    private SaleReturnTransactionIfc transaction;

    /**
     * Starts as an empty array, so looping over getItems works before any selection; setItems
     * keeps the passed array, null included.
     */
    private SaleReturnLineItemIfc[] items = new SaleReturnLineItemIfc[0];

    /**
     * Null until set; nothing ties it to the transaction's customer.
     */
    private CustomerIfc customer;

    public SaleReturnTransactionIfc getTransaction()
    {
        return transaction;
    }

    public void setTransaction(SaleReturnTransactionIfc transaction)
    {
        this.transaction = transaction;
    }

    public SaleReturnLineItemIfc[] getItems()
    {
        return items;
    }

    public void setItems(SaleReturnLineItemIfc[] items)
    {
        this.items = items;
    }

    public CustomerIfc getCustomer()
    {
        return customer;
    }

    public void setCustomer(CustomerIfc customer)
    {
        this.customer = customer;
    }
}
