/*
 * Models one till count report block and decides its print position. Sub types are kept in
 * insertion order and sorted on each read with the owning report's comparator, while per-currency
 * totals accumulate in insertion order. Ordering compares tender type first, then ranks the
 * amount's currency against the base and alternate currencies, which are read from DomainGateway
 * on every comparison.
 */
package oracle.retail.stores.pos.reports;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.financial.TimeIntervalActivityIfc;

/**
 * A line of the hourly productivity report: an hour (none for the total lines), its net amount
 * and count and their fractions of the day's net totals.
 */
public class HourlyProductivityReportItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The interval is stored as the passed reference.
     */
    protected TimeIntervalActivityIfc interval;
    /**
     * A currency object, not a number, so a new line holds null here rather than a zero amount.
     */
    protected CurrencyIfc netAmount;
    protected int netCount;
    /**
     * Stored as given: nothing checks that the fractions lie between 0 and 1 or agree with the
     * amount and count.
     */
    protected double countPercentage;
    protected double amountPercentage;

    public HourlyProductivityReportItem()
    {
        // Delegates so both constructors share one assignment, leaving the interval null.
        this(null);
    }

    public HourlyProductivityReportItem(TimeIntervalActivityIfc interval)
    {
        // Kept as the passed reference; nothing here copies or checks it.
        this.interval = interval;
    }

    public TimeIntervalActivityIfc getInterval()
    {
        return interval;
    }

    public CurrencyIfc getNetAmount()
    {
        return netAmount;
    }

    public void setNetAmount(CurrencyIfc netAmount)
    {
        this.netAmount = netAmount;
    }

    public int getNetCount()
    {
        return netCount;
    }

    public void setNetCount(int netCount)
    {
        this.netCount = netCount;
    }

    /** @return the net count as a fraction of the day's net count, e.g. 0.25 */
    public double getCountPercentage()
    {
        return countPercentage;
    }

    public void setCountPercentage(double countPercentage)
    {
        this.countPercentage = countPercentage;
    }

    /** @return the net amount as a fraction of the day's net amount */
    public double getAmountPercentage()
    {
        return amountPercentage;
    }

    public void setAmountPercentage(double amountPercentage)
    {
        this.amountPercentage = amountPercentage;
    }
}
