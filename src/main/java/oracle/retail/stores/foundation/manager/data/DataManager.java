/*
 * Keeps one lazily opened JDBC connection that is reopened whenever it is found null or closed,
 * and checks each new connection for the schema before handing it out. Start-up runs initialize,
 * then getConnection, then loadCurrencies, so an empty database is filled before it is read into
 * DomainGateway. Queued writes go to a single in-memory queue offered as a one-element array.
 */
package oracle.retail.stores.foundation.manager.data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.retail.stores.commerceservices.common.currency.CurrencyType;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.foundation.manager.ifc.DataManagerIfc;
import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionQueueIfc;
import oracle.retail.stores.foundation.manager.ifc.data.QueuedDataTransactionIfc;
import oracle.retail.stores.foundation.tour.manager.Manager;

/**
 * Keeps the JDBC connection to the store database (settings url, user, password) and the queue
 * of writes that could not reach it. A new database gets the schema and starting rows from
 * config/sql/schema.sql and config/sql/data.sql. The start loads the store's currencies into the
 * DomainGateway.
 */
public class DataManager extends Manager implements DataManagerIfc
{
    /**
     * Guarded by the instance lock in getConnection and shutdown.
     */
    protected Connection connection;

    protected DataTransactionQueue queue = new DataTransactionQueue();

    /**
     * Opens the database and loads the currencies; when it can't be reached the manager still
     * starts and writes are queued.
     */
    public void initialize()
    {
        try
        {
            // getConnection runs first, so a new database gets its tables before CURRENCY is read.
            loadCurrencies(getConnection());
        }
        catch (SQLException e)
        {
            // Only SQLException is caught; initialize returns normally and the next getConnection
            // tries again.
            logger.error("Store database can't be reached: " + e);
        }
    }

    public synchronized Connection getConnection() throws SQLException
    {
        // isClosed lets a connection closed elsewhere be replaced on the next call.
        if (connection == null || connection.isClosed())
        {
            // Each setting falls back to its default, the URL to an H2 file database under ./posdb
            // in the working directory.
            connection = DriverManager.getConnection(getProperty("url", "jdbc:h2:./posdb/store"),
                    getProperty("user", "sa"), getProperty("password", ""));
            // Runs for every newly opened connection, so a reopened one is checked again.
            createTablesIfMissing(connection);
        }
        return connection;
    }

    /**
     * Runs the schema and starting rows when table STORE is missing.
     */
    protected void createTablesIfMissing(Connection conn) throws SQLException
    {
        // H2 keeps unquoted table names in upper case, so the upper-case pattern matches a table
        // created as store.
        try (ResultSet rs = conn.getMetaData().getTables(null, null, "STORE", null))
        {
            if (rs.next())
            {
                // Any matching table means the schema exists and both scripts are skipped, so
                // data.sql is not rerun on an existing database.
                return;
            }
        }
        try (Statement stmt = conn.createStatement())
        {
            // The schema script must run before the data script so the rows have tables to fill.
            stmt.execute("RUNSCRIPT FROM 'classpath:/config/sql/schema.sql'");
            stmt.execute("RUNSCRIPT FROM 'classpath:/config/sql/data.sql'");
        }
        logger.info("Store database created");
    }

    /**
     * Sets the base currency of table CURRENCY and adds each alternate currency that is not
     * loaded yet.
     */
    protected void loadCurrencies(Connection conn) throws SQLException
    {
        try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(
                "SELECT COUNTRY_CODE, DESCRIPTION, CONVERSION_TO_BASE, IS_BASE FROM CURRENCY ORDER BY COUNTRY_CODE"))
        {
            while (rs.next())
            {
                CurrencyType type = new CurrencyType();
                type.setCountryCode(rs.getString(1));
                type.setDescription(rs.getString(2));
                type.setConversionToBase(rs.getBigDecimal(3));
                // Each base row replaces the gateway's base currency, so with several, the last in
                // country-code order wins.
                if (rs.getBoolean(4))
                {
                    DomainGateway.setBaseCurrencyType(type);
                }
                else if (DomainGateway.getAlternateCurrencyInstance(type.getCountryCode()) == null)
                {
                    DomainGateway.addAlternateCurrencyType(type);
                }
            }
        }
    }

    public DataTransactionQueueIfc[] getDataTransactionQueues()
    {
        return new DataTransactionQueueIfc[] { queue };
    }

    public void queueTransaction(QueuedDataTransactionIfc transaction)
    {
        queue.add(transaction);
    }

    public synchronized void shutdown()
    {
        try
        {
            if (connection != null)
            {
                connection.close();
            }
        }
        catch (SQLException e)
        {
            logger.error("Closing the store database failed: " + e);
        }
        // Nulled even after a failed close, so the next getConnection opens afresh.
        connection = null;
    }
}
