package oracle.retail.stores.pos.manager.journal;

//--------------------------------------------------------------------------
/**
    Marks the classes of the point-of-sale electronic journal.
**/
//--------------------------------------------------------------------------
public interface JournalConstantsIfc
{
}
