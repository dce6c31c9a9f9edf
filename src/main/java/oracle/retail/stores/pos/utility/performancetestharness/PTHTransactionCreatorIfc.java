package oracle.retail.stores.pos.utility.performancetestharness;

import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.financial.TillIfc;
import oracle.retail.stores.domain.transaction.RetailTransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;

/**
 * Creates and saves a new transaction like a reference transaction.
 */
public interface PTHTransactionCreatorIfc
{
    /**
     * Turns the reference transaction into the next one of the register and saves it.
     */
    void createNewSimilarTransaction(RetailTransactionIfc referenceTransaction, TillIfc till, RegisterIfc register,
            long transactionSequenceNumber);

    /**
     * Saves the new transaction in the database.
     */
    void saveNewTransaction(TransactionIfc trans, FinancialTotalsIfc totals, TillIfc till, RegisterIfc register);
}
