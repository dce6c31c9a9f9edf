/*
 * No setters exist: the constructor stores the item list and date as given, and the getters return
 * those same objects, so changing the list or Calendar afterwards changes the request.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * Return authorization request; see RPIRequestIfc.
 */
public class RPIRequest implements RPIRequestIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected List<RPIReturnItemInfo> returnItemList;
    protected Calendar returnDate;

    /**
     * Neither argument is checked, so a null list or date is stored and later returned as is.
     */
    public RPIRequest(List<RPIReturnItemInfo> returnItemList, Calendar returnDate)
    {
        this.returnItemList = returnItemList;
        this.returnDate = returnDate;
    }

    public List<RPIReturnItemInfo> getReturnItemList()
    {
        return returnItemList;
    }

    public Calendar getReturnDate()
    {
        return returnDate;
    }
}
