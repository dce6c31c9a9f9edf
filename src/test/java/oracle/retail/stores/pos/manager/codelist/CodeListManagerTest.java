/*
 * Checks that CodeListManager reads single codes, whole code lists and a store's list IDs from the
 * starting rows of the store database. The StoreRuntime rule starts a fresh runtime for each test,
 * and the manager is fetched from its Dispatcher before each test. The second test covers lookups
 * that find nothing.
 */
package oracle.retail.stores.pos.manager.codelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;
import oracle.retail.stores.domain.utility.CodeListIfc;
import oracle.retail.stores.domain.utility.CodeSearchCriteria;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * CodeListManager reads the code lists of the store database's starting rows.
 */
public class CodeListManagerTest
{
    @Rule
    public StoreRuntime store = new StoreRuntime();

    private CodeListManager manager;

    @Before
    public void start() throws Exception
    {
        // The manager comes from the Dispatcher the rule has just started, so it reads that rule's
        // fresh database.
        manager = (CodeListManager)Gateway.getDispatcher().getManager("CodeListManager");
    }

    /**
     * A null list ID and code are passed when the test asks for every list ID of a store.
     */
    private static CodeSearchCriteria criteria(String storeID, String listID, String code)
    {
        CodeSearchCriteria criteria = new CodeSearchCriteria();
        criteria.setStoreID(storeID);
        criteria.setListID(listID);
        criteria.setCode(code);
        return criteria;
    }

    @Test
    public void codesListsAndListIDsComeFromTheDatabase()
    {
        LocalizedCodeIfc code = manager.getCode(criteria("04241", "ReturnReasonCodes", "DEF"));
        assertEquals("DEF", code.getCode());
        assertEquals("Defective", code.getText(Locale.US));

        CodeListIfc list = manager.getCodeList(criteria("04241", "DiscountReasonCodes", null));
        assertEquals("DiscountReasonCodes", list.getListID());
        assertEquals(2, list.getEntries().size());
        // Entries come back in a fixed order, with PRM second.
        assertEquals("PRM", list.getEntries().get(1).getCode());
        // The text is read with Locale.ENGLISH here, whereas Locale.US is used above.
        assertEquals("Price Match", list.getEntries().get(1).getText(Locale.ENGLISH));

        assertEquals(Arrays.asList("DiscountReasonCodes", "ReturnReasonCodes"),
                manager.getCodeListIDs(criteria("04241", null, null)));
    }

    @Test
    public void missingListGivesEmptyListAndNulls()
    {
        // A missing list gives an empty list, but a missing code or a store with no lists gives
        // null.
        assertTrue(manager.getCodeList(criteria("04241", "NoSuchList", null)).getEntries().isEmpty());
        assertNull(manager.getCode(criteria("04241", "ReturnReasonCodes", "NONE")));
        assertNull(manager.getCodeListIDs(criteria("99999", null, null)));
    }
}
