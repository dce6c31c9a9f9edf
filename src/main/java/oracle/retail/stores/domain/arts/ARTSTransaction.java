/*
 * Wraps a POS transaction for the store database; the field is protected so subclasses can reach
 * the wrapped transaction, and serializing the wrapper also serializes the transaction it holds.
 */
package oracle.retail.stores.domain.arts;

import java.io.Serializable;

import oracle.retail.stores.domain.transaction.TransactionIfc;

/**
 * A transaction as written to the store database, holding the POS transaction it came from.
 */
public class ARTSTransaction implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected TransactionIfc posTransaction;

    public ARTSTransaction(TransactionIfc posTransaction)
    {
        this.posTransaction = posTransaction;
    }

    public TransactionIfc getPosTransaction()
    {
        return posTransaction;
    }
}
