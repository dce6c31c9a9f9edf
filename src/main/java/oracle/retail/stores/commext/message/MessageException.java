/*
 * Checked exception of the AxisFormatter methods when formatting or translating a connector
 * message fails.
 */
package oracle.retail.stores.commext.message;

/**
 * Thrown when a message cannot be formatted for, or translated from, a connector.
 */
public class MessageException extends Exception
{
    private static final long serialVersionUID = 1L;

    public MessageException(String message)
    {
        super(message);
    }
}
