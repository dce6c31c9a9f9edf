/*
 * Base stock item holding only its ID; the ID is null until setItemID runs or a subclass assigns
 * it.
 */
package oracle.retail.stores.domain.stock;

/**
 * A stock item, known by its ID.
 */
public class Item implements ItemIfc
{
    private static final long serialVersionUID = 1L;

    protected String itemID;

    public String getItemID()
    {
        return itemID;
    }

    public void setItemID(String itemID)
    {
        this.itemID = itemID;
    }
}
