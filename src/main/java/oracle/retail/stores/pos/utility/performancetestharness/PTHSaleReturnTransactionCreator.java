/*
 * Every setup step gets the same reference transaction object. That object is what gets saved at
 * the end, after the register, till, business date, sequence number and time stamp steps have run.
 */
package oracle.retail.stores.pos.utility.performancetestharness;

import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.financial.TillIfc;
import oracle.retail.stores.domain.transaction.RetailTransactionIfc;

/**
 * Creates a new sale/return transaction like the reference one, for the given register, and saves
 * it.
 */
public class PTHSaleReturnTransactionCreator extends PTHAbstractTransactionCreator
{
    @Override
    public void createNewSimilarTransaction(RetailTransactionIfc referenceTransaction, TillIfc till, RegisterIfc register,
            long transactionSequenceNumber)
    {
        // the register first: the till set-up falls back to its workstation ID
        registerSetup(referenceTransaction, register);
        tillSetup(referenceTransaction, till);
        businessDateSetup(referenceTransaction, register);
        // The caller's sequence number goes in unchanged; this class does not advance it.
        sequenceNumberSetUp(referenceTransaction, register, transactionSequenceNumber);
        transactionTimeStampSetUp(referenceTransaction);
        // Null is passed for the financial totals.
        saveNewTransaction(referenceTransaction, null, till, register);
    }
}
