/*
 * Checked exception carrying a message and the underlying cause, so the failure that stopped an
 * XML conversion stays in the stack trace.
 */
package oracle.retail.stores.foundation.utility.xml;

//--------------------------------------------------------------------------
/**
    Thrown when an object cannot be turned into XML nodes.
**/
//--------------------------------------------------------------------------
public class XMLConversionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public XMLConversionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
