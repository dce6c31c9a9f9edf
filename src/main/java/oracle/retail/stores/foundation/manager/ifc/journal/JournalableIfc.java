/*
 * Read-only view of a journal entry that formatters consume; times and business day come as
 * _360DateIfc, the rest as strings or an int entry type.
 */
package oracle.retail.stores.foundation.manager.ifc.journal;

import oracle.retail.stores.common.utility._360DateIfc;

//--------------------------------------------------------------------------
/**
    An entry of the electronic journal: its times, the store, workstation
    and transaction it belongs to, and its text.
**/
//--------------------------------------------------------------------------
public interface JournalableIfc
{
    /** entry of a transaction that completed normally */
    int ENTRY_TYPE_TRANSACTION = 2;

    /** entry that belongs to no transaction */
    int ENTRY_TYPE_NONTRANSACTION = 4;

    _360DateIfc getTimestampAs360Date();

    /**
     * End of the entry's span; may equal the start for an entry made at one moment.
     */
    _360DateIfc getEndTimestampAs360Date();

    _360DateIfc getBusinessDayDateAs360Date();

    /** @return the transaction ID, or null for an entry without a transaction */
    String getTransaction();

    /**
     * Tells formatters whether the entry belongs to a transaction, by comparison with the
     * constants above.
     */
    int getEntryType();

    String getWorkstationID();

    String getStoreNumber();

    String getText();
}
