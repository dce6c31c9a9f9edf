/*
 * Holds one harness run's values as plain fields with no checks or derived values. Each field is
 * independent, so setting startTimeString leaves startTime untouched.
 */
package oracle.retail.stores.pos.utility.performancetestharness;

import java.util.Date;

/**
 * Settings of one harness run: the reference transaction, the register that receives the new
 * transactions, the rate and the run time. The start time is the current time until one is set.
 */
public class PTHConfiguration
{
    /**
     * Sequence number of the reference transaction; 0 until set.
     */
    private long transactionSequenceNumberToRetrieve;

    /**
     * Kept apart from workstationId; either can be set without the other.
     */
    private String workstationIdForNewTransactions;

    /**
     * This and transactionsPerMinute start at 0, and zero or negative values are stored without
     * checks.
     */
    private int numberOfMinutesToRun;

    private int transactionsPerMinute;

    /**
     * Kept only as text; nothing here parses it into startTime.
     */
    private String startTimeString;

    /**
     * Fixed when the configuration object is built, so one built long before the run still carries
     * that earlier time.
     */
    private Date startTime = new Date();

    /**
     * Null until set, like storeId.
     */
    private String workstationId;

    private String storeId;

    public long getTransactionSequenceNumberToRetrieve()
    {
        return transactionSequenceNumberToRetrieve;
    }

    public void setTransactionSequenceNumberToRetrieve(long transactionSequenceNumberToRetrieve)
    {
        this.transactionSequenceNumberToRetrieve = transactionSequenceNumberToRetrieve;
    }

    public String getWorkstationIdForNewTransactions()
    {
        return workstationIdForNewTransactions;
    }

    public void setWorkstationIdForNewTransactions(String workstationIdForNewTransactions)
    {
        this.workstationIdForNewTransactions = workstationIdForNewTransactions;
    }

    public int getNumberOfMinutesToRun()
    {
        return numberOfMinutesToRun;
    }

    public void setNumberOfMinutesToRun(int numberOfMinutesToRun)
    {
        this.numberOfMinutesToRun = numberOfMinutesToRun;
    }

    public int getTransactionsPerMinute()
    {
        return transactionsPerMinute;
    }

    public void setTransactionsPerMinute(int transactionsPerMinute)
    {
        this.transactionsPerMinute = transactionsPerMinute;
    }

    public String getStartTimeString()
    {
        return startTimeString;
    }

    public void setStartTimeString(String startTimeString)
    {
        this.startTimeString = startTimeString;
    }

    public Date getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }

    public String getWorkstationId()
    {
        return workstationId;
    }

    public void setWorkstationId(String workstationId)
    {
        this.workstationId = workstationId;
    }

    public String getStoreId()
    {
        return storeId;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }
}
