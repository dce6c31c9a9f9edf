/*
 * Mutable workstation bean holding its own ID and a reference to its store. The store ID is not
 * kept here but read through the store on each call, so replacing or changing the store changes
 * what getStoreID returns.
 */
package oracle.retail.stores.domain.store;

import java.io.Serializable;

/**
 * Plain workstation.
 */
public class Workstation implements WorkstationIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private String workstationID;
    private StoreIfc store;

    public String getWorkstationID()
    {
        return workstationID;
    }

    public void setWorkstationID(String workstationID)
    {
        this.workstationID = workstationID;
    }

    public StoreIfc getStore()
    {
        return store;
    }

    public void setStore(StoreIfc store)
    {
        this.store = store;
    }

    public String getStoreID()
    {
        return store == null ? null : store.getStoreID();
    }
}
