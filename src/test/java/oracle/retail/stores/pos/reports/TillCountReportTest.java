/*
 * Checks how the till count report groups a financial count into one item per tender type and
 * per-currency totals. setUp builds a count that mixes two card sub types, a summary cash item,
 * two non-summary cash denominations and Canadian cash, out of order. The report is expected to
 * sort and group these items. The count type set on the report decides which currencies get
 * totals.
 */
package oracle.retail.stores.pos.reports;

import static oracle.retail.stores.pos.reports.ReportFixtures.base;
import static oracle.retail.stores.pos.reports.ReportFixtures.count;
import static oracle.retail.stores.pos.reports.ReportFixtures.item;
import static oracle.retail.stores.pos.reports.ReportFixtures.money;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialCount;
import oracle.retail.stores.domain.financial.FinancialCountTenderItem;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

public class TillCountReportTest
{
    @ClassRule
    public static StoreRuntime store = new StoreRuntime();

    private FinancialCountTenderItem twenties;
    private FinancialCountTenderItem tens;
    private FinancialCount count;

    @Before
    public void setUp()
    {
        twenties = item(0, null, base, "100", "0", 5, 0);
        // Non-summary items are denominations. They show under the cash item but are not added to
        // its total, which is 120 from the summary item alone, not 240.
        twenties.setSummary(false);
        tens = item(0, null, base, "20", "0", 2, 0);
        tens.setSummary(false);
        count = count(item(1, "VISA", base, "40", "0", 1, 0), item(0, null, base, "120", "0", 7, 0), twenties, tens,
            item(1, "AMEX", base, "60", "0", 1, 0), item(0, null, "CA", "30", "0", 3, 0));
    }

    /** One item per tender type in type order: cash with its denominations, type 1 with sub types. */
    @Test
    public void testItemsPerTenderType()
    {
        TillCountReport report = new TillCountReport();
        report.setTillCount(count);
        TillCountReportItem[] items = report.getTillCountReportItems();
        // There are two items: cash type 0, then card type 1.
        assertEquals(2, items.length);
        assertEquals(0, items[0].getTenderDescriptor().getTenderType());
        // Denominations keep the order they had in the count.
        assertArrayEquals(new Object[] { twenties, tens }, items[0].getDenominations());
        assertEquals(money(base, "120"), items[0].getTotals().get(base));
        assertEquals(money("CA", "30"), items[0].getTotals().get("CA"));
        FinancialCountTenderItemIfc[] subTypes = items[1].getSubTypes();
        // Sub types come out sorted, though the count gave them in the other order.
        assertEquals("AMEX", subTypes[0].getTenderSubType());
        assertEquals("VISA", subTypes[1].getTenderSubType());
        // Card total is 40 + 60 = 100.
        assertEquals(money(base, "100"), items[1].getTotals().get(base));
    }

    /** Totals: the base currency first; alternate currencies only for count types above END_FLOAT. */
    @Test
    public void testTotalsByCountType()
    {
        // the runtime loaded the store's currencies
        assertEquals(base, DomainGateway.getBaseCurrencyType().getCountryCode());
        TillCountReport close = new TillCountReport();
        close.setTillCount(count);
        TillCountReportItem[] totals = close.getTillCountReportTotals();
        // The default count type includes alternate currencies, so there is one total per
        // alternate currency plus the base one.
        assertEquals(DomainGateway.getAlternateCurrencyTypes().length + 1, totals.length);
        // The base total is 120 cash plus 100 in cards, which is 220. The Canadian 30 is found by
        // searching, since its position among the alternate totals isn't fixed.
        assertEquals(money(base, "220"), totals[0].getAmount());
        boolean canadian = false;
        for (TillCountReportItem total : totals)
        {
            canadian |= total.getAmount().equals(money("CA", "30"));
        }
        assertTrue(canadian);

        TillCountReport endFloat = new TillCountReport();
        endFloat.setTillCount(count);
        endFloat.setTillCountType(TillCountReport.END_FLOAT);
        // At END_FLOAT only the base total is kept.
        assertEquals(1, endFloat.getTillCountReportTotals().length);
    }
}
