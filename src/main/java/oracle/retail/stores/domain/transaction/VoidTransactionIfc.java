/*
 * Extends the transaction contract with the voided sale or return, set and read as a plain
 * property, and with totals and tax read through that transaction.
 */
package oracle.retail.stores.domain.transaction;

/**
 * A transaction that voids an earlier one; its totals and tax are those of the voided one.
 */
public interface VoidTransactionIfc extends TransactionIfc
{
    SaleReturnTransactionIfc getOriginalTransaction();

    void setOriginalTransaction(SaleReturnTransactionIfc transaction);

    TransactionTotalsIfc getTransactionTotals();

    TransactionTaxIfc getTransactionTax();
}
