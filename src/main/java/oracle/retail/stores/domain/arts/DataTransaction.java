/*
 * Shared base for data transactions on the store database: subclasses get a JDBC connection from
 * the Gateway's DataManager and build DataException values with a fixed code for each kind of
 * failure. It also converts between EYSDate and java.sql.Date and turns objects into bytes and
 * back with Java serialization, wrapping every checked failure in DataException.
 */
package oracle.retail.stores.domain.arts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.manager.ifc.DataManagerIfc;
import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;

/**
 * Base of the data transactions: the DataManager's connection and the conversions they share.
 */
public abstract class DataTransaction implements DataTransactionIfc
{
    protected DataManagerIfc getDataManager()
    {
        // The manager is looked up again on each call, so the dispatcher must be running whenever
        // a subclass reads or writes.
        return (DataManagerIfc)Gateway.getDispatcher().getManager("DataManager");
    }

    protected Connection getConnection() throws DataException
    {
        try
        {
            return getDataManager().getConnection();
        }
        catch (SQLException e)
        {
            // A failure to get a connection becomes CONNECTION_ERROR, which keeps an unreachable
            // database apart from a failing statement.
            throw new DataException(DataException.CONNECTION_ERROR, "Store database can't be reached", e);
        }
    }

    protected static DataException sqlError(String what, SQLException e)
    {
        return new DataException(DataException.SQL_ERROR, what + " failed: " + e.getMessage(), e);
    }

    protected static DataException noData(String what)
    {
        return new DataException(DataException.NO_DATA, "No data found: " + what);
    }

    protected static java.sql.Date toSqlDate(EYSDate date)
    {
        // Only the millisecond instant from dateValue is carried over; a null date throws
        // NullPointerException.
        return new java.sql.Date(date.dateValue().getTime());
    }

    protected static EYSDate toEYSDate(java.sql.Date date)
    {
        return new EYSDate(date);
    }

    /** Serializes an object the way QuarrySnapshot does. */
    protected static byte[] serialize(Object obj) throws DataException
    {
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // The stream is closed before toByteArray so its buffered data reaches the byte array;
            // reading the array first could miss the last bytes.
            oos.close();
            return baos.toByteArray();
        }
        catch (IOException e)
        {
            throw new DataException(DataException.SQL_ERROR, "Can't serialize " + obj, e);
        }
    }

    protected static Object deserialize(byte[] bytes) throws DataException
    {
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes)))
        {
            return ois.readObject();
        }
        catch (IOException | ClassNotFoundException e)
        {
            throw new DataException(DataException.SQL_ERROR, "Can't restore a stored object", e);
        }
    }
}
