/*
 * Checks that the hourly productivity report turns time-interval activity into one item per hour,
 * padding hours that had no activity, and sums sales, returns and net across the day. Each test
 * builds intervals with the interval helper, passes them to the report constructor, and reads back
 * the items and the day totals. Amounts come from money in the base currency, so they depend on
 * the store runtime the class rule starts.
 */
package oracle.retail.stores.pos.reports;

import static oracle.retail.stores.pos.reports.ReportFixtures.base;
import static oracle.retail.stores.pos.reports.ReportFixtures.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.GregorianCalendar;

import oracle.retail.stores.domain.financial.FinancialTotals;
import oracle.retail.stores.domain.financial.TimeIntervalActivity;
import oracle.retail.stores.domain.financial.TimeIntervalActivityIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.ClassRule;
import org.junit.Test;

public class HourlyProductivityReportTest
{
    /**
     * The runtime starts once for the whole class and loads the base currency that money(base,
     * ...) uses.
     */
    @ClassRule
    public static StoreRuntime store = new StoreRuntime();

    /**
     * Activity at 9 (sales 200 taxable in 2 and 100 non-taxable in 1, a return of 50) and at 11
     * (sales 200 in 2): hour 10 is padded, and each hour shows its share of the day's net 450 in 4.
     */
    @Test
    public void testOneItemPerHourWithPaddingAndTotals()
    {
        HourlyProductivityReport report = new HourlyProductivityReport(new TimeIntervalActivityIfc[] {
            interval(9, "200", 2, "100", 1, "50", 1), interval(11, "200", 2, "0", 0, "0", 0) });

        // Items run from hour 9 to hour 11 inclusive, so there are three items although only two
        // intervals went in.
        HourlyProductivityReportItem[] items = report.getReportItems();
        assertEquals(3, items.length);
        // Net for hour 9 is 200 taxable plus 100 non-taxable less 50 returned, giving 250; the
        // count is 2 + 1 − 1 = 2.
        assertEquals(money(base, "250"), items[0].getNetAmount());
        assertEquals(2, items[0].getNetCount());
        // The count share is 2 of the day's 4, which is 0.5, and the amount share is 250 of the
        // day's 450.
        assertEquals(0.5, items[0].getCountPercentage(), 1e-9);
        assertEquals(250.0 / 450.0, items[0].getAmountPercentage(), 1e-9);
        assertEquals(10, items[1].getInterval().getStartTime().getHour());
        // The padded hour still carries a totals object, so its net reads as zero rather than
        // failing on null.
        assertNotNull(items[1].getInterval().getTotals());
        assertEquals(money(base, "0"), items[1].getNetAmount());
        assertEquals(0, items[1].getNetCount());
        assertEquals(11, items[2].getInterval().getStartTime().getHour());
        assertEquals(0.5, items[2].getCountPercentage(), 1e-9);

        // Day net is 250 + 200 = 450 in 2 + 2 = 4; gross sales are 200 + 100 + 200 = 500 in 5;
        // returns are 50 in 1.
        assertEquals(money(base, "450"), report.getTotalNet().getNetAmount());
        assertEquals(4, report.getTotalNet().getNetCount());
        assertEquals(money(base, "500"), report.getTotalSales().getNetAmount());
        assertEquals(5, report.getTotalSales().getNetCount());
        assertEquals(money(base, "50"), report.getTotalReturns().getNetAmount());
        assertEquals(1, report.getTotalReturns().getNetCount());
    }

    /** A day with no activity gives a report with no items. */
    @Test
    public void testNoIntervalsGiveNoItems()
    {
        // The no-argument constructor and an empty array both give zero items.
        assertEquals(0, new HourlyProductivityReport().getReportItems().length);
        assertEquals(0, new HourlyProductivityReport(new TimeIntervalActivityIfc[0]).getReportItems().length);
    }

    /**
     * Builds one interval with gross taxable and non-taxable sales and taxable returns. Each
     * amount is parsed through money in the base currency, and each count is set separately from
     * its amount.
     */
    private static TimeIntervalActivityIfc interval(int hour, String taxable, int taxableCount, String nonTaxable,
        int nonTaxableCount, String returns, int returnsCount)
    {
        FinancialTotals totals = new FinancialTotals();
        totals.setAmountGrossTaxableTransactionSales(money(base, taxable));
        totals.setCountGrossTaxableTransactionSales(taxableCount);
        totals.setAmountGrossNonTaxableTransactionSales(money(base, nonTaxable));
        totals.setCountGrossNonTaxableTransactionSales(nonTaxableCount);
        totals.setAmountGrossTaxableTransactionReturns(money(base, returns));
        totals.setCountGrossTaxableTransactionReturns(returnsCount);
        TimeIntervalActivity interval = new TimeIntervalActivity();
        // Minutes are zero, so each interval starts exactly on the given hour; only that hour is
        // checked.
        interval.setStartTime(new EYSDate(new GregorianCalendar(2024, 0, 15, hour, 0).getTime()));
        interval.setTotals(totals);
        return interval;
    }
}
