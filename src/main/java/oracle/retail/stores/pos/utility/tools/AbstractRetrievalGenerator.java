package oracle.retail.stores.pos.utility.tools;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.FinancialTotalsDataTransaction;
import oracle.retail.stores.domain.arts.TransactionReadDataTransaction;
import oracle.retail.stores.domain.arts.TransactionWriteDataTransaction;
import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.financial.TillIfc;
import oracle.retail.stores.domain.store.StoreIfc;
import oracle.retail.stores.domain.store.WorkstationIfc;
import oracle.retail.stores.domain.transaction.RetailTransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionIDIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.data.DataException;

import org.apache.log4j.Logger;

/**
 * Shared steps for tools that copy an existing completed retail transaction: register lookup,
 * transaction read and save. Subclasses supply only createNewSimilarTransactions. Every failure
 * path shuts down the dispatcher through TransactionGeneratorConfig.
 */
public abstract class AbstractRetrievalGenerator implements RetrievalGeneratorServiceIfc
{
    // -------------------------------------------------------------------------
    /**
     * revision number
     **/
    // -------------------------------------------------------------------------
    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";
    /**
     * The logger to which log messages will be sent.
     **/
    protected static Logger logger = Logger.getLogger(AbstractRetrievalGenerator.class);
    
    /**
     *  Look up/read the register status, totals and tills.
     *  Return the register object.
     *  @param storeId
     *  @param workstationId
     */
    public RegisterIfc lookUpRegister(String storeId, String workstationId)
    {
        StoreIfc store = DomainGateway.getFactory().getStoreInstance();
        WorkstationIfc workstation = DomainGateway.getFactory().getWorkstationInstance();
        store.setStoreID(storeId);
        workstation.setWorkstationID(workstationId);
        // The workstation must carry the store before the status read, which is given only the
        // workstation.
        workstation.setStore(store);
        RegisterIfc register = null;
        FinancialTotalsDataTransaction db = null;

        try
        {
            db = (FinancialTotalsDataTransaction)DataTransactionFactory
                    .create("persistence_FinancialTotalsDataTransaction");
            register = db.readRegisterStatus(workstation);
        }
        catch (DataException e)
        {
            logger.error(" Data Exception Read Register Status", e);
            TransactionGeneratorConfig.dispatcherShutDown();
            // The null return is how generateSubsequentTransactions knows to stop.
            return null;
        }

        register.setWorkstation(workstation);
        
        try
        {
            // Register totals are optional. Any exception here is swallowed, including an empty
            // result array or a null result, and the register keeps the totals it was read with.
            RegisterIfc[] registerArray = db.readRegisterTotals(register);
            if (registerArray[0] != null)
            {
                // Only the first entry's totals are copied onto the register.
                register.setTotals(registerArray[0].getTotals());
            }
        }
        catch(Exception e)
        {
        }
        try
        {
            db.readTillsWithTotals(register);
        }
        catch (DataException e)
        {
            // As for a failed status read, the null return tells the caller to stop.
            logger.error(" Data Exception Read Tills With Totals", e);
            TransactionGeneratorConfig.dispatcherShutDown();
            return null;
        }

        return register;
    }

    /**
     * Retrieves the completed retail transaction to be copied.
     */
    public RetailTransactionIfc retrieveTransaction(long transactionSequenceNumberToRetrieve,
                                                             EYSDate businessDate, String storeId,
                                                             String workstationId)
    {
        // Callers must check for null. It is returned both after a failed read and when the match
        // is not a RetailTransactionIfc.
        logger.debug("read transaction from the database");
        RetailTransactionIfc retrieveTransaction = null;
        TransactionIfc searchTransaction = null;

        searchTransaction = DomainGateway.getFactory().getTransactionInstance();

        searchTransaction.initialize(createTransactionID(transactionSequenceNumberToRetrieve, storeId, workstationId));
        searchTransaction.setBusinessDay(businessDate);
        // only completed transactions are searched
        searchTransaction.setTransactionStatus(TransactionIfc.STATUS_COMPLETED);
        TransactionReadDataTransaction transReadDataTransaction = null;
        transReadDataTransaction = (TransactionReadDataTransaction)DataTransactionFactory
                .create("persistence_TransactionReadDataTransaction");

        // retrieve the sale/return transaction based on transaction ID
        TransactionIfc transaction = null;
        try
        {
            // Both exception paths leave transaction null, so the method returns null after the
            // shutdown.
            transaction = transReadDataTransaction.readTransaction(searchTransaction);
        }
        catch (DataException de)
        {
            logger.error("Can't find transaction for ID " + transactionSequenceNumberToRetrieve + ": " + de + "");
            TransactionGeneratorConfig.dispatcherShutDown();
        }
        catch (Exception e)
        {
            logger.error("Can't find transaction for ID " + transactionSequenceNumberToRetrieve + ": " + e + "");
            TransactionGeneratorConfig.dispatcherShutDown();
        }

        if (transaction instanceof RetailTransactionIfc)
            retrieveTransaction = (RetailTransactionIfc)transaction;
        return retrieveTransaction;
    }

    
    /**
     * Creates a transactionID object based on the three key db attributes.
     */
    public TransactionIDIfc createTransactionID(long sequenceNumber, String storeId, String workstationId)
    {
        TransactionIDIfc transactionID = DomainGateway.getFactory().getTransactionIDInstance();
        transactionID.setStoreID(storeId);
        transactionID.setWorkstationID(workstationId);
        transactionID.setSequenceNumber(sequenceNumber);
        return transactionID;
    }
    
    /**
     * Saves a transaction. A transaction in NEW status is saved with the status COMPLETED.
     */

    public void saveNewTransaction(final TransactionIfc trans, FinancialTotalsIfc totals, TillIfc till,
            RegisterIfc register)
    {
        TransactionWriteDataTransaction dbTrans = null;
        dbTrans = (TransactionWriteDataTransaction)DataTransactionFactory
                .create("persistence_TransactionWriteDataTransaction");
        // Status NEW becomes COMPLETED on the passed object itself before the write. Any other
        // status is written unchanged.
        try
        {
            // all transactions in NEW status are saved
            // with the status completed
            if (trans.getTransactionStatus() == TransactionIfc.STATUS_NEW)
                trans.setTransactionStatus(TransactionIfc.STATUS_COMPLETED);

            // Totals, till and register go to the write exactly as the caller passed them.
            dbTrans.saveTransaction(trans, totals, till, register);
        }
        catch (DataException e)
        {
            // The exception is not rethrown. The caller learns of the failure only through the
            // dispatcher shutdown.
            logger.error("An error occurred saving the transaction: ", e);
           TransactionGeneratorConfig.dispatcherShutDown();
        }
    }

    /**
     * Looks up the register, retrieves the transaction to be copied and lets the subclass create the requested
     * number of similar transactions.
     * 
     * @param transactionSequenceNumberToRetrieve
     * @param numberOfTransactions
     * @param storeId
     * @param workstationId
     */
    @Override
    public void generateSubsequentTransactions(long transactionSequenceNumberToRetrieve, int numberOfTransactions,
            String storeId, String workstationId)
    {

        logger.debug("Retrieve Transaction And Create Subsequent Transactions");

        // Null means a register read failed and the dispatcher has already been shut down.
        RegisterIfc register = lookUpRegister(storeId, workstationId);
        if (register == null)
        {
            return;
        }
        TillIfc till = register.getCurrentTill();

        // Read before any new transaction is created, and passed to the subclass as the starting
        // point.
        long lastTransactionSequenceNumber = register.getLastTransactionSequenceNumber();
        logger.debug(" Last Transaction Number Sequence Number is: " + lastTransactionSequenceNumber);
        // The search uses the register's business date, so the template must have been recorded on
        // that date.
        EYSDate businessDate = register.getBusinessDate();
        logger.debug(" Business Date for the Store is: " + businessDate);
        logger.debug(" Transaction Number Transaction To Retrieve is: " + transactionSequenceNumberToRetrieve);
        RetailTransactionIfc retrieveTransaction = retrieveTransaction(transactionSequenceNumberToRetrieve,
                businessDate, storeId, workstationId);

        if (retrieveTransaction == null)
        {
            // Covers both a failed read, where the dispatcher was already shut down, and a
            // non-retail match. Shutdown is called here in both cases.
            System.out
                    .println(" Transaction Could not be retrieved for the Settings provided. Check your WorkStation Id, Sale/Return Transaction Number. See logs");
           TransactionGeneratorConfig.dispatcherShutDown();
           return;
        }

        logger.debug(" Confirming Transaction Number for  Retrieved Transaction is: "
                + retrieveTransaction.getTransactionSequenceNumber());
        // This method is implemented by each of the subclasses
        createNewSimilarTransactions(retrieveTransaction, till, register, lastTransactionSequenceNumber,
                numberOfTransactions);

    }

    /**
     * This method is implemented by each of the subclasses to create the similar transactions to the retrieved
     * transaction.
     * 
     * @param retrievedTransaction
     * @param till
     * @param register
     * @param lastTransactionSequenceNumber
     * @param numberOfTransactions
     */
    public abstract void createNewSimilarTransactions(RetailTransactionIfc retrievedTransaction, 
            TillIfc till, RegisterIfc register, long lastTransactionSequenceNumber, int numberOfTransactions);
}
