/*
 * Loads starting items from the store database through the persistence PLU transaction and passes
 * them to the journal formatter, SendManager and TransactionUtility. Each check covers one item's
 * selling rule, with 1001 as an item that carries none of them. The StoreRuntime class rule sets
 * up the store once for every test, so the tests only read item rows.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Locale;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.PLUTransaction;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.transaction.OrderTransaction;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.transaction.SearchCriteriaIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.pos.StoreRuntime;
import oracle.retail.stores.pos.appmanager.send.SendException;
import oracle.retail.stores.pos.appmanager.send.SendManager;
import oracle.retail.stores.pos.journal.SaleReturnLineItemJournalFormatter;
import oracle.retail.stores.pos.services.modifyitem.ItemCargo;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * The selling rules of the starting items (2001 from age 21, 2002 not sent, 2003 special order
 * eligible, 2004 altered), read from the store database as the README example reads items.
 */
public class StoreItemRulesTest
{
    /**
     * As a ClassRule it must be static; JUnit applies it once around all the tests in the class.
     */
    @ClassRule
    public static StoreRuntime store = new StoreRuntime();

    private static SaleReturnLineItem line(String itemID) throws Exception
    {
        // Only the item ID is set on the criteria. The factory key selects the persistence
        // implementation, which the cast expects to be a PLUTransaction.
        SearchCriteriaIfc inquiry = DomainGateway.getFactory().getSearchCriteriaInstance();
        inquiry.setItemID(itemID);
        return new SaleReturnLineItem(((PLUTransaction)DataTransactionFactory.create("persistence_PLUTransaction"))
                .getPLUItem(inquiry), BigDecimal.ONE);
    }

    @Test
    public void ageRestrictedItemJournalsMinimumAgeAndDateOfBirth() throws Exception
    {
        // Fixes the default locale so that the date of birth prints in US month/day/year form;
        // under another default the endsWith check would fail.
        Locale.setDefault(Locale.US);
        EYSDate birth = new EYSDate(java.sql.Date.valueOf("1990-05-17"));
        SaleReturnLineItemJournalFormatter formatter = new SaleReturnLineItemJournalFormatter();
        formatter.setLineItem(line("2001"));
        String text = formatter.toJournalString(birth);
        assertTrue(text, text.contains("Minimum Age: 21"));
        // The date of birth comes last in the journal text.
        assertTrue(text, text.endsWith("Date of Birth: 5/17/1990"));
        formatter.setLineItem(line("1001"));
        // An item with no age limit prints no Minimum Age line.
        assertFalse(formatter.toJournalString(birth).contains("Minimum Age"));
    }

    @Test
    public void itemThatIsNotSendEligibleIsRefused() throws Exception
    {
        ItemCargo cargo = new ItemCargo();
        // The cargo is mixed: the valid 1001 is not reported, and only 2002's ID appears in the
        // exception.
        cargo.setItems(new SaleReturnLineItem[] { line("1001"), line("2002") });
        try
        {
            // Reaching fail would mean that validation accepted 2002.
            new SendManager().validateItemsForSend(cargo);
            fail();
        }
        catch (SendException e)
        {
            assertEquals(Arrays.asList("2002"), e.getInvalidItemIDs());
        }
    }

    @Test
    public void specialOrderTakesOnlyEligibleItemsAndAlterationItemsAreMarked() throws Exception
    {
        OrderTransaction order = new OrderTransaction();
        // Order type 1 enforces special-order eligibility, so 2003 is taken and 1001 is refused.
        order.setOrderType(1);
        assertTrue(TransactionUtility.processNewSaleLineItem(order, line("2003"), false, null, null, null));
        assertFalse(TransactionUtility.processNewSaleLineItem(order, line("1001"), false, null, null, null));

        SaleReturnLineItem suit = line("2004");
        SaleReturnLineItem shirt = line("1001");
        // Each line goes into its own new sale; the alteration flag follows the item's setting
        // read from the database.
        TransactionUtility.processNewSaleLineItem(new SaleReturnTransaction(), suit, false, null, null, null);
        TransactionUtility.processNewSaleLineItem(new SaleReturnTransaction(), shirt, false, null, null, null);
        assertTrue(suit.getAlterationItemFlag());
        assertFalse(shirt.getAlterationItemFlag());
    }
}
