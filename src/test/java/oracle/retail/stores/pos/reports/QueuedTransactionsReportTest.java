/*
 * Starts the store conduit against an H2 URL passed in a system property, saves one completed sale
 * through the transaction write data transaction, and checks the queued-transactions report. When
 * the save can't reach the database, the report and its journal list the sale. When it can,
 * nothing is queued, and the sale reads back through the register lookup and transaction
 * retriever. start must run before saveSale, and stop undoes start after every test.
 */
package oracle.retail.stores.pos.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.TransactionWriteDataTransaction;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.transaction.TransactionID;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.utility.performancetestharness.PTHRegisterLookup;
import oracle.retail.stores.pos.utility.performancetestharness.PTHTransactionRetriever;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A sale saved while the store database can't be reached waits in the data queue, and the queue
 * report lists it; a save that reaches the database queues nothing.
 */
public class QueuedTransactionsReportTest
{
    /**
     * Each test gets its own folder, so one test's database files never meet another's.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void start(String url) throws Exception
    {
        // The property is set before the dispatcher starts, so the conduit launched from the
        // script sees this URL.
        System.setProperty("DataManager.url", url);
        Dispatcher.main(new String[] {"classpath://config/conduit/StoreConduitScript.xml"});
    }

    @After
    public void stop()
    {
        // Shutting down after each test lets the next test call start again with its own URL.
        Gateway.getDispatcher().shutdown();
        // Clearing the property keeps this URL from reaching later tests in the same JVM.
        System.clearProperty("DataManager.url");
    }

    /** Saves sale 04241-129-seq, completed, on business day 2024-06-03. */
    private static SaleReturnTransaction saveSale(long seq) throws Exception
    {
        SaleReturnTransaction sale = new SaleReturnTransaction();
        // The store "04241", register "129" and sequence are the same values the second test uses
        // to look the sale up again.
        sale.initialize(new TransactionID("04241", "129", seq));
        sale.setBusinessDay(new EYSDate(java.sql.Date.valueOf("2024-06-03")));
        sale.setTimestampBegin(new EYSDate());
        // Type 1 is what the first test expects the journal to print as "Sale".
        sale.setTransactionType(1);
        sale.setTransactionStatus(TransactionIfc.STATUS_COMPLETED);
        ((TransactionWriteDataTransaction)DataTransactionFactory.create("persistence_TransactionWriteDataTransaction"))
                .saveTransaction(sale, null, null, null);
        return sale;
    }

    @Test
    public void saleSavedWithoutDatabaseIsListed() throws Exception
    {
        // a database path below a plain file can't be opened
        start("jdbc:h2:" + tmp.newFile("offline") + File.separator + "store;TRACE_LEVEL_FILE=0");
        // The save is expected to end in the data queue rather than throw and fail the test.
        SaleReturnTransaction sale = saveSale(7);

        // There is exactly one queued item, the sale just saved, and its type 1 is carried over.
        QueuedTransactionReportItem[] items = QueuedTransactionsReport.getReportableQueuedTransactions();
        assertEquals(1, items.length);
        assertEquals(sale.getTransactionID(), items[0].getTransactionID());
        assertEquals(1, items[0].getTransactionType());

        // Each journal check looks for a whole line ending in a newline, not just a substring.
        String journal = new QueuedTransactionsReport(null, "04241", "129", "50001").getFormattedJournal();
        assertTrue(journal, journal.contains("Queued Transactions\n"));
        assertTrue(journal, journal.contains("Store: 04241\n"));
        assertTrue(journal, journal.contains("Transaction Number: " + sale.getTransactionID() + "\n"));
        assertTrue(journal, journal.contains("Type: Sale\n"));
        assertFalse(journal, journal.contains("No Queued Transactions"));
    }

    @Test
    public void saleSavedToDatabaseIsNotQueued() throws Exception
    {
        // A fresh folder path that H2 can create, so the save reaches the database.
        start("jdbc:h2:" + tmp.getRoot() + File.separator + "store");
        SaleReturnTransaction sale = saveSale(7);

        assertEquals(0, QueuedTransactionsReport.getReportableQueuedTransactions().length);
        String journal = new QueuedTransactionsReport(null, "04241", "129", "50001").getFormattedJournal();
        assertTrue(journal, journal.contains("No Queued Transactions\n"));

        RegisterIfc register = PTHRegisterLookup.lookUpRegister("04241", "129");
        // The saved sequence number 7 has become the register's last one, which shows the write
        // went through. The sale can then be retrieved by that number on the register's business
        // date.
        assertEquals(7, register.getLastTransactionSequenceNumber());
        assertEquals("1291", register.getCurrentTill().getTillID());
        assertEquals(sale.getTransactionID(), PTHTransactionRetriever
                .retrieveTransaction(7, register.getBusinessDate(), "04241", "129").getTransactionID());
    }
}
