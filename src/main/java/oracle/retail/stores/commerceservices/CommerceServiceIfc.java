package oracle.retail.stores.commerceservices;

/**
 * A commerce service that the ServiceFactory hands out by name.
 */
public interface CommerceServiceIfc
{
}
