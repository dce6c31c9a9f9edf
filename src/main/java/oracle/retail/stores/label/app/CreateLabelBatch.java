/*
 * Serializable request bean holding four strings (item number, store ID, locale and user ID), each
 * exposed through a plain getter and setter with no checks, so any field may stay null; the fields
 * match those of LATRequestTicketBean.
 */
package oracle.retail.stores.label.app;

import java.io.Serializable;

/**
 * Request bean of the label web service: create a label batch for an item at a store.
 */
public class CreateLabelBatch implements Serializable
{
    /**
     * Held constant so the serialized form stays readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String itemNumber;

    private String storeId;

    private String locale;

    private String userID;

    public String getItemNumber()
    {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber)
    {
        this.itemNumber = itemNumber;
    }

    public String getStoreId()
    {
        return storeId;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public String getLocale()
    {
        return locale;
    }

    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    public String getUserID()
    {
        return userID;
    }

    public void setUserID(String userID)
    {
        this.userID = userID;
    }
}
