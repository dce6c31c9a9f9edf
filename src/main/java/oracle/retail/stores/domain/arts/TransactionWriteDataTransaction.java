/*
 * Persists a transaction as one JDBC unit. It inserts the serialized transaction into
 * POS_TRANSACTION, raises the register's LAST_SEQUENCE_NUMBER and optionally replaces register and
 * till TOTALS, then commits or rolls back all of it. If no connection can be obtained, the object
 * queues itself with the data manager and returns normally. Because artsTransaction is set first,
 * that queue entry already carries the transaction.
 */
package oracle.retail.stores.domain.arts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.financial.TillIfc;
import oracle.retail.stores.domain.transaction.TransactionIDIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionIfc;
import oracle.retail.stores.foundation.manager.ifc.data.QueuedDataTransactionIfc;

/**
 * Writes a transaction as one row of table POS_TRANSACTION and moves its register's last
 * transaction sequence number. When the database can't be reached the write waits in the
 * DataManager's data queue, where it is its own queue entry.
 */
public class TransactionWriteDataTransaction extends DataTransaction implements QueuedDataTransactionIfc
{
    /**
     * Set at the start of every saveTransaction call, before the connection is tried, so both
     * queued and written saves hold it.
     */
    protected ARTSTransaction artsTransaction;

    /**
     * Saves the transaction; totals, when given, become the stored totals of the register and
     * of the till.
     */
    public void saveTransaction(TransactionIfc trans, FinancialTotalsIfc totals, TillIfc till, RegisterIfc register)
            throws DataException
    {
        artsTransaction = new ARTSTransaction(trans);
        Connection conn;
        try
        {
            conn = getDataManager().getConnection();
        }
        catch (SQLException e)
        {
            // Only a failure to get a connection queues the write, and the caller gets no
            // exception here, so a normal return does not mean the row is in the table.
            getDataManager().queueTransaction(this);
            return;
        }
        TransactionIDIfc id = trans.getTransactionIdentifier();
        // Serialized once and shared by the register and till updates; null totals stay null.
        byte[] totalsBytes = totals == null ? null : serialize(totals);
        try
        {
            // Auto-commit is off so the insert and the updates commit or roll back together; the
            // finally block turns it back on for every path after this point.
            conn.setAutoCommit(false);
            try (PreparedStatement ps = conn.prepareStatement("INSERT INTO POS_TRANSACTION (STORE_ID,"
                    + " WORKSTATION_ID, BUSINESS_DAY, SEQUENCE_NUMBER, STATUS, TRANSACTION_TYPE,"
                    + " TRANSACTION_OBJECT) VALUES (?, ?, ?, ?, ?, ?, ?)"))
            {
                ps.setString(1, id.getStoreID());
                ps.setString(2, id.getWorkstationID());
                ps.setDate(3, toSqlDate(trans.getBusinessDay()));
                ps.setLong(4, id.getSequenceNumber());
                ps.setInt(5, trans.getTransactionStatus());
                ps.setInt(6, trans.getTransactionType());
                ps.setBytes(7, serialize(trans));
                ps.executeUpdate();
            }
            // GREATEST keeps the highest sequence number seen: writing sequence 41 after 42 leaves
            // 42. COALESCE with null totals leaves the stored TOTALS unchanged.
            try (PreparedStatement ps = conn.prepareStatement("UPDATE REGISTER SET LAST_SEQUENCE_NUMBER ="
                    + " GREATEST(LAST_SEQUENCE_NUMBER, ?), TOTALS = COALESCE(?, TOTALS)"
                    + " WHERE STORE_ID = ? AND WORKSTATION_ID = ?"))
            {
                ps.setLong(1, id.getSequenceNumber());
                ps.setBytes(2, totalsBytes);
                ps.setString(3, id.getStoreID());
                ps.setString(4, id.getWorkstationID());
                ps.executeUpdate();
            }
            // The till is updated only when both a till and totals are given, and it is keyed by
            // store and till ID, not by workstation.
            if (till != null && totalsBytes != null)
            {
                try (PreparedStatement ps = conn.prepareStatement(
                        "UPDATE TILL SET TOTALS = ? WHERE STORE_ID = ? AND TILL_ID = ?"))
                {
                    ps.setBytes(1, totalsBytes);
                    ps.setString(2, id.getStoreID());
                    ps.setString(3, till.getTillID());
                    ps.executeUpdate();
                }
            }
            conn.commit();
        }
        catch (SQLException e)
        {
            try
            {
                // Undoes the insert and any update already run. A failing rollback is swallowed so
                // the original SQLException is the one reported.
                conn.rollback();
            }
            catch (SQLException ignored)
            {
                // the write failed already; that failure is reported
            }
            throw sqlError("Saving transaction " + trans.getTransactionID(), e);
        }
        finally
        {
            try
            {
                conn.setAutoCommit(true);
            }
            catch (SQLException ignored)
            {
                // the connection is unusable; the next getConnection() opens a new one
            }
        }
    }

    /** @return the transaction as written, or null before saveTransaction */
    public ARTSTransaction getARTSTransaction()
    {
        return artsTransaction;
    }

    /** @return this write, the data transaction this queue entry stands for */
    public DataTransactionIfc getDataTransaction()
    {
        return this;
    }
}
