/*
 * A queue entry is itself a data transaction and also wraps the one it stands for, reached through
 * getDataTransaction.
 */
package oracle.retail.stores.foundation.manager.ifc.data;

/**
 * An entry of a data queue; getDataTransaction() gives the data transaction waiting to be sent.
 */
public interface QueuedDataTransactionIfc extends DataTransactionIfc
{
    DataTransactionIfc getDataTransaction();
}
