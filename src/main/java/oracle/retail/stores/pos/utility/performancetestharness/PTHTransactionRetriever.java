/*
 * Reads one completed retail transaction from the database, keyed by store, workstation,
 * transaction sequence number and business date. retrieveTransaction builds a search transaction
 * around the ID from createTransactionID, marks it completed and passes it to the persistence
 * read. A failed read is logged and shuts down the dispatcher, but no exception reaches the
 * caller; the caller gets null instead.
 */
package oracle.retail.stores.pos.utility.performancetestharness;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.TransactionReadDataTransaction;
import oracle.retail.stores.domain.transaction.RetailTransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionIDIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.data.DataException;

import org.apache.log4j.Logger;

/**
 * Retrieves a completed retail transaction from the database.
 * 
 * 
 */
public class PTHTransactionRetriever
{
    /** revision number */
    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

    protected static Logger logger = Logger.getLogger(PTHTransactionRetriever.class);

    public static RetailTransactionIfc retrieveTransaction(long transactionSequenceNumberToRetrieve, EYSDate businessDate, String storeId,
                                                           String workstationId)
    {
        logger.debug("read transaction from the database");
        RetailTransactionIfc retrieveTransaction = null;
        TransactionIfc searchTransaction = null;

        searchTransaction = DomainGateway.getFactory().getTransactionInstance();

        // The key is store, workstation and sequence number; setting the business day limits the
        // search to that day's data.
        searchTransaction.initialize(createTransactionID(transactionSequenceNumberToRetrieve, storeId, workstationId));
        searchTransaction.setBusinessDay(businessDate);
        // completed status
        searchTransaction.setTransactionStatus(TransactionIfc.STATUS_COMPLETED);
        TransactionReadDataTransaction transReadDataTransaction = null;
        transReadDataTransaction = (TransactionReadDataTransaction)DataTransactionFactory
                .create("persistence_TransactionReadDataTransaction");
        TransactionIfc transaction = null;
        // Both catch blocks shut down the dispatcher and then fall through, so transaction stays
        // null and the method returns null rather than throwing.
        try
        {
            transaction = transReadDataTransaction.readTransaction(searchTransaction);
        }
        catch (DataException de)
        {
            logger.error("Can't find transaction for ID " + transactionSequenceNumberToRetrieve + ": " + de + "");
            PTHConfigurator.dispatcherShutDown();
        }
        catch (Exception e)
        {
            logger.error("Can't find transaction for ID " + transactionSequenceNumberToRetrieve + ": " + e + "");
            PTHConfigurator.dispatcherShutDown();
        }

        // instanceof is false for null, so a failed read and a transaction that is not a retail
        // transaction both return null.
        if (transaction instanceof RetailTransactionIfc)
        {
            retrieveTransaction = (RetailTransactionIfc)transaction;
        }
        return retrieveTransaction;
    }

    /**
     * Each call gets a new ID object from the domain factory; the values are set as given without
     * checks, so null IDs pass straight through.
     */
    public static TransactionIDIfc createTransactionID(long sequenceNumber, String storeId, String workstationId)
    {
        TransactionIDIfc transactionID = DomainGateway.getFactory().getTransactionIDInstance();
        transactionID.setStoreID(storeId);
        transactionID.setWorkstationID(workstationId);
        transactionID.setSequenceNumber(sequenceNumber);
        return transactionID;
    }
}
