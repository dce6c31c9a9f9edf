/*
 * The contract callers use to get the store database connection and to hand over writes that must
 * wait, with the pending queues readable as an array.
 */
package oracle.retail.stores.foundation.manager.ifc;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionQueueIfc;
import oracle.retail.stores.foundation.manager.ifc.data.QueuedDataTransactionIfc;

/**
 * The data manager: the store database connection and the queues of writes waiting for it.
 */
public interface DataManagerIfc
{
    /** Returns the open connection, opening it first when needed. */
    Connection getConnection() throws SQLException;

    /**
     * The queues whose pending entries can be read.
     */
    DataTransactionQueueIfc[] getDataTransactionQueues();

    /** Puts a write that could not reach the database in a data queue. */
    void queueTransaction(QueuedDataTransactionIfc transaction);
}
