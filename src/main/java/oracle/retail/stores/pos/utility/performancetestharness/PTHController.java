package oracle.retail.stores.pos.utility.performancetestharness;

import java.util.Date;

import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.financial.TillIfc;
import oracle.retail.stores.domain.transaction.RetailTransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;

import org.apache.log4j.Logger;

/**
 * Simulates register activity: a reference transaction is retrieved, and new transactions based on it are created at
 * the configured rate for the configured number of minutes. PLU lookups are performed before each new transaction.
 */
public class PTHController
{
    // The number of plu lookups performed per transaction.
    private static final int NUMBER_OF_PLULOOKUPS_PER_TRANSACTION = 4;

    // The number of milliseconds in a minute.
    private static final int MILISECONDS_IN_A_MINUTE = 60000;

    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";
    /**
     * The class logger which logs the activities of this object.
     */
    protected static Logger logger = Logger.getLogger(PTHController.class);

    /**
     * Retrieves the reference transaction and runs the register activity loop.
     */
    public void simulateRegisterActivity(PTHConfiguration pthConfig)
    {
        System.out.println("Simulate Register Activity process starting....");

        RetailTransactionIfc retrieveTransaction = retrieveReferenceTransaction(pthConfig);
        if (retrieveTransaction == null)
        {
            System.err.println("Unable to retrieve the reference transaction");
            logger.error("Unable to retrieve the reference transaction");
            return;
        }

        executeRegisterActivityLoop(pthConfig, retrieveTransaction);
    }

    private void executeRegisterActivityLoop(PTHConfiguration pthConfig, RetailTransactionIfc referenceTransaction)
    {
        // Integer division: 60000 / 30 gives 2000 ms between starts, and 60000 / 7 gives 8571 ms,
        // a little above 7 per minute. A rate of zero throws ArithmeticException.
        long millisecBetweenTransactions = MILISECONDS_IN_A_MINUTE / pthConfig.getTransactionsPerMinute();

        Date currentTime = new Date();
        // The end is measured from the configured start time, not from launch. With a start of
        // 10:00 and 30 minutes, a launch at 10:10 runs only 20 minutes.
        long endTime = pthConfig.getStartTime().getTime() + pthConfig.getNumberOfMinutesToRun() * MILISECONDS_IN_A_MINUTE;

        int numberOfTransactionsCreated = 0;

        // Check to see if we should wait for a scheduled time to start
        try
        {
            // currentTime was captured before this call, so any sleep covers the gap from that
            // moment to the configured start.
            sleepUntilStartTime(pthConfig, currentTime);

            // Run until it is time to stop
            while (endTime > new Date().getTime())
            {
                // The end time is checked only before each transaction, so the last one can finish
                // after it.
                Date currentTransactionCreationStartTime = new Date();

                // Look up the register to get the current transaction sequence number.
                RegisterIfc register =
                        PTHRegisterLookup.lookUpRegister(pthConfig.getStoreId(), pthConfig.getWorkstationIdForNewTransactions());
                // The register is looked up for the workstation receiving new transactions, not
                // the one the reference came from. A failed lookup ends the run.
                if (register == null)
                {
                    logger.error("Unable to lookup the Register.");
                    System.err.println("Error: Unable to lookup the Register. Check that POS Server is running.");
                    break;
                }
                TillIfc till = register.getCurrentTill();

                // Looking the register up on every pass means each new number follows the last one
                // recorded for it, rather than a local counter.
                long newTransactionSequenceNumber = register.getLastTransactionSequenceNumber() + 1;

                // Simulate plu lookups inside the transaction
                PTHPluLookup.performPluLookups(NUMBER_OF_PLULOOKUPS_PER_TRANSACTION);

                // Create the transaction based on an actual retail
                // transaction, but with the new sequence number.
                createNewTransaction(pthConfig, referenceTransaction, newTransactionSequenceNumber, register, till);
                numberOfTransactionsCreated++;

                // Taken after the PLU lookups and the save, so their cost counts against the
                // spacing between starts.
                Date currentTransactionCreationEndTime = new Date();
                // Sleep before you start creating the next transaction
                sleepUntilNextTransactionCreation(currentTransactionCreationStartTime, currentTransactionCreationEndTime,
                        millisecBetweenTransactions);
            }

            // Stop
            System.out.println("Created a total of " + numberOfTransactionsCreated + " transactions.");
            logger.info("Created a total of " + numberOfTransactionsCreated + " transactions.");

        }
        catch (InterruptedException e)
        {
            // Interruption ends the run without logging the transaction total.
            logger.error("Simulate Register Activity Thread interrupted");
        }
    }

    /**
     * Sleeps to make sure the time from start to start is the configured time. Nothing is done if the time was spent
     * creating the transactions itself is already longer than the configured sleep time.
     * 
     * @param currentTransactionCreationStartTime
     * @param currentTransactionCreationEndTime
     * @param millisecBetweenTransactions
     * @throws InterruptedException
     */
    private void sleepUntilNextTransactionCreation(Date currentTransactionCreationStartTime,
            Date currentTransactionCreationEndTime, long millisecBetweenTransactions) throws InterruptedException
    {
        long timeToCreateTransaction =
                currentTransactionCreationEndTime.getTime() - currentTransactionCreationStartTime.getTime();
        // For example, 2000 ms spacing and 500 ms spent creating gives a 1500 ms sleep. If
        // creation takes longer than the spacing, the next one starts at once.
        long millisecToSleepUntilNextTransaction = millisecBetweenTransactions - timeToCreateTransaction;
        if (millisecToSleepUntilNextTransaction > 0)
        {
            Thread.sleep(millisecToSleepUntilNextTransaction);
        }
    }

    private void createNewTransaction(PTHConfiguration pthConfig, RetailTransactionIfc referenceTransaction,
            long newTransactionSequenceNumber, RegisterIfc register, TillIfc till)
    {
        String createTransLogMsg =
                "Creating new transaction #" + newTransactionSequenceNumber + " for workstation "
                        + pthConfig.getWorkstationIdForNewTransactions() + " and store " + pthConfig.getStoreId() + " at "
                        + new Date();
        System.out.println(createTransLogMsg);
        logger.info(createTransLogMsg);

        // A new sale/return creator is made for every transaction; this is the only transaction
        // type the loop produces.
        PTHAbstractTransactionCreator transCreator = new PTHSaleReturnTransactionCreator();
        transCreator.createNewSimilarTransaction(referenceTransaction, till, register, newTransactionSequenceNumber);

    }

    private void sleepUntilStartTime(PTHConfiguration pthConfig, Date currentTime) throws InterruptedException
    {
        if (pthConfig.getStartTime().after(currentTime))
        {
            System.out.println("Waiting to start until :" + pthConfig.getStartTime());
            logger.info("Waiting to start until :" + pthConfig.getStartTime());
            Thread.sleep(pthConfig.getStartTime().getTime() - currentTime.getTime());
        }
    }

    /**
     * Retrieve the reference transaction for the configured register and sequence number
     * 
     * @param pthConfig
     * @return RetailTransactionIfc, or null if it could not be retrieved
     */
    private RetailTransactionIfc retrieveReferenceTransaction(PTHConfiguration pthConfig)
    {

        long lastTransactionSequenceNumber;

        logger.info(" Retrieving Reference Transaction And Creating Subsequent Transactions");

        // Check that the reference transaction can be retrieved.
        RegisterIfc register =
                PTHRegisterLookup.lookUpRegister(pthConfig.getStoreId(), pthConfig.getWorkstationId());
        if (register == null)
        {
            logger.error("Unable to lookup the Register.");
            System.err.println("Error: Unable to lookup the Register. Check that POS Server is running.");
            return null;
        }
        lastTransactionSequenceNumber = register.getLastTransactionSequenceNumber();
        logger.debug(" Last Transaction Number Sequence Number is: " + lastTransactionSequenceNumber);
        EYSDate businessDate = register.getBusinessDate();

        logger.debug(" Business Date for the Store is: " + businessDate);
        logger.debug(" Transaction Number Transaction To Retrieve is: "
                + pthConfig.getTransactionSequenceNumberToRetrieve());

        // Searched with the source register's business date, store and workstation.
        RetailTransactionIfc retrieveTransaction =
                PTHTransactionRetriever.retrieveTransaction(pthConfig.getTransactionSequenceNumberToRetrieve(),
                        businessDate, pthConfig.getStoreId(), pthConfig.getWorkstationId());
        if (retrieveTransaction == null)
        {
            System.out
                    .println(" Transaction Could not be retrieved for the Settings provided. Check your WorkStation Id, Sale/Return Transaction Number. See logs");
            logger.error(" Transaction Could not be retrieved for the Settings provided. Check your WorkStation Id, Sale/Return Transaction Number. See logs");
            // Unlike a failed register lookup, a missing reference transaction also shuts down the
            // dispatcher.
            PTHConfigurator.dispatcherShutDown();
            return null;
        }
        logger.debug(" Confirming Transaction Number for  Retrieved Transaction is: "
                + retrieveTransaction.getTransactionSequenceNumber());
        return retrieveTransaction;
    }
}
