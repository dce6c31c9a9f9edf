/*
 * Reads the REGISTER and TILL rows of one workstation, keyed by store ID and workstation ID, into
 * Register and Till objects. readRegisterStatus supplies status, business date, last sequence
 * number and current till. readRegisterTotals and readTillsWithTotals load totals, which are
 * stored as serialized bytes and rebuilt by readTotals. Every method turns a missing row into a
 * no-data error and an SQL failure into the DataException from sqlError.
 */
package oracle.retail.stores.domain.arts;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.retail.stores.domain.financial.FinancialTotals;
import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.financial.Register;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.financial.Till;
import oracle.retail.stores.domain.store.WorkstationIfc;
import oracle.retail.stores.foundation.manager.data.DataException;

/**
 * Reads registers and tills with their status and totals from tables REGISTER and TILL.
 */
public class FinancialTotalsDataTransaction extends DataTransaction
{
    /**
     * Reads the register of the workstation: status, business date, current till and last
     * transaction sequence number.
     */
    public RegisterIfc readRegisterStatus(WorkstationIfc workstation) throws DataException
    {
        // The workstation's store ID and workstation ID form the key; only the first matching row
        // is read.
        try (PreparedStatement ps = getConnection().prepareStatement("SELECT STATUS, BUSINESS_DAY,"
                + " LAST_SEQUENCE_NUMBER, CURRENT_TILL_ID FROM REGISTER WHERE STORE_ID = ? AND WORKSTATION_ID = ?"))
        {
            ps.setString(1, workstation.getStoreID());
            ps.setString(2, workstation.getWorkstationID());
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                {
                    throw noData("register " + workstation.getWorkstationID());
                }
                Register register = new Register();
                register.setWorkstation(workstation);
                register.setStatus(rs.getInt(1));
                register.setBusinessDate(toEYSDate(rs.getDate(2)));
                register.setLastTransactionSequenceNumber(rs.getInt(3));
                register.setCurrentTillID(rs.getString(4));
                return register;
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading the register status", e);
        }
    }

    /**
     * Returns the register's stored totals, as the one element of the array.
     */
    public RegisterIfc[] readRegisterTotals(RegisterIfc register) throws DataException
    {
        // Only the TOTALS column is read.
        try (PreparedStatement ps = getConnection().prepareStatement(
                "SELECT TOTALS FROM REGISTER WHERE STORE_ID = ? AND WORKSTATION_ID = ?"))
        {
            ps.setString(1, register.getWorkstation().getStoreID());
            ps.setString(2, register.getWorkstation().getWorkstationID());
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                {
                    throw noData("register " + register.getWorkstation().getWorkstationID());
                }
                // The returned Register carries just the workstation and totals, not status or
                // till ID, so it cannot stand in for the register passed in.
                Register totals = new Register();
                totals.setWorkstation(register.getWorkstation());
                totals.setTotals(readTotals(rs.getBytes(1)));
                // Wrapped as a one-element array to fit the array return type.
                return new RegisterIfc[] { totals };
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading the register totals", e);
        }
    }

    /**
     * Adds the register's tills, with their status and totals, to the register.
     */
    public void readTillsWithTotals(RegisterIfc register) throws DataException
    {
        // The tills go straight onto the caller's register, which may already hold tills, so a
        // flag is needed to tell whether this query returned any rows.
        boolean found = false;
        try (PreparedStatement ps = getConnection().prepareStatement("SELECT TILL_ID, STATUS, TOTALS FROM TILL"
                + " WHERE STORE_ID = ? AND WORKSTATION_ID = ? ORDER BY TILL_ID"))
        {
            ps.setString(1, register.getWorkstation().getStoreID());
            ps.setString(2, register.getWorkstation().getWorkstationID());
            try (ResultSet rs = ps.executeQuery())
            {
                while (rs.next())
                {
                    Till till = new Till();
                    till.setTillID(rs.getString(1));
                    till.setStatus(rs.getInt(2));
                    till.setTotals(readTotals(rs.getBytes(3)));
                    // Tills are appended in TILL_ID order. Tills added before an SQL error stays
                    // on the register when the error is thrown.
                    register.addTill(till);
                    found = true;
                }
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading the tills", e);
        }
        // Raised only after the result set is closed, when the workstation has no TILL rows at
        // all.
        if (!found)
        {
            throw noData("tills of register " + register.getWorkstation().getWorkstationID());
        }
    }

    /** Stored totals, or new totals when none were stored yet. */
    protected static FinancialTotalsIfc readTotals(byte[] bytes) throws DataException
    {
        // A null TOTALS column, as for a row that never had totals written, yields a new
        // FinancialTotals. Any other bytes are deserialized and cast, so bytes of another type
        // fail with ClassCastException.
        return bytes == null ? new FinancialTotals() : (FinancialTotalsIfc)deserialize(bytes);
    }
}
