/*
 * Declares the safe for one store and business day. Its opening and closing operating funds are
 * read and replaced as whole counts.
 */
package oracle.retail.stores.domain.financial;

import oracle.retail.stores.domain.utility.EYSDate;

/**
 * The store safe of a store and business day, with its opening and closing operating funds.
 */
public interface StoreSafeIfc
{
    String getStoreID();

    void setStoreID(String storeID);

    EYSDate getBusinessDay();

    void setBusinessDay(EYSDate businessDay);

    FinancialCountIfc getOpenOperatingFunds();

    void setOpenOperatingFunds(FinancialCountIfc funds);

    FinancialCountIfc getCloseOperatingFunds();

    void setCloseOperatingFunds(FinancialCountIfc funds);
}
