/*
 * Appends queued writes to a Vector and hands them out as an Enumeration in the order they were
 * added; nothing here removes an entry.
 */
package oracle.retail.stores.foundation.manager.data;

import java.util.Enumeration;
import java.util.Vector;

import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionIfc;
import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionQueueIfc;
import oracle.retail.stores.foundation.manager.ifc.data.QueuedDataTransactionIfc;

/**
 * Holds, in arrival order, the writes that could not reach the database.
 */
public class DataTransactionQueue implements DataTransactionQueueIfc
{
    private final Vector<DataTransactionIfc> transactions = new Vector<DataTransactionIfc>();

    public void add(QueuedDataTransactionIfc transaction)
    {
        // Stores the queued entry itself, not its getDataTransaction(); duplicates are kept as
        // separate entries.
        transactions.add(transaction);
    }

    public Enumeration<DataTransactionIfc> getTransactions()
    {
        return transactions.elements();
    }
}
