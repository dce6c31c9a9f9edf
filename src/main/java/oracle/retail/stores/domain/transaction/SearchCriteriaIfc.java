/*
 * Declares the search values a data lookup reads, as plain getter and setter pairs. It extends
 * Serializable, so an implementation such as SearchCriteria can be serialized when its field
 * values allow it.
 */
package oracle.retail.stores.domain.transaction;

import java.io.Serializable;

import oracle.retail.stores.common.utility.LocaleRequestor;

/**
 * What a data lookup searches for.
 */
public interface SearchCriteriaIfc extends Serializable
{
    /** @return true to ask for every employee with fingerprints */
    boolean isFingerprintFullEmployeeListMode();

    void setFingerprintFullEmployeeListMode(boolean mode);

    LocaleRequestor getLocaleRequestor();

    void setLocaleRequestor(LocaleRequestor requestor);

    String getItemID();

    void setItemID(String itemID);

    String getGeoCode();

    void setGeoCode(String geoCode);
}
