/*
 * Tests SendManager's send checks, customer linking and shipping charges. Most tests need no
 * runtime: they build PLU items and line items in memory, place them in an ItemCargo or SaleCargo,
 * and read each check's outcome as a SendException error code. The customer test starts its own
 * Dispatcher on a temporary database, because linking journals through the running managers. That
 * test also records every ERROR-level log message so it can require that none was logged.
 */
package oracle.retail.stores.pos.appmanager.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.customer.Customer;
import oracle.retail.stores.domain.employee.Employee;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.stock.PLUItem;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.foundation.manager.parameter.ParameterManager;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.services.modifyitem.ItemCargo;
import oracle.retail.stores.pos.services.sale.SaleCargo;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The send checks, customer link and shipping charges of SendManager.
 */
public class SendManagerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each test gets a fresh manager because JUnit makes a new instance of the class per test.
     */
    private final SendManager manager = new SendManager();

    /** A line of qty units weighing weight each; sendLabel > 0 puts it in that send. */
    private static SaleReturnLineItem item(String id, boolean eligible, String weight, String qty, int sendLabel)
    {
        PLUItem plu = new PLUItem(id, id, DomainGateway.getBaseCurrencyInstance("1.00"));
        plu.setSendEligible(eligible);
        plu.setItemWeight(new BigDecimal(weight));
        SaleReturnLineItem line = new SaleReturnLineItem(plu, new BigDecimal(qty));
        // A label of 0 leaves the line outside every send; a positive label both flags the line
        // and sets its send number.
        line.setItemSendFlag(sendLabel > 0);
        line.setSendLabelCount(sendLabel);
        return line;
    }

    private static ItemCargo cargo(SaleReturnTransaction txn, SaleReturnLineItemIfc... items)
    {
        ItemCargo cargo = new ItemCargo();
        cargo.setTransaction(txn);
        cargo.setItems(items);
        return cargo;
    }

    /**
     * A functional interface of its own, because Runnable cannot throw the checked SendException.
     */
    private interface Check
    {
        void run() throws SendException;
    }

    /** @return the error code the check throws, 0 when it passes */
    private static int code(Check check)
    {
        try
        {
            check.run();
            return 0;
        }
        catch (SendException e)
        {
            // The code a check reports is read only from the SendException; any other exception
            // escapes and fails the test.
            return e.getErrorCode();
        }
    }

    @Test
    public void maximumSendsRefusedAtLimitUnlessASelectedItemIsAlreadySent() throws Exception
    {
        SaleReturnTransaction txn = new SaleReturnTransaction();
        SaleReturnLineItem sent = item("A", true, "1", "1", 1);
        txn.addLineItem(sent);
        txn.addLineItem(item("B", true, "1", "1", 2));
        txn.addLineItem(item("C", true, "1", "1", 2));
        SaleReturnLineItem fresh = item("D", true, "1", "1", 0);
        // two packages (labels 1 and 2) on the transaction
        assertEquals(0, code(() -> manager.checkForMaximumSends(3, cargo(txn, fresh))));
        // The transaction already holds two packages (labels 1 and 2), so an unsent item would
        // start a third. Against a limit of 2 this is refused with code 1.
        assertEquals(1, code(() -> manager.checkForMaximumSends(2, cargo(txn, fresh))));
        // Also selecting item A, which is already in send 1, lets the check pass at the limit.
        assertEquals(0, code(() -> manager.checkForMaximumSends(2, cargo(txn, fresh, sent))));
        // With no transaction the check is expected to pass, even with a limit of 0.
        assertEquals(0, code(() -> manager.checkForMaximumSends(0, cargo(null, fresh))));
    }

    @Test
    public void validateItemsListsEveryIneligibleItemAndCheckValidSendItemAgrees()
    {
        SaleReturnLineItem a = item("A", true, "1", "1", 0);
        SaleReturnLineItem b = item("B", false, "1", "1", 0);
        SaleReturnLineItem c = item("C", false, "1", "1", 0);
        try
        {
            // Only A is send-eligible, so the call must throw.
            manager.validateItemsForSend(cargo(null, a, b, c));
            fail();
        }
        catch (SendException e)
        {
            // Every ineligible item is collected before the exception is thrown, in cargo order,
            // so both B and C are listed, not just the first.
            assertEquals(Arrays.asList("B", "C"), e.getInvalidItemIDs());
        }
        // checkValidSendItem gives the same answer for a single line as the eligibility flag set
        // on its PLU item.
        assertTrue(manager.checkValidSendItem(a));
        assertFalse(manager.checkValidSendItem(b));
        assertEquals(0, code(() -> manager.validateItemsForSend(cargo(null, a))));
    }

    @Test
    public void itemAlreadyInSendGivesCode4AndTheFirstLabel()
    {
        try
        {
            // B and C are already in sends 2 and 3. The exception carries code 4 and the label of
            // the first such item, as the String "2".
            manager.checkItemAlreadyInSend(cargo(null, item("A", true, "1", "1", 0), item("B", true, "1", "1", 2),
                    item("C", true, "1", "1", 3)));
            fail();
        }
        catch (SendException e)
        {
            assertEquals(4, e.getErrorCode());
            assertEquals("2", e.getSendLabelIndex());
        }
        assertEquals(0, code(() -> manager.checkItemAlreadyInSend(cargo(null, item("A", true, "1", "1", 0)))));
    }

    @Test
    public void itemsFromMultipleSendsFromItemCargoAndFromSelectedSaleItems()
    {
        SaleReturnLineItem one = item("A", true, "1", "1", 1);
        SaleReturnLineItem oneAgain = item("B", true, "1", "1", 1);
        SaleReturnLineItem plain = item("C", true, "1", "1", 0);
        SaleReturnLineItem two = item("D", true, "1", "1", 2);
        // Lines of send 1 mixed with unsent lines pass, because only one send is involved.
        assertEquals(0, code(() -> manager.checkItemsFromMultipleSends(cargo(null, one, oneAgain, plain))));
        // Lines of sends 1 and 2 together give code 3.
        assertEquals(3, code(() -> manager.checkItemsFromMultipleSends(cargo(null, one, plain, two))));

        SaleReturnTransaction txn = new SaleReturnTransaction();
        for (SaleReturnLineItem line : new SaleReturnLineItem[] {one, plain, two, oneAgain})
        {
            txn.addLineItem(line);
        }
        SaleCargo sale = new SaleCargo();
        sale.setTransaction(txn);
        // The transaction order is A, C, D, B. Indices 0, 1 and 3 select A, C and B (send 1, no
        // send, send 1), so the check passes. Indices 3 and 2 select B and D, which are in sends 1
        // and 2, so it fails with code 3.
        assertEquals(0, code(() -> manager.checkItemsFromMultipleSends(sale, new int[] {0, 1, 3})));
        assertEquals(3, code(() -> manager.checkItemsFromMultipleSends(sale, new int[] {3, 2})));
    }

    @Test
    public void customerIsLinkedOnceAndJournaled() throws Exception
    {
        // The test starts its own runtime on a temporary database, because linking journals
        // through the Dispatcher's managers.
        System.setProperty("DataManager.url", "jdbc:h2:" + tmp.getRoot() + "/store");
        Dispatcher.main(new String[] {"classpath://config/conduit/StoreConduitScript.xml"});
        List<String> errors = new ArrayList<String>();
        // Collects the rendered text of every ERROR-or-worse event, so the test can assert that
        // linking and journaling logged nothing at that level.
        AppenderSkeleton errorLog = new AppenderSkeleton()
        {
            protected void append(LoggingEvent event)
            {
                if (event.getLevel().isGreaterOrEqual(Level.ERROR))
                {
                    errors.add(event.getRenderedMessage());
                }
            }

            public void close()
            {
            }

            public boolean requiresLayout()
            {
                return false;
            }
        };
        // Attached to the root logger so it sees events from every logger.
        Logger.getRootLogger().addAppender(errorLog);
        try
        {
            SaleReturnTransaction txn = new SaleReturnTransaction();
            Employee cashier = new Employee();
            cashier.setEmployeeID("E1");
            txn.setCashier(cashier);
            Customer first = new Customer();
            first.setCustomerID("C1");
            ItemCargo cargo = cargo(txn);
            cargo.setCustomer(first);
            assertFalse(manager.isCustomerLinked(cargo));
            manager.linkCustomer(cargo);
            assertTrue(manager.isCustomerLinked(cargo));
            Customer second = new Customer();
            second.setCustomerID("C2");
            cargo.setCustomer(second);
            // A second link with another customer leaves the first customer on the transaction, so
            // a customer is linked only once.
            manager.linkCustomer(cargo);
            assertSame(first, txn.getCustomer());
            // no transaction: nothing to link
            assertFalse(manager.isCustomerLinked(cargo(null)));
            manager.linkCustomer(cargo(null));
            // The list must still be empty after all calls, including the one with no transaction.
            assertEquals("[]", errors.toString());
        }
        finally
        {
            // The appender and the Dispatcher are global, so both are removed even when an
            // assertion fails, to keep them out of later tests.
            Logger.getRootLogger().removeAppender(errorLog);
            Gateway.getDispatcher().shutdown();
        }
    }

    @Test
    public void shippingTypeFromParameterAndChargeByWeightOrFlatRate()
    {
        // A ParameterManager with no ShippingCalculation value gives the default type "Weight".
        assertEquals("Weight", manager.getShippingCalculationType(new ParameterManager()));
        ParameterManager flat = new ParameterManager()
        {
            {
                // The instance initializer sets the value with surrounding spaces; the type that
                // comes back is trimmed to "FlatRate".
                parameters.setProperty("ShippingCalculation", " FlatRate ");
            }
        };
        String type = manager.getShippingCalculationType(flat);
        assertEquals("FlatRate", type);
        SaleReturnLineItem[] items = {item("A", true, "1.50", "2", 1), item("B", true, "0.25", "1", 1)};
        // For FlatRate these items give an empty base-currency amount.
        assertEquals(DomainGateway.getBaseCurrencyInstance(), manager.getShippingCharge(type, items));
        // A weight charge sums weight times quantity: 1.50 x 2 + 0.25 x 1 = 3.25.
        assertEquals(DomainGateway.getBaseCurrencyInstance("3.25"), manager.getShippingCharge("Weight", items));
    }
}
