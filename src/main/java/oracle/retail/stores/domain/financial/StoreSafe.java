/*
 * Holds a store safe's ID and business day together with two counts of operating funds, one
 * opening and one closing. Both counts start empty. They are returned by reference so callers can
 * update them in place, and the setters replace them whole.
 */
package oracle.retail.stores.domain.financial;

import java.io.Serializable;

import oracle.retail.stores.domain.utility.EYSDate;

/**
 * A store safe; its operating funds start as empty counts.
 */
public class StoreSafe implements StoreSafeIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected String storeID;
    protected EYSDate businessDay;
    /**
     * Each safe gets its own pair of empty counts, never shared with another instance. A setter
     * can later replace either count with any object, null included.
     */
    protected FinancialCountIfc openOperatingFunds = new FinancialCount();
    protected FinancialCountIfc closeOperatingFunds = new FinancialCount();

    public String getStoreID()
    {
        return storeID;
    }

    public void setStoreID(String storeID)
    {
        this.storeID = storeID;
    }

    public EYSDate getBusinessDay()
    {
        return businessDay;
    }

    public void setBusinessDay(EYSDate businessDay)
    {
        this.businessDay = businessDay;
    }

    public FinancialCountIfc getOpenOperatingFunds()
    {
        return openOperatingFunds;
    }

    public void setOpenOperatingFunds(FinancialCountIfc funds)
    {
        openOperatingFunds = funds;
    }

    public FinancialCountIfc getCloseOperatingFunds()
    {
        return closeOperatingFunds;
    }

    public void setCloseOperatingFunds(FinancialCountIfc funds)
    {
        closeOperatingFunds = funds;
    }
}
