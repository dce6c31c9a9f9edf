/*
 * Mutable StoreIfc bean holding only a store ID, which stays null until setStoreID runs.
 */
package oracle.retail.stores.domain.store;

import java.io.Serializable;

/**
 * Plain store.
 */
public class Store implements StoreIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private String storeID;

    public String getStoreID()
    {
        return storeID;
    }

    public void setStoreID(String storeID)
    {
        this.storeID = storeID;
    }
}
