/*
 * Holds the common state of a register transaction: an ID object, business day, status, type,
 * begin and end time stamps, till, workstation, cashier and captured customer. Most methods only
 * store or return a field. The ID methods pass through to the TransactionIDIfc held in
 * transactionIdentifier, and setWorkstation copies the workstation's store and workstation IDs
 * into that object. Because initialize swaps the ID object, call initialize before setWorkstation
 * and setTransactionSequenceNumber, or their values are lost.
 */
package oracle.retail.stores.domain.transaction;

import oracle.retail.stores.domain.customer.CaptureCustomer;
import oracle.retail.stores.domain.employee.EmployeeIfc;
import oracle.retail.stores.domain.store.WorkstationIfc;
import oracle.retail.stores.domain.utility.EYSDate;

/**
 * A transaction made at a register. A new transaction has status 1 (new) and type 0.
 */
public class Transaction implements RetailTransactionIfc
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty TransactionID, so getTransactionID works before initialize. The
     * sequence-number and workstation setters write into whichever object is held at the time of
     * the call.
     */
    protected TransactionIDIfc transactionIdentifier = new TransactionID();

    protected EYSDate businessDay;

    protected int transactionStatus = STATUS_NEW;

    /**
     * Defaults to 0, which TYPE_DESCRIPTORS names Unknown. Subclasses such as VoidTransaction set
     * their own type in the constructor.
     */
    protected int transactionType;

    protected EYSDate timestampBegin;

    protected EYSDate timestampEnd;

    protected String tillID;

    protected WorkstationIfc workstation;

    protected EmployeeIfc cashier;

    protected CaptureCustomer captureCustomer;

    public void initialize(TransactionIDIfc id)
    {
        transactionIdentifier = id;
    }

    public TransactionIDIfc getTransactionIdentifier()
    {
        return transactionIdentifier;
    }

    public String getTransactionID()
    {
        return transactionIdentifier.getTransactionIDString();
    }

    public EYSDate getBusinessDay()
    {
        return businessDay;
    }

    public void setBusinessDay(EYSDate day)
    {
        businessDay = day;
    }

    public int getTransactionStatus()
    {
        return transactionStatus;
    }

    public void setTransactionStatus(int status)
    {
        transactionStatus = status;
    }

    public int getTransactionType()
    {
        return transactionType;
    }

    public void setTransactionType(int type)
    {
        transactionType = type;
    }

    public EYSDate getTimestampBegin()
    {
        return timestampBegin;
    }

    public void setTimestampBegin(EYSDate ts)
    {
        timestampBegin = ts;
    }

    public EYSDate getTimestampEnd()
    {
        return timestampEnd;
    }

    public void setTimestampEnd(EYSDate ts)
    {
        timestampEnd = ts;
    }

    public long getTransactionSequenceNumber()
    {
        return transactionIdentifier.getSequenceNumber();
    }

    public void setTransactionSequenceNumber(long sequenceNumber)
    {
        transactionIdentifier.setSequenceNumber(sequenceNumber);
    }

    public String getTillID()
    {
        return tillID;
    }

    public void setTillID(String tillID)
    {
        this.tillID = tillID;
    }

    public WorkstationIfc getWorkstation()
    {
        return workstation;
    }

    public void setWorkstation(WorkstationIfc workstation)
    {
        // The workstation must not be null, because its store and workstation IDs are read into
        // the transaction ID that later getTransactionID calls format.
        this.workstation = workstation;
        transactionIdentifier.setStoreID(workstation.getStoreID());
        transactionIdentifier.setWorkstationID(workstation.getWorkstationID());
    }

    public EmployeeIfc getCashier()
    {
        return cashier;
    }

    public void setCashier(EmployeeIfc cashier)
    {
        this.cashier = cashier;
    }

    public CaptureCustomer getCaptureCustomer()
    {
        return captureCustomer;
    }

    public void setCaptureCustomer(CaptureCustomer customer)
    {
        captureCustomer = customer;
    }

    @Override
    public String toString()
    {
        // Example: VoidTransaction 000120070035, for store 12, workstation 7 and sequence 35 with
        // the default sequence width of 4.
        return getClass().getSimpleName() + " " + getTransactionID();
    }
}
