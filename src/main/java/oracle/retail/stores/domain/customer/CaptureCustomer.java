/*
 * Serializable holder for the transaction ID string that captured customer data belongs to; the ID
 * is stored and returned as given, unchecked.
 */
package oracle.retail.stores.domain.customer;

import java.io.Serializable;

/**
 * Customer data captured during a transaction, tied to the transaction's sequence number.
 */
public class CaptureCustomer implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String transactionID;

    public String getTransactionID()
    {
        return transactionID;
    }

    public void setTransactionID(String transactionID)
    {
        this.transactionID = transactionID;
    }
}
