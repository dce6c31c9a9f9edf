/*
 * Holds a code list's ID and its entries. Entries keep the order of the addEntry calls, and
 * duplicates are kept.
 */
package oracle.retail.stores.domain.utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;

/**
 * A code list: its ID and its entries in order; empty when new.
 */
public class CodeList implements CodeListIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private String listID;
    /**
     * Final, and returned as is by getEntries, so changes made through that list change this code
     * list.
     */
    private final List<LocalizedCodeIfc> entries = new ArrayList<>();

    public String getListID()
    {
        return listID;
    }

    public void setListID(String listID)
    {
        this.listID = listID;
    }

    public List<LocalizedCodeIfc> getEntries()
    {
        return entries;
    }

    public void addEntry(LocalizedCodeIfc entry)
    {
        entries.add(entry);
    }
}
