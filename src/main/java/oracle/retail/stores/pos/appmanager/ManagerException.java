/*
 * Checked exception that keeps the underlying cause of a failed manager creation.
 */
package oracle.retail.stores.pos.appmanager;

/**
 * Thrown when an application manager can't be created.
 */
public class ManagerException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ManagerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
