/*
 * Holds what a data lookup asks for: an item ID, geo code and locale requestor for an item search,
 * or a flag asking for every employee with fingerprints. Each setter only stores its value, and
 * nothing here checks or combines the values.
 */
package oracle.retail.stores.domain.transaction;

import oracle.retail.stores.common.utility.LocaleRequestor;

/**
 * What a data lookup searches for: an item (with locale and geo code) or the employee list.
 */
public class SearchCriteria implements SearchCriteriaIfc
{
    private static final long serialVersionUID = 1L;

    /**
     * False until set, so a new criteria object does not ask for the full employee list.
     */
    protected boolean fingerprintFullEmployeeListMode;

    protected LocaleRequestor localeRequestor;

    protected String itemID;

    protected String geoCode;

    public boolean isFingerprintFullEmployeeListMode()
    {
        return fingerprintFullEmployeeListMode;
    }

    public void setFingerprintFullEmployeeListMode(boolean mode)
    {
        fingerprintFullEmployeeListMode = mode;
    }

    public LocaleRequestor getLocaleRequestor()
    {
        return localeRequestor;
    }

    public void setLocaleRequestor(LocaleRequestor requestor)
    {
        localeRequestor = requestor;
    }

    public String getItemID()
    {
        return itemID;
    }

    public void setItemID(String itemID)
    {
        this.itemID = itemID;
    }

    public String getGeoCode()
    {
        return geoCode;
    }

    public void setGeoCode(String geoCode)
    {
        this.geoCode = geoCode;
    }
}
