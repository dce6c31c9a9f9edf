package oracle.retail.stores.foundation.manager.ifc.data;

/**
 * A unit of work against the store database.
 */
public interface DataTransactionIfc
{
}
