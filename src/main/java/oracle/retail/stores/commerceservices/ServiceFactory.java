/*
 * Maps a service identifier to a new service object on every call, with no caching; only the
 * exact, case-sensitive "ItemService" is recognized.
 */
package oracle.retail.stores.commerceservices;

import oracle.retail.stores.commerceservices.item.ItemService;

/**
 * Creates commerce services by their identifier.
 */
public class ServiceFactory
{
    /**
     * Returns a new service for the identifier ("ItemService").
     * 
     * @throws FactoryException when no service has that identifier
     */
    public static CommerceServiceIfc create(String id) throws FactoryException
    {
        // The constant is the receiver of equals, so a null id reaches the exception instead of
        // throwing NullPointerException.
        if ("ItemService".equals(id))
        {
            return new ItemService();
        }
        throw new FactoryException("No commerce service named " + id);
    }
}
