/*
 * Checks the sample financial totals the register report supplies and the sums the order status
 * report keeps. The first test checks how the gross, net and count objects in the sample relate to
 * each other. The second checks summing over a filled entry list and an empty one.
 */
package oracle.retail.stores.pos.reports;

import static oracle.retail.stores.pos.reports.ReportFixtures.base;
import static oracle.retail.stores.pos.reports.ReportFixtures.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import oracle.retail.stores.domain.financial.FinancialCountIfc;
import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.order.OrderSummaryEntry;
import oracle.retail.stores.domain.order.OrderSummaryEntryIfc;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.ClassRule;
import org.junit.Test;

public class RegisterReportTest
{
    @ClassRule
    public static StoreRuntime store = new StoreRuntime();

    /** The sample totals add up to gross and net transaction figures and carry both counts. */
    @Test
    public void testSampleTotalsWithExpectedAndEnteredCounts()
    {
        // An empty anonymous subclass is enough to reach getFinTotalsData.
        FinancialTotalsIfc totals = new RegisterReport()
        {
            private static final long serialVersionUID = 1L;
        }.getFinTotalsData();

        assertEquals(money(base, "8382.60"), totals.getAmountGrossTransactionSales());
        assertEquals(365, totals.getCountGrossTransactionSales());
        assertEquals(money(base, "642.60"), totals.getAmountGrossTransactionReturns());
        assertEquals(116, totals.getCountGrossTransactionReturns());
        // Net is gross sales less returns: 8382.60 − 642.60 = 7740.00 and 365 − 116 = 249.
        assertEquals(money(base, "7740.00"), totals.getAmountNetTransactionSales());
        assertEquals(249, totals.getCountNetTransactionSales());

        FinancialCountIfc expected = totals.getCombinedCount().getExpected();
        FinancialCountIfc entered = totals.getCombinedCount().getEntered();
        // Expected and entered are separate counts. The starting float's expected and the ending
        // float's entered are the very same objects as the combined ones, so a change to one shows
        // in both.
        assertNotSame(expected, entered);
        assertSame(expected, totals.getStartingFloatCount().getExpected());
        assertSame(entered, totals.getEndingFloatCount().getEntered());
        assertEquals(5, expected.getTenderItems().length);
        assertEquals(5, entered.getTenderItems().length);
        // five items of 532.71 in and 142.15 out
        assertEquals(money(base, "1952.80"), entered.getAmount(base));
    }

    /** The order status report adds up its entries; with none the total stays null. */
    @Test
    public void testOrderStatusTotals()
    {
        OrderStatusReport report = new OrderStatusReport(
            new OrderSummaryEntryIfc[] { entry("10.00"), entry("5.50") }, null, null, "Filled");
        // 10.00 + 5.50 = 15.50 over two entries.
        assertEquals(money(base, "15.50"), report.getTotalAmount());
        assertEquals(2, report.getTotalCount());

        OrderStatusReport empty = new OrderStatusReport(new OrderSummaryEntryIfc[0], null, null, "Filled");
        // Callers must allow for a null total on an empty report, while the count is 0.
        assertNull(empty.getTotalAmount());
        assertEquals(0, empty.getTotalCount());
    }

    /**
     * Sets only the order total, which is all the summing reads.
     */
    private static OrderSummaryEntryIfc entry(String total)
    {
        OrderSummaryEntry entry = new OrderSummaryEntry();
        entry.setOrderTotal(money(base, total));
        return entry;
    }
}
