/*
 * Checked exception that ServiceFactory.create throws, its message naming the identifier it did
 * not recognize.
 */
package oracle.retail.stores.commerceservices;

/**
 * Thrown when the ServiceFactory knows no service of the requested name.
 */
public class FactoryException extends Exception
{
    private static final long serialVersionUID = 1L;

    public FactoryException(String message)
    {
        super(message);
    }
}
