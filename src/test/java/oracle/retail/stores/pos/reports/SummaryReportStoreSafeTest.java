/*
 * Checks the store-safe opening, closing and over/short amounts the summary report reads from the
 * store database for its store ID and start date. It also checks that a date with no safe rows
 * gives zeros, and that such an empty read is not kept.
 */
package oracle.retail.stores.pos.reports;

import static org.junit.Assert.assertEquals;

import java.sql.Date;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.Rule;
import org.junit.Test;

/**
 * The summary report reads the store safe of its store and start date from the store database
 * (starting rows for 04241 on 2024-06-03: opening cash 500.00, closing cash 600.00 and checks 75.00).
 */
public class SummaryReportStoreSafeTest
{
    /**
     * A fresh runtime per test, unlike the class-wide rule in the other report tests, so each test
     * starts from the starting rows.
     */
    @Rule
    public StoreRuntime store = new StoreRuntime();

    private static SummaryReport report(String storeID, String day)
    {
        SummaryReport report = new SummaryReport();
        report.setStoreID(storeID);
        report.setStartDate(new EYSDate(Date.valueOf(day)));
        return report;
    }

    private static void assertAmount(String expected, CurrencyIfc amount)
    {
        // Comparing plain strings also checks the scale, so "500.00" and "500" would differ.
        assertEquals(expected, amount.getDecimalValue().toPlainString());
    }

    @Test
    public void safeOpenCloseAndOverShortOfTheStoreAndDay()
    {
        SummaryReport report = report("04241", "2024-06-03");
        assertAmount("500.00", report.getSafeOpen());
        // Close is cash 600.00 plus checks 75.00, which is 675.00; over/short is close less open,
        // 675.00 − 500.00 = 175.00.
        assertAmount("675.00", report.getSafeClose());
        assertAmount("175.00", report.getSafeOverShort());
    }

    @Test
    public void dayWithoutSafeCountsGivesZeros()
    {
        SummaryReport report = report("04241", "2024-06-04");
        // A date with no rows gives zero amounts rather than null.
        assertAmount("0.00", report.getSafeOpen());
        assertAmount("0.00", report.getSafeClose());
        // a read that found nothing is not kept: the next request reads again
        report.setStartDate(new EYSDate(Date.valueOf("2024-06-03")));
        assertAmount("500.00", report.getSafeOpen());
    }
}
