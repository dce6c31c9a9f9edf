/*
 * Carries an int error code next to the message and optional cause, so callers can branch on why a
 * data operation failed without parsing text.
 */
package oracle.retail.stores.foundation.manager.data;

/**
 * A failed data operation, with an error code telling why.
 */
public class DataException extends Exception
{
    private static final long serialVersionUID = 1L;

    /** The database could not be reached. */
    public static final int CONNECTION_ERROR = 1;
    /** The database rejected the statement. */
    public static final int SQL_ERROR = 3;
    /** The read found nothing. */
    public static final int NO_DATA = 6;

    /**
     * Set once at construction; codes other than the constants above are accepted as given.
     */
    private final int errorCode;

    public DataException(int errorCode, String message)
    {
        // The cause stays null on this path.
        this(errorCode, message, null);
    }

    public DataException(int errorCode, String message, Throwable cause)
    {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
