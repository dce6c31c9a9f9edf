/*
 * Contract for a store identified by an ID that can be read and set.
 */
package oracle.retail.stores.domain.store;

/**
 * A store, known by its ID.
 */
public interface StoreIfc
{
    String getStoreID();

    void setStoreID(String storeID);
}
