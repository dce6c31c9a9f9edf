/*
 * Stores the store ID and list ID used to select code lists; both start null and are set
 * separately.
 */
package oracle.retail.stores.domain.utility;

import java.io.Serializable;

/**
 * Plain code list search criteria.
 */
public class CodeListSearchCriteria implements CodeListSearchCriteriaIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Also inherited by CodeSearchCriteria, which adds the code.
     */
    private String storeID;
    private String listID;

    public String getStoreID()
    {
        return storeID;
    }

    public void setStoreID(String storeID)
    {
        this.storeID = storeID;
    }

    public String getListID()
    {
        return listID;
    }

    public void setListID(String listID)
    {
        this.listID = listID;
    }
}
