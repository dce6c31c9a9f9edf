package oracle.retail.stores.foundation.manager.ifc;

//--------------------------------------------------------------------------
/**
    The manager that writes texts to the electronic journal.
**/
//--------------------------------------------------------------------------
public interface JournalManagerIfc
{
    /** journals a text that belongs to no transaction */
    void journal(String text);

    /** journals a text of the transaction, entered by the employee */
    void journal(String employeeID, String transactionID, String text);
}
