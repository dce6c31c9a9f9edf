/*
 * Records the start time, end time and totals of one interval of a business day. Unlike Register
 * and Till, the totals start null, so callers must set them before reading. Only the start time
 * can be read back.
 */
package oracle.retail.stores.domain.financial;

import java.io.Serializable;

import oracle.retail.stores.domain.utility.EYSDate;

/**
 * A time interval with its totals; the totals stay null until set.
 */
public class TimeIntervalActivity implements TimeIntervalActivityIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected EYSDate startTime;
    protected EYSDate endTime;
    /**
     * Has no default value, so getTotals returns null until setTotals is called.
     */
    protected FinancialTotalsIfc totals;

    public EYSDate getStartTime()
    {
        return startTime;
    }

    public void setStartTime(EYSDate startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(EYSDate endTime)
    {
        this.endTime = endTime;
    }

    public FinancialTotalsIfc getTotals()
    {
        return totals;
    }

    public void setTotals(FinancialTotalsIfc totals)
    {
        this.totals = totals;
    }
}
