/*
 * Message-only checked exception, raised for a missing parameter file or an unknown parameter
 * name.
 */
package oracle.retail.stores.foundation.manager.parameter;

/**
 * Thrown when a parameter can't be read.
 */
public class ParameterException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ParameterException(String message)
    {
        super(message);
    }
}
