/*
 * Contract for a register: its own ID, the store it belongs to, and a shortcut to that store's ID.
 */
package oracle.retail.stores.domain.store;

/**
 * A workstation (register) of a store.
 */
public interface WorkstationIfc
{
    String getWorkstationID();

    void setWorkstationID(String workstationID);

    StoreIfc getStore();

    void setStore(StoreIfc store);

    /** @return the ID of the workstation's store, or null when it has none */
    String getStoreID();
}
