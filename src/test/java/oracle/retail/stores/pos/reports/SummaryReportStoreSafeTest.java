package oracle.retail.stores.pos.reports;

import static org.junit.Assert.assertEquals;

import java.sql.Date;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.Gateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The summary report reads the store safe of its store and start date from the store database
 * (starting rows for 04241 on 2024-06-03: opening cash 500.00, closing cash 600.00 and checks 75.00).
 */
public class SummaryReportStoreSafeTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void start() throws Exception
    {
        System.setProperty("DataManager.url", "jdbc:h2:" + tmp.getRoot() + "/store");
        Dispatcher.main(new String[] {"classpath://config/conduit/StoreConduitScript.xml"});
    }

    @After
    public void stop()
    {
        Gateway.getDispatcher().shutdown();
        System.clearProperty("DataManager.url");
    }

    private static SummaryReport report(String storeID, String day)
    {
        SummaryReport report = new SummaryReport();
        report.setStoreID(storeID);
        report.setStartDate(new EYSDate(Date.valueOf(day)));
        return report;
    }

    private static void assertAmount(String expected, CurrencyIfc amount)
    {
        assertEquals(expected, amount.getDecimalValue().toPlainString());
    }

    @Test
    public void safeOpenCloseAndOverShortOfTheStoreAndDay()
    {
        SummaryReport report = report("04241", "2024-06-03");
        assertAmount("500.00", report.getSafeOpen());
        assertAmount("675.00", report.getSafeClose());
        assertAmount("175.00", report.getSafeOverShort());
    }

    @Test
    public void dayWithoutSafeCountsGivesZeros()
    {
        SummaryReport report = report("04241", "2024-06-04");
        assertAmount("0.00", report.getSafeOpen());
        assertAmount("0.00", report.getSafeClose());
    }
}
