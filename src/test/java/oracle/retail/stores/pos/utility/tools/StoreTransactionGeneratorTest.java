/*
 * Checks that the generator, given sale number 3 of register 04241-129, saves copies numbered 4
 * and 5 and moves the register's last sequence number to 5. Before each test, DataManager.url is
 * pointed at a fresh H2 database in a temporary folder, and only then is the dispatcher
 * configured. After each test, the dispatcher is shut down. The static helpers saveReferenceSale
 * and read are also used by the harness test, to write the sale that gets copied and to read back
 * each copy by workstation, number and business day.
 */
package oracle.retail.stores.pos.utility.tools;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigDecimal;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.TransactionReadDataTransaction;
import oracle.retail.stores.domain.arts.TransactionWriteDataTransaction;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.stock.PLUItem;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.transaction.TransactionID;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.utility.performancetestharness.PTHRegisterLookup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The generator saves copies of a completed sale with the register's next sequence numbers.
 */
public class StoreTransactionGeneratorTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void start()
    {
        System.setProperty("DataManager.url", "jdbc:h2:" + tmp.getRoot() + File.separator + "store");
        TransactionGeneratorConfig.dispatcherConfig();
    }

    @After
    public void stop()
    {
        if (Gateway.getDispatcher() != null)
        {
            Gateway.getDispatcher().shutdown();
        }
        System.clearProperty("DataManager.url");
    }

    /** Saves a completed sale of one item as number seq of register 04241-129 on its business day. */
    public static SaleReturnTransaction saveReferenceSale(long seq) throws Exception
    {
        // The register supplies the workstation, current till and business date, so the sale is
        // saved as if rung up on that register.
        RegisterIfc register = PTHRegisterLookup.lookUpRegister("04241", "129");
        SaleReturnTransaction sale = new SaleReturnTransaction();
        sale.initialize(new TransactionID("04241", "129", seq));
        sale.setWorkstation(register.getWorkstation());
        sale.setTillID(register.getCurrentTill().getTillID());
        sale.setBusinessDay(register.getBusinessDate());
        sale.setTimestampBegin(new EYSDate());
        // Begin and end share one timestamp, giving a sale with no duration.
        sale.setTimestampEnd(sale.getTimestampBegin());
        // One unit of item 1001 at 2.99 sets the grand total that every copy is compared against.
        sale.addLineItem(new SaleReturnLineItem(
                new PLUItem("1001", "Item 1001", DomainGateway.getBaseCurrencyInstance("2.99")), BigDecimal.ONE));
        // The status is set to completed because read searches for completed transactions.
        sale.setTransactionStatus(TransactionIfc.STATUS_COMPLETED);
        ((TransactionWriteDataTransaction)DataTransactionFactory.create("persistence_TransactionWriteDataTransaction"))
                .saveTransaction(sale, null, register.getCurrentTill(), register);
        return sale;
    }

    /** Reads the completed transaction back from the store database. */
    public static SaleReturnTransaction read(String workstationId, long seq, EYSDate businessDay) throws Exception
    {
        SaleReturnTransaction search = new SaleReturnTransaction();
        search.initialize(new TransactionID("04241", workstationId, seq));
        // The business day is part of the lookup, so callers pass the register's business date,
        // which is the date the reference sale was saved with.
        search.setBusinessDay(businessDay);
        search.setTransactionStatus(TransactionIfc.STATUS_COMPLETED);
        return (SaleReturnTransaction)((TransactionReadDataTransaction)DataTransactionFactory
                .create("persistence_TransactionReadDataTransaction")).readTransaction(search);
    }

    @Test
    public void copiesTakeTheNextSequenceNumbersOfTheRegister() throws Exception
    {
        SaleReturnTransaction reference = saveReferenceSale(3);
        // The reference is number 3, and the assertions expect two copies after it, numbered 4 and
        // 5.
        new StoreTransactionGenerator().generateSubsequentTransactions(3, 2, "04241", "129");

        RegisterIfc register = PTHRegisterLookup.lookUpRegister("04241", "129");
        assertEquals(5, register.getLastTransactionSequenceNumber());
        for (long seq = 4; seq <= 5; seq++)
        {
            SaleReturnTransaction copy = read("129", seq, register.getBusinessDate());
            assertEquals(seq, copy.getTransactionSequenceNumber());
            // The item id on the first line shows that line items were copied, not just the
            // totals.
            assertEquals("1001", copy.getLineItems()[0].getPLUItem().getItem().getItemID());
            assertEquals(reference.getTransactionTotals().getGrandTotal(), copy.getTransactionTotals().getGrandTotal());
        }
    }
}
