/*
 * Exposes a queue only as an Enumeration of its pending data transactions.
 */
package oracle.retail.stores.foundation.manager.ifc.data;

import java.util.Enumeration;

/**
 * A queue of data transactions waiting for the database.
 */
public interface DataTransactionQueueIfc
{
    Enumeration<DataTransactionIfc> getTransactions();
}
