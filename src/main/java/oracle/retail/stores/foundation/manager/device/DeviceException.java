/*
 * Wraps a lower-level cause with a message so device failures reach callers as one checked type.
 */
package oracle.retail.stores.foundation.manager.device;

/**
 * A device could not do what was asked of it.
 */
public class DeviceException extends Exception
{
    private static final long serialVersionUID = 1L;

    public DeviceException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
