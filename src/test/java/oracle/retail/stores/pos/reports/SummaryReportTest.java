/*
 * Checks how the summary report turns a till's expected, entered and float counts into tender
 * lines, per-currency totals and float figures. setUp builds a fresh open till for each test and
 * wraps it in a report. The report reads the till live, so changing the till after a tender line
 * is fetched changes what that line returns. Tender order is natural until a comparator is set on
 * the report.
 */
package oracle.retail.stores.pos.reports;

import static oracle.retail.stores.pos.reports.ReportFixtures.base;
import static oracle.retail.stores.pos.reports.ReportFixtures.count;
import static oracle.retail.stores.pos.reports.ReportFixtures.item;
import static oracle.retail.stores.pos.reports.ReportFixtures.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import oracle.retail.stores.domain.financial.FinancialCount;
import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.financial.Till;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The summary report of a till: expected cash 1000 in (10 items) and 200 out (4 items), VISA 300
 * and Canadian cash 50; counted cash 790 and VISA 300; floats 100 at open and 150 at close.
 */
public class SummaryReportTest
{
    @ClassRule
    public static StoreRuntime store = new StoreRuntime();

    private Till till;
    private SummaryReport report;

    @Before
    public void setUp()
    {
        till = new Till();
        // Status 1 reads as open and 2 as not open, as testOpenStatus shows.
        till.setStatus(1);
        FinancialTotalsIfc totals = till.getTotals();
        // The expected items list the Canadian cash first, so natural order and comparator order
        // give different results.
        totals.getCombinedCount().setExpected(count(item(0, null, "CA", "50", "0", 2, 0),
            item(0, null, base, "1000", "200", 10, 4), item(1, "VISA", base, "300", "0", 3, 0)));
        // There is no entered item for Canadian cash, so its counted amount is zero.
        totals.getCombinedCount().setEntered(count(item(0, null, base, "790", "0", 0, 0),
            item(1, "VISA", base, "300", "0", 0, 0)));
        totals.getStartingFloatCount().setEntered(count(item(0, null, base, "100", "0", 1, 0)));
        totals.getEndingFloatCount().setEntered(count(item(0, null, base, "150", "0", 1, 0)));
        report = new SummaryReport(till);
    }

    /** Tenders and currency totals follow natural order, then the comparator once it is set. */
    @Test
    public void testTendersAndTotalsSorted()
    {
        // Natural order puts the Canadian cash first, then base cash, then the card sub type.
        SummaryReportTender[] tenders = report.getTenders();
        assertEquals("CA", tenders[0].getTenderLabel());
        assertEquals("0", tenders[1].getTenderType());
        assertEquals("VISA", tenders[2].getTenderType());

        report.setTenderItemComparator(new FinancialCountTenderItemComparator());
        tenders = report.getTenders();
        // With the comparator, base cash comes first and the Canadian cash last.
        assertNull(tenders[0].getTenderLabel());
        assertEquals("0", tenders[0].getTenderType());
        assertEquals("VISA", tenders[1].getTenderType());
        assertEquals("CA", tenders[2].getTenderLabel());

        // the Canadian cash was not counted: its entered total is zero, so the pairs still match
        SummaryReportTender[] totals = report.getTenderTotals();
        assertEquals(2, totals.length);
        assertNull(totals[0].getTenderLabel());
        // Base counted is 790 + 300 = 1090 against expected 1000 − 200 + 300 = 1100, so the
        // over/short is −10.
        assertEquals(money(base, "1090"), totals[0].getAmountCounted());
        assertEquals(money(base, "-10"), totals[0].getAmountOverShort());
        assertEquals("CA", totals[1].getTenderLabel());
        // Canadian counted is 0 against expected 50, giving −50.
        assertEquals(money("CA", "-50"), totals[1].getAmountOverShort());
    }

    /** Floats in all and by tender type; the over/short is the closing float less the opening one. */
    @Test
    public void testFloats()
    {
        assertEquals(money(base, "100"), report.getFloatOpen());
        assertEquals(money(base, "150"), report.getFloatClose());
        // All of the 150 closing float is cash, type 0; type 1 has no float, so its opening float
        // is zero.
        assertEquals(money(base, "150"), report.getFloatClose(0));
        assertEquals(money(base, "0"), report.getFloatOpen(1));
        // 150 at close less 100 at open gives 50.
        assertEquals(money(base, "50"), report.getFloatOverShort());
    }

    /** Base currency cash is reported net of the floats; other tenders as counted. */
    @Test
    public void testBaseCashNetOfFloats()
    {
        report.setTenderItemComparator(new FinancialCountTenderItemComparator());
        SummaryReportTender cash = report.getTenders()[0];
        // In is 1000 less the 100 opening float, which is 900, in 10 − 1 = 9 items. Out is 200
        // less the 150 closing float, which is 50, in 4 − 1 = 3 items. The total is 900 − 50 =
        // 850.
        assertEquals(money(base, "900"), cash.getAmountIn());
        assertEquals(money(base, "50"), cash.getAmountOut());
        assertEquals(money(base, "850"), cash.getAmountTotal());
        assertEquals(9, cash.getNumberItemsIn());
        assertEquals(3, cash.getNumberItemsOut());
        SummaryReportTender canadian = report.getTenders()[2];
        // Canadian cash is not base currency, so its 50 and 2 items stay as counted.
        assertEquals(money("CA", "50"), canadian.getAmountIn());
        assertEquals(2, canadian.getNumberItemsIn());

        // Emptying the opening float drops the deduction, and the same tender line now gives 1000
        // in 10 items.
        till.getTotals().getStartingFloatCount().setEntered(new FinancialCount());
        assertEquals(money(base, "1000"), cash.getAmountIn());
        assertEquals(10, cash.getNumberItemsIn());
    }

    /** Counted at close the entered amount is used; otherwise the expected one, with no over/short. */
    @Test
    public void testAmountCountedWithAndWithoutCountAtClose()
    {
        report.setTenderItemComparator(new FinancialCountTenderItemComparator());
        SummaryReportTender cash = report.getTenders()[0];
        // Counted at close, the entered 790 is used, and 790 − 800 expected net = −10.
        assertEquals(money(base, "790"), cash.getAmountCounted());
        assertEquals(money(base, "-10"), cash.getAmountOverShort());
        report.setCountTillAtClose(false);
        // Without a count at close, the expected 1000 − 200 = 800 is reported as counted and the
        // over/short is zero.
        assertEquals(money(base, "800"), cash.getAmountCounted());
        assertEquals(money(base, "0"), cash.getAmountOverShort());
    }

    @Test
    public void testOpenStatus()
    {
        assertTrue(report.isOpen());
        assertFalse(report.isNotOpen());
        till.setStatus(2);
        assertFalse(report.isOpen());
        assertTrue(report.isNotOpen());
    }
}
