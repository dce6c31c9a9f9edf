/*
 * Declares an interval with settable start and end times and its financial totals. Only the start
 * time can be read back.
 */
package oracle.retail.stores.domain.financial;

import oracle.retail.stores.domain.utility.EYSDate;

/**
 * The financial totals of a time interval (such as an hour) of a business day.
 */
public interface TimeIntervalActivityIfc
{
    EYSDate getStartTime();

    void setStartTime(EYSDate startTime);

    void setEndTime(EYSDate endTime);

    /** @return the totals, or null when none were set */
    FinancialTotalsIfc getTotals();

    void setTotals(FinancialTotalsIfc totals);
}
