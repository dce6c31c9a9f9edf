/*
 * Holds the three values given to the constructor. With no setters, an item keeps them for its
 * lifetime unless a subclass writes the protected fields.
 */
package oracle.retail.stores.pos.reports;

import java.io.Serializable;

import oracle.retail.stores.domain.utility.EYSDate;

/**
 * A line of the queued transactions report: a transaction waiting in a data queue.
 */
public class QueuedTransactionReportItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected EYSDate timestamp;
    protected String transactionID;
    /**
     * A numeric type code kept as given; nothing here checks or names it.
     */
    protected int transactionType;

    public QueuedTransactionReportItem(EYSDate timestamp, String transactionID, int transactionType)
    {
        this.timestamp = timestamp;
        this.transactionID = transactionID;
        this.transactionType = transactionType;
    }

    public EYSDate getTimestamp()
    {
        return timestamp;
    }

    public String getTransactionID()
    {
        return transactionID;
    }

    public int getTransactionType()
    {
        return transactionType;
    }
}
