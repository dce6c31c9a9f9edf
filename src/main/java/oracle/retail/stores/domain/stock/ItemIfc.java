/*
 * Serializable contract for a stock item whose ID can be read and replaced.
 */
package oracle.retail.stores.domain.stock;

import java.io.Serializable;

/**
 * A stock item.
 */
public interface ItemIfc extends Serializable
{
    String getItemID();

    void setItemID(String itemID);
}
