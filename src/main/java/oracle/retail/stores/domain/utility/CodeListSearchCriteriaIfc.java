/*
 * Declares only getters; setting the values is left to implementations.
 */
package oracle.retail.stores.domain.utility;

/**
 * Selects code lists: a store and, for a single list, its list ID.
 */
public interface CodeListSearchCriteriaIfc
{
    String getStoreID();

    String getListID();
}
