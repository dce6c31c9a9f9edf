/*
 * Declares get and set pairs for a Vector of inventory location ids, a Vector of location names
 * and one selected location id.
 */
package oracle.retail.stores.pos.ui.beans;

import java.util.Vector;

//------------------------------------------------------------------------------
/**
        Interface of the Bean model bean data.
**/
//------------------------------------------------------------------------------
public interface InventoryBeanModelIfc
{
    /**
     * The Vectors are raw, so the element types are not checked.
     */
    public void setInvLocationIds(Vector ids);
    public Vector getInvLocationIds();
    /**
     * The selected id is an Integer rather than an int, so it can also hold null.
     */
    public void setSelectedInvLocationId(Integer id);
    public Integer getSelectedInvLocationId();
    public void setInvLocationNames(Vector names);
    public Vector getInvLocationNames();
}
