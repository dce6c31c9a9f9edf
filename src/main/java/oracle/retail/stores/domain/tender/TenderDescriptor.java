/*
 * Tender key whose equality and hash code cover type, sub type and country code. Only the country
 * code can change after construction, and that changes the hash code, so an instance must not be
 * changed while it is a key in a hash-based collection or it can no longer be found.
 */
package oracle.retail.stores.domain.tender;

import java.io.Serializable;
import java.util.Objects;

/**
 * Plain tender descriptor; equal when type, sub type and country code are equal.
 */
public class TenderDescriptor implements TenderDescriptorIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private int tenderType;
    private String tenderSubType;
    private String countryCode;

    public TenderDescriptor()
    {
    }

    public TenderDescriptor(int tenderType, String tenderSubType, String countryCode)
    {
        this.tenderType = tenderType;
        this.tenderSubType = tenderSubType;
        this.countryCode = countryCode;
    }

    public int getTenderType()
    {
        return tenderType;
    }

    public String getTenderSubType()
    {
        return tenderSubType;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public boolean equals(Object o)
    {
        // Any TenderDescriptorIfc implementation can compare equal, not only this class, and
        // Objects.equals lets a null sub type or country code match another null.
        if (!(o instanceof TenderDescriptorIfc))
        {
            return false;
        }
        TenderDescriptorIfc d = (TenderDescriptorIfc)o;
        return tenderType == d.getTenderType() && Objects.equals(tenderSubType, d.getTenderSubType())
            && Objects.equals(countryCode, d.getCountryCode());
    }

    public int hashCode()
    {
        return Objects.hash(tenderType, tenderSubType, countryCode);
    }
}
