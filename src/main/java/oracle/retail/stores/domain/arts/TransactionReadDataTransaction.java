/*
 * Fetches a stored transaction from POS_TRANSACTION using the store, workstation, business day,
 * sequence number and status of a search transaction. It returns the deserialized
 * TRANSACTION_OBJECT column, a new object, not the search object.
 */
package oracle.retail.stores.domain.arts;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.retail.stores.domain.transaction.TransactionIDIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.foundation.manager.data.DataException;

/**
 * Reads a transaction from table POS_TRANSACTION.
 */
public class TransactionReadDataTransaction extends DataTransaction
{
    /**
     * Returns the stored transaction with the search transaction's ID, business day and status.
     */
    public TransactionIfc readTransaction(TransactionIfc search) throws DataException
    {
        TransactionIDIfc id = search.getTransactionIdentifier();
        try (PreparedStatement ps = getConnection().prepareStatement("SELECT TRANSACTION_OBJECT"
                + " FROM POS_TRANSACTION WHERE STORE_ID = ? AND WORKSTATION_ID = ? AND BUSINESS_DAY = ?"
                + " AND SEQUENCE_NUMBER = ? AND STATUS = ?"))
        {
            ps.setString(1, id.getStoreID());
            ps.setString(2, id.getWorkstationID());
            ps.setDate(3, toSqlDate(search.getBusinessDay()));
            ps.setLong(4, id.getSequenceNumber());
            // Status is part of the key, so a transaction stored with another status is not found,
            // even when ID and day match, and the no-data error follows.
            ps.setInt(5, search.getTransactionStatus());
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                {
                    throw noData("transaction " + search.getTransactionID());
                }
                // The stored bytes must deserialize to a TransactionIfc; only the first matching
                // row is used.
                return (TransactionIfc)deserialize(rs.getBytes(1));
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading transaction " + search.getTransactionID(), e);
        }
    }
}
