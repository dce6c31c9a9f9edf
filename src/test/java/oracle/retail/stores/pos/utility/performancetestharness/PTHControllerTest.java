/*
 * Runs the performance harness for a short time against a throwaway H2 store database and checks
 * that it wrote copies of a reference sale, numbered from 1, on register 04241-130. The source
 * register 129 must stay at sequence 3. DataManager.url points the data manager at the temporary
 * folder and is set before the dispatcher is configured. stop shuts the dispatcher down and clears
 * the property so each test gets its own database. A second test feeds standard input to check
 * that each console prompt reads one line.
 */
package oracle.retail.stores.pos.utility.performancetestharness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Date;

import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.utility.tools.StoreTransactionGeneratorTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A short harness run saves copies of the reference sale on the register of the new workstation.
 */
public class PTHControllerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stop()
    {
        // Guards the shutdown, since a test that failed before configuring leaves no dispatcher.
        if (Gateway.getDispatcher() != null)
        {
            Gateway.getDispatcher().shutdown();
        }
        System.clearProperty("DataManager.url");
    }

    @Test
    public void shortRunSavesCopiesOnTheNewWorkstation() throws Exception
    {
        System.setProperty("DataManager.url", "jdbc:h2:" + tmp.getRoot() + File.separator + "store");
        PTHConfigurator.dispatcherConfig();
        SaleReturnTransaction reference = StoreTransactionGeneratorTest.saveReferenceSale(3);
        PTHConfiguration config = PTHConfigurator.setWorkstationIdAndStoreId(new PTHConfiguration());
        config.setTransactionSequenceNumberToRetrieve(3);
        config.setWorkstationIdForNewTransactions("130");
        config.setNumberOfMinutesToRun(1);
        config.setTransactionsPerMinute(60);
        // started 55 seconds ago: five seconds of the minute are left, time for about five
        config.setStartTime(new Date(System.currentTimeMillis() - 55000));
        new PTHController().simulateRegisterActivity(config);

        RegisterIfc newRegister = PTHRegisterLookup.lookUpRegister("04241", "130");
        int last = newRegister.getLastTransactionSequenceNumber();
        // At 60 per minute with about five seconds left, roughly five copies fit; the range 1 to 6
        // allows for timing drift rather than demanding an exact count.
        assertTrue("last " + last, last >= 1 && last <= 6);
        for (long seq = 1; seq <= last; seq++)
        {
            SaleReturnTransaction copy = StoreTransactionGeneratorTest.read("130", seq, newRegister.getBusinessDate());
            assertEquals(seq, copy.getTransactionSequenceNumber());
            assertEquals("130", copy.getWorkstation().getWorkstationID());
            assertEquals("1301", copy.getTillID());
            assertEquals(reference.getTransactionTotals().getGrandTotal(), copy.getTransactionTotals().getGrandTotal());
        }
        // The reference register keeps last number 3, so copies advance only the register named
        // for new transactions.
        assertEquals(3, PTHRegisterLookup.lookUpRegister("04241", "129").getLastTransactionSequenceNumber());

        // a register that can't be looked up ends the run
        config.setWorkstationIdForNewTransactions("999");
        config.setStartTime(new Date());
        // Nothing is asserted after this call, so the test passes as long as the run returns
        // without throwing.
        new PTHController().simulateRegisterActivity(config);
    }

    /** Answers piped to the console reach each prompt in turn. */
    @Test
    public void pipedAnswersReachEachPrompt()
    {
        InputStream console = System.in;
        // Both answers share one stream, so the first prompt must consume exactly one line for the
        // second to see 04242.
        System.setIn(new ByteArrayInputStream("130\n04242\n".getBytes()));
        try
        {
            assertEquals("130", PTHConfigurator.forceUserToSpecify("WorkStation Id: "));
            assertEquals("04242", PTHConfigurator.forceUserToSpecify("Store Id: "));
        }
        finally
        {
            // Restores the real console so later tests do not read the exhausted byte stream.
            System.setIn(console);
        }
    }
}
