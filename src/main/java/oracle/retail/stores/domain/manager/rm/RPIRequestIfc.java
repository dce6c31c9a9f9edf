/*
 * Read-only contract for a return authorization request: it declares only getters for the item
 * list and the request date.
 */
package oracle.retail.stores.domain.manager.rm;

import java.util.Calendar;
import java.util.List;

/**
 * A return authorization request: the items to return and the date of the request.
 */
public interface RPIRequestIfc
{
    public List<RPIReturnItemInfo> getReturnItemList();

    public Calendar getReturnDate();
}
