/*
 * Represents the voiding of an earlier sale or return. It keeps that transaction and passes totals
 * and tax requests straight to it, so the void shows the same amounts.
 */
package oracle.retail.stores.domain.transaction;

/**
 * Voids an earlier sale/return (type 4); totals and tax are read from the voided transaction.
 */
public class VoidTransaction extends Transaction implements VoidTransactionIfc
{
    private static final long serialVersionUID = 1L;

    /** Type of a void transaction */
    public static final int TYPE_VOID = 4;

    protected SaleReturnTransactionIfc originalTransaction;

    public VoidTransaction()
    {
        transactionType = TYPE_VOID;
    }

    public SaleReturnTransactionIfc getOriginalTransaction()
    {
        return originalTransaction;
    }

    public void setOriginalTransaction(SaleReturnTransactionIfc transaction)
    {
        originalTransaction = transaction;
    }

    /**
     * Set the original transaction first; with none set, this method and getTransactionTax throw
     * NullPointerException.
     */
    public TransactionTotalsIfc getTransactionTotals()
    {
        return originalTransaction.getTransactionTotals();
    }

    public TransactionTaxIfc getTransactionTax()
    {
        return originalTransaction.getTransactionTax();
    }
}
