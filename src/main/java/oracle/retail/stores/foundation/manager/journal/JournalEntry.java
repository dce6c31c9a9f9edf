/*
 * Captures its creation moment in a new EYSDate and keeps the caller's values as given; both
 * timestamp getters return that one object. JournalManager builds one per journaled text and hands
 * it straight to the formatter. employeeID has a getter here but is not part of JournalableIfc, so
 * a formatter that sees only the interface can't read it.
 */
package oracle.retail.stores.foundation.manager.journal;

import java.io.Serializable;

import oracle.retail.stores.common.utility._360DateIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.ifc.journal.JournalableIfc;

//--------------------------------------------------------------------------
/**
    One journal entry, made when its text is journaled: start and end are
    the moment of the entry, the business day is that of the register.
**/
//--------------------------------------------------------------------------
public class JournalEntry implements JournalableIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Field initializers run before the constructor body, so this marks the journal call, not
     * later formatting or delivery.
     */
    protected EYSDate timestamp = new EYSDate();
    protected int entryType;
    protected String employeeID;
    protected String transactionID;
    protected String storeNumber;
    protected String workstationID;
    protected EYSDate businessDay;
    protected String text;

    /**
     * @param entryType JournalableIfc.ENTRY_TYPE_...
     * @param employeeID employee who journals, may be null
     * @param transactionID transaction ID, null for an entry without a transaction
     * @param businessDay business day of the register
     */
    public JournalEntry(int entryType, String employeeID, String transactionID, String storeNumber,
            String workstationID, EYSDate businessDay, String text)
    {
        this.entryType = entryType;
        this.employeeID = employeeID;
        this.transactionID = transactionID;
        this.storeNumber = storeNumber;
        this.workstationID = workstationID;
        this.businessDay = businessDay;
        this.text = text;
    }

    public _360DateIfc getTimestampAs360Date()
    {
        return timestamp;
    }

    public _360DateIfc getEndTimestampAs360Date()
    {
        // The same object as the start timestamp, so start and end are always equal for this
        // entry.
        return timestamp;
    }

    public _360DateIfc getBusinessDayDateAs360Date()
    {
        return businessDay;
    }

    public int getEntryType()
    {
        return entryType;
    }

    public String getEmployeeID()
    {
        return employeeID;
    }

    public String getTransaction()
    {
        // null for entries made through JournalManager.journal(String), which passes no
        // transaction ID.
        return transactionID;
    }

    public String getStoreNumber()
    {
        return storeNumber;
    }

    public String getWorkstationID()
    {
        return workstationID;
    }

    public String getText()
    {
        return text;
    }
}
