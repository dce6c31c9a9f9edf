/*
 * Checks that SendManager's "Amount" shipping charge comes from the SHIPPING_RATE row whose range
 * holds the total of the given line items. The StoreRuntime rule starts a fresh store database for
 * each test, so rows deleted in one test do not affect another. Each check builds priced lines,
 * asks the manager for the charge and compares the result by value.
 */
package oracle.retail.stores.pos.appmanager.send;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Statement;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.stock.PLUItem;
import oracle.retail.stores.foundation.manager.ifc.DataManagerIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.Rule;
import org.junit.Test;

/**
 * The "Amount" shipping charge is looked up by the price range of the items' total in the
 * store database (starting rows: below 50.00 5.00, below 100.00 7.50, from 100.00 on 10.00).
 */
public class SendManagerShippingRateTest
{
    @Rule
    public StoreRuntime store = new StoreRuntime();

    /**
     * Built without arguments; it reads its rates through the Dispatcher that the rule has already
     * started.
     */
    private final SendManager manager = new SendManager();

    private static SaleReturnLineItem line(String price, String quantity)
    {
        PLUItem plu = new PLUItem("1001", "Item", DomainGateway.getBaseCurrencyInstance(price));
        return new SaleReturnLineItem(plu, new BigDecimal(quantity));
    }

    private void assertCharge(String expected, SaleReturnLineItem... lines)
    {
        BigDecimal charge = manager.getShippingCharge("Amount", (AbstractTransactionLineItemIfc[])lines).getDecimalValue();
        // compareTo is used instead of equals, so 7.5 and 7.50 count as the same amount; the
        // message shows the actual charge.
        assertEquals(expected + " but was " + charge, 0, new BigDecimal(expected).compareTo(charge));
    }

    @Test
    public void chargeOfThePriceRangeOfTheTotal()
    {
        // 49.99 is below 50.00, so the first range applies and gives 5.00.
        assertCharge("5.00", line("49.99", "1"));
        // 30.00 + 2 x 10.00 is 50.00, the lower bound of the second range
        assertCharge("7.50", line("30.00", "1"), line("10.00", "2"));
        // 250.00 falls in the open top range, which starts at 100.00.
        assertCharge("10.00", line("250.00", "1"));
    }

    @Test
    public void noRateForTheTotalGivesNoCharge() throws Exception
    {
        // The DataManager is taken from the running Dispatcher, so the statement changes the same
        // database the manager reads.
        DataManagerIfc dm = (DataManagerIfc)Gateway.getDispatcher().getManager("DataManager");
        try (Statement stmt = dm.getConnection().createStatement())
        {
            // After this delete only rows with MIN_AMOUNT 0 or less remain, which by the starting
            // rows leaves just the below-50.00 range, so a total of 75.00 matches no row.
            stmt.execute("DELETE FROM SHIPPING_RATE WHERE MIN_AMOUNT > 0");
        }
        // A total that matches no rate is expected to give a zero charge rather than an exception.
        assertCharge("0", line("75.00", "1"));
    }
}
