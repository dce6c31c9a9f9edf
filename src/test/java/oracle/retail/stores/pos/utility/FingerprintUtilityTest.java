/*
 * Runs fingerprintMatchesDifferentEmployee against the store database that StoreRuntime provides,
 * with the starting employee rows in place. One test checks whose template counts as a match. The
 * other changes the EMPLOYEE table through a raw JDBC statement to show that a lack of templates
 * gives false while a SQL failure is thrown.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Statement;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.manager.ifc.DataManagerIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.device.POSDeviceActions;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.Rule;
import org.junit.Test;

/**
 * A scan is compared with the fingerprint template of every employee in the store database.
 */
public class FingerprintUtilityTest
{
    /** the template of employee 50002 in the starting rows */
    private static final byte[] SECOND = {0x1B, 0x22, (byte)0xE3, 0x31, 0x4D, 0x5E, 0x6F, 0x70};

    @Rule
    public StoreRuntime store = new StoreRuntime();

    private final POSDeviceActions pda = new POSDeviceActions();

    private static void execute(String sql) throws Exception
    {
        // Borrows the DataManager's own connection, so the SQL changes the same database the
        // utility reads; try-with-resources closes only the statement.
        DataManagerIfc dm = (DataManagerIfc)Gateway.getDispatcher().getManager("DataManager");
        try (Statement stmt = dm.getConnection().createStatement())
        {
            stmt.execute(sql);
        }
    }

    @Test
    public void scanMatchesOnlyTheTemplateOfAnotherEmployee() throws Exception
    {
        // SECOND belongs to 50002, so for 50001 it is a different employee's template and matches.
        // For 50002 it is that employee's own template and does not count.
        assertTrue(FingerprintUtility.fingerprintMatchesDifferentEmployee(pda, "50001", SECOND));
        assertFalse(FingerprintUtility.fingerprintMatchesDifferentEmployee(pda, "50002", SECOND));
        // A two-byte scan matches no stored template.
        assertFalse(FingerprintUtility.fingerprintMatchesDifferentEmployee(pda, "50001", new byte[] {1, 2}));
    }

    @Test
    public void noTemplatesIsNoMatchButOtherDataErrorsAreThrown() throws Exception
    {
        // With every template set to NULL there is nothing to compare, and the result is false
        // rather than an exception.
        execute("UPDATE EMPLOYEE SET FINGERPRINT = NULL");
        assertFalse(FingerprintUtility.fingerprintMatchesDifferentEmployee(pda, "50001", SECOND));
        // Once the table is dropped the lookup fails, and the failure surfaces as a DataException
        // with SQL_ERROR instead of a false result.
        execute("DROP TABLE EMPLOYEE");
        try
        {
            FingerprintUtility.fingerprintMatchesDifferentEmployee(pda, "50001", SECOND);
            fail("expected a DataException");
        }
        catch (DataException e)
        {
            assertEquals(DataException.SQL_ERROR, e.getErrorCode());
        }
    }
}
