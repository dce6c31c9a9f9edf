/*
 * Declares a serializable line of a transaction that carries its index within that transaction.
 */
package oracle.retail.stores.domain.lineitem;

import java.io.Serializable;

/**
 * A line of a transaction.
 */
public interface AbstractTransactionLineItemIfc extends Serializable
{
    /** @return the index of the line in its transaction */
    int getLineNumber();

    /**
     * Sets the index that getLineNumber returns.
     */
    void setLineNumber(int lineNumber);
}
