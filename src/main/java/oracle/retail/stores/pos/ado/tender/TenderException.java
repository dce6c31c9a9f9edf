/*
 * Checked exception with a message only, thrown when a tender fails validation or lookup.
 */
package oracle.retail.stores.pos.ado.tender;

/**
 * A tender could not be validated or looked up.
 */
public class TenderException extends Exception
{
    private static final long serialVersionUID = 1L;

    public TenderException(String message)
    {
        super(message);
    }
}
