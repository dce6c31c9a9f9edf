/*
 * Makes new transactions from one retrieved transaction by rewriting its sequence number, business
 * day and time stamps in place and saving it again for each copy, with a random pause between
 * saves. The command-line entry gets the IDs from properties or the console before generating.
 */
package oracle.retail.stores.pos.utility.tools;

import java.util.Date;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.financial.TillIfc;
import oracle.retail.stores.domain.transaction.RetailTransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.utility.Util;

/**
 * Saves copies of a completed retail transaction of a register, numbered on from the register's
 * last sequence number, with its business day and new time stamps.
 */
public class StoreTransactionGenerator extends AbstractRetrievalGenerator
{
    @Override
    public void createNewSimilarTransactions(RetailTransactionIfc retrievedTransaction, TillIfc till,
            RegisterIfc register, long lastTransactionSequenceNumber, int numberOfTransactions)
    {
        Date start = new Date();
        // A count of zero or less saves nothing but still prints the summary.
        for (int i = 1; i <= numberOfTransactions; i++)
        {
            // Numbers run on from the register's last one: with a last number of 500 and 3 copies,
            // the copies get 501, 502 and 503.
            long sequenceNumber = lastTransactionSequenceNumber + i;
            retrievedTransaction.setTransactionSequenceNumber(sequenceNumber);
            // The register is advanced with each copy, so it ends at the last number saved.
            register.setLastTransactionSequenceNumber((int)sequenceNumber);
            retrievedTransaction.setBusinessDay(register.getBusinessDate());
            // One time stamp object serves as both begin and end, so each copy has no duration.
            EYSDate timeStamp = DomainGateway.getFactory().getEYSDateInstance();
            retrievedTransaction.setTimestampBegin(timeStamp);
            retrievedTransaction.setTimestampEnd(timeStamp);
            saveNewTransaction(retrievedTransaction, null, till, register);
            // a failed save has shut the dispatcher down
            if (Gateway.getDispatcher().getManager("DataManager") == null)
            {
                // Returning here skips the summary, so a partial run prints only the lines of the
                // copies already saved.
                return;
            }
            System.out.println("Saved transaction #" + sequenceNumber);
            TransactionGeneratorConfig.sleepRandomDelay();
        }
        long seconds = TransactionGeneratorConfig.getElapsedSeconds(start, new Date());
        System.out.println("Saved " + numberOfTransactions + " transactions in " + seconds + " seconds");
        TransactionGeneratorConfig.calcHourMinutes(seconds);
    }

    /**
     * Arguments: the sequence number of the transaction to copy and the number of copies, or
     * --help or --steps.
     */
    public static void main(String[] args)
    {
        // --steps is checked first and ignores the other arguments; --help, or any argument count
        // other than two, shows the usage.
        if (args.length > 0 && args[0].equals("--steps"))
        {
            TransactionGeneratorConfig.showSteps();
            return;
        }
        if (args.length != 2 || args[0].equals("--help"))
        {
            TransactionGeneratorConfig.showCommandUsage();
            return;
        }
        // A non-numeric argument throws here, before the dispatcher is started.
        long sequenceNumber = Long.parseLong(args[0]);
        int numberOfTransactions = Integer.parseInt(args[1]);
        TransactionGeneratorConfig.dispatcherConfig();
        String storeId = TransactionGeneratorConfig.getStoreIdProperty();
        // Properties come first; the console is asked only when a property is empty.
        if (Util.isEmpty(storeId))
        {
            storeId = TransactionGeneratorConfig.forceUserToSpecify("Enter Store Id: ");
        }
        String workstationId = TransactionGeneratorConfig.getWorkStationIdProperty();
        if (Util.isEmpty(workstationId))
        {
            workstationId = TransactionGeneratorConfig.forceUserToSpecify("Enter WorkStation Id: ");
        }
        new StoreTransactionGenerator().generateSubsequentTransactions(sequenceNumber, numberOfTransactions, storeId,
                workstationId);
        TransactionGeneratorConfig.dispatcherShutDown();
    }
}
