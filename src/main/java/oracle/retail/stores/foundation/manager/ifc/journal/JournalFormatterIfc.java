/*
 * Middle step of journaling: JournalManager hands each entry to formatJournal and passes the
 * returned text on to the handler; any exception is left for the caller.
 */
package oracle.retail.stores.foundation.manager.ifc.journal;

//--------------------------------------------------------------------------
/**
    Turns a journal entry into the text that the journal handler delivers.
**/
//--------------------------------------------------------------------------
public interface JournalFormatterIfc
{
    /** reads the formatter's settings; called once before formatting */
    void initialize();

    String formatJournal(JournalableIfc entry) throws Exception;
}
