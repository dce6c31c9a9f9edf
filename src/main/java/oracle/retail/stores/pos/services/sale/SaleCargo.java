/*
 * Holds the sale service's current transaction; it is null until set, and any value passed is
 * stored unchecked.
 */
package oracle.retail.stores.pos.services.sale;

import oracle.retail.stores.domain.transaction.SaleReturnTransactionIfc;

/**
 * What the sale service works on: the current transaction.
 */
public class SaleCargo
{
    private SaleReturnTransactionIfc transaction;

    public SaleReturnTransactionIfc getTransaction()
    {
        return transaction;
    }

    public void setTransaction(SaleReturnTransactionIfc transaction)
    {
        this.transaction = transaction;
    }
}
