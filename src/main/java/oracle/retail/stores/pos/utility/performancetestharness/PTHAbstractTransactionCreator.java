package oracle.retail.stores.pos.utility.performancetestharness;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.TransactionWriteDataTransaction;
import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.financial.TillIfc;
import oracle.retail.stores.domain.transaction.RetailTransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.data.DataException;

import org.apache.log4j.Logger;

/**
 * The Abstract Transaction Manager contains common code used for creating a new transaction based on a reference
 * transaction
 */
public abstract class PTHAbstractTransactionCreator implements PTHTransactionCreatorIfc
{
    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";
    /**
     * The class logger which logs the activities of this object.
     */
    protected static Logger logger = Logger.getLogger(PTHAbstractTransactionCreator.class);
    /**
     * The method createNewSimilarTransaction is defined by the subclass for the type of transaction to be created.
     * 
     * @param referenceTransaction the transaction used as a template
     * @param till The till of the system receiving the Transaction.
     * @param register the register of the new transaction
     * @param transactionSequenceNumber The new sequence number.
     */
    abstract public void createNewSimilarTransaction(RetailTransactionIfc referenceTransaction, TillIfc till, RegisterIfc register,
            long transactionSequenceNumber);

    /**
     * This method saves the new transaction in the database. The transaction must have been modified such that it does
     * not violate our unique index.
     * 
     * @param trans
     * @param totals
     * @param till
     * @param register
     */
    public void saveNewTransaction(TransactionIfc trans, FinancialTotalsIfc totals, TillIfc till, RegisterIfc register)
    {
        TransactionWriteDataTransaction dbTrans = null;
        dbTrans =
                (TransactionWriteDataTransaction)DataTransactionFactory.create("persistence_TransactionWriteDataTransaction");
        try
        {
            // change status new to status completed before saving

            if (trans.getTransactionStatus() == TransactionIfc.STATUS_NEW)
            {
                // Only status new is changed, to completed; every other status is saved as it stands.
                trans.setTransactionStatus(TransactionIfc.STATUS_COMPLETED);
            }

            dbTrans.saveTransaction(trans, totals, till, register);
        }
        catch (DataException e)
        {
            // A failed save shuts down the dispatcher but returns without throwing, so the caller
            // cannot tell that the save failed.
            logger.error("An error occurred saving the transaction: ", e);
            PTHConfigurator.dispatcherShutDown();
        }

    }

    /**
     * setTillId
     * 
     * @param referenceTransaction
     * @param till
     */
    protected void tillSetup(RetailTransactionIfc referenceTransaction, TillIfc till)
    {
        if (till == null || till.getTillID() == null)
        {
            // With no till or no till ID, the workstation ID is used as the till ID. The
            // workstation must therefore already be set, so call registerSetup first if the new
            // register's workstation is wanted here.
            referenceTransaction.setTillID(referenceTransaction.getWorkstation().getWorkstationID());
        }
        else
        {
            referenceTransaction.setTillID(till.getTillID());
        }
    }

    /**
     * Set the register's workstation on the transaction.
     * 
     * @param referenceTransaction
     * @param register
     */
    protected void registerSetup(RetailTransactionIfc referenceTransaction, RegisterIfc register)
    {
        referenceTransaction.setWorkstation(register.getWorkstation());
    }

    /**
     * Set the new business date on the transaction
     * 
     * @param referenceTransaction
     * @param register
     */
    protected void businessDateSetup(RetailTransactionIfc referenceTransaction, RegisterIfc register)
    {
        EYSDate businessDate = register.getBusinessDate();
        referenceTransaction.setBusinessDay(businessDate);
    }

    /**
     * Set up the new sequence number on the transaction and the register, so that the transaction is not saved with
     * the reference transaction sequence number.
     * 
     * @param referenceTransaction
     * @param register
     * @param sequenceNumber
     */
    protected void sequenceNumberSetUp(RetailTransactionIfc referenceTransaction, RegisterIfc register, long sequenceNumber)
    {
        referenceTransaction.setTransactionSequenceNumber(sequenceNumber);
        // The register holds an int, so the sequence number must fit in an int; the cast drops any
        // higher bits.
        register.setLastTransactionSequenceNumber((int)sequenceNumber);

        // the capture customer may not be set on the transaction
        if (referenceTransaction.getCaptureCustomer() != null)
        {
            // The capture customer carries the sequence number as text, for example 1235 becomes
            // "1235".
            referenceTransaction.getCaptureCustomer().setTransactionID(String.valueOf(sequenceNumber));
        }
    }

    /**
     * Set the time stamp
     * 
     * @param referenceTransaction
     */
    @SuppressWarnings(value = { "deprecation" })
    protected void transactionTimeStampSetUp(RetailTransactionIfc referenceTransaction)
    {
        EYSDate transactionTimeStamp = DomainGateway.getFactory().getEYSDateInstance();
        // Begin and end share one instance, so the new transaction shows zero elapsed time.
        referenceTransaction.setTimestampBegin(transactionTimeStamp);
        referenceTransaction.setTimestampEnd(transactionTimeStamp);
    }

}
