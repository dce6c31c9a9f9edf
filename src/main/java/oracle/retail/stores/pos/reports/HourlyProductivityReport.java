package oracle.retail.stores.pos.reports;

import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialTotals;
import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.financial.TimeIntervalActivity;
import oracle.retail.stores.domain.financial.TimeIntervalActivityIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.pos.manager.ifc.UtilityManagerIfc;

/**
 * Generate the Hourly Productivity report. Extends register report, and creates
 * an array of HourlyProductivityReportItem objects, representing each hour of
 * the report's day for given data set.
 */
public class HourlyProductivityReport extends RegisterReport
{
    private static final long serialVersionUID = 7466382218958977139L;

    /** Intervals used to create the report items. */
    protected TimeIntervalActivityIfc[] intervals;
    /** The array of report items which make up the report. */
    protected HourlyProductivityReportItem[] reportItems;
    /** Total report line for net income. */
    protected HourlyProductivityReportItem totalNetReportItem;
    /** Net sales amount total. */
    protected CurrencyIfc totalNetSalesTransAmount;
    /** Net sales transaction count total. */
    protected int totalNetSalesTransCount;
    /** Total report line for returns. */
    protected HourlyProductivityReportItem totalReturnsReportItem;
    /** Total report line for sales. */
    protected HourlyProductivityReportItem totalSalesReportItem;
    
	/**
     * Utility manager.
     */
    protected transient UtilityManagerIfc utility = null; 

    /**
     * Default constructor.
     */
    public HourlyProductivityReport()
    {
        // Passing null skips all totals and items; they are built only once setTimeActivity
        // receives a non-empty array.
        this(null);
    }

    /**
     * Build an HourlyProductivityReport from an array of intervals.
     * 
     * @param intvl The intervals
     */
    public HourlyProductivityReport(TimeIntervalActivityIfc[] intvl)
    {
        // Totals and report items are computed here, so the intervals must be set before the
        // document type.
        setTimeActivity(intvl);
        setDocumentType("HourlyProductivityReport");
    }

    /**
     * Retrieve the current day for the report.
     * 
     * @return EYSDate Which day this report is for.
     */
    public EYSDate getCurrentDay()
    {
        // Returns null when there are no intervals; otherwise the report day is the first
        // interval's start.
        if (intervals != null && intervals.length > 0)
        {
            return (intervals[0].getStartTime());
        }
        return null;
    }

    /**
     * Retrieve the report items for this object.
     * 
     * @return HourlyProductivityReportItem[] Report items.
     */
    public HourlyProductivityReportItem[] getReportItems()
    {
        if (reportItems == null && getCurrentDay() != null)
        {
            // Items are built on first request, using the first interval's start as the report
            // day. Without intervals the report has no items.
            createReportItems(intervals[0].getStartTime());
        }
        ArrayList<HourlyProductivityReportItem> reportItemsList = new ArrayList<HourlyProductivityReportItem>();
        // Null slots are dropped; each call returns a new array holding only the built items.
        for (int i = 0; reportItems != null && i < reportItems.length; i++)
        {
            if (reportItems[i] != null)
                reportItemsList.add(reportItems[i]);
        }

        HourlyProductivityReportItem[] items = new HourlyProductivityReportItem[reportItemsList.size()];
        items = reportItemsList.toArray(items);

        return items;
    }

    /**
     * Obtain array of TimeIntervlObjects used to create report items.
     * 
     * @return TimeIntervalActivityIfc[] the time objects.
     */
    public TimeIntervalActivityIfc[] getTimeActivity()
    {
        return (intervals);
    }

    /**
     * Return net total report item.
     * 
     * @return HourlyProductivityReportItem
     */
    public HourlyProductivityReportItem getTotalNet()
    {
        if (totalNetReportItem == null && getCurrentDay() != null)
        {
            // Builds the net total line only; the sales and returns lines are built by
            // createReportItems. Without intervals there is no net total line.
            calcTotals(intervals[0].getStartTime());
        }
        return totalNetReportItem;
    }

    /**
     * Returns returns total report item.
     * 
     * @return HourlyProductivityReportItem
     */
    public HourlyProductivityReportItem getTotalReturns()
    {
        // Null until createReportItems has run.
        return totalReturnsReportItem;
    }

    /**
     * Returns sales total report item.
     * 
     * @return HourlyProductivityReportItem
     */
    public HourlyProductivityReportItem getTotalSales()
    {
        // Null until createReportItems has run.
        return totalSalesReportItem;
    }

    /**
     * Sets the time interval activity intervals and initializes all totals.
     * 
     * @param intvl
     */
    public void setTimeActivity(TimeIntervalActivityIfc[] intvl)
    {
        // The array is kept as given, and later steps write end times and totals back into its
        // elements.
        intervals = intvl;
        if (intervals != null && intervals.length > 0)
        {
            EYSDate currentDay = intervals[0].getStartTime();
            // calcTotals must run before createReportItems, because each item's percentages divide
            // by the net totals it sets.
            calcTotals(currentDay);
            createReportItems(currentDay);
        }
    }

    /**
     * Calculate totals for a given day
     * 
     * @param currentDay Day to calculate totals for.
     */
    protected void calcTotals(EYSDate currentDay)
    {
        int len = intervals.length;
        FinancialTotalsIfc totals = null;
        // Initialize totals
        totalNetSalesTransCount = 0;
        totalNetSalesTransAmount = null;
        for (int i = 0; i < len; i++)
        {
            // Only intervals whose start has the same getDay() value as the report day are summed.
            if (intervals[i].getStartTime().getDay() == currentDay.getDay())
            {
                totals = intervals[i].getTotals();
                totalNetSalesTransCount += totals.getCountNetTransactionSales();
                // The first matching amount is the starting value, so the running total never
                // mixes in a separate zero instance.
                if (totalNetSalesTransAmount == null)
                    totalNetSalesTransAmount = totals.getAmountNetTransactionSales();
                else
                    totalNetSalesTransAmount = totalNetSalesTransAmount.add(totals.getAmountNetTransactionSales());
            }
        }
        // If no interval matched, a base currency instance is used so the net total is never null.
        if (totalNetSalesTransAmount == null)
        {
            totalNetSalesTransAmount = DomainGateway.getBaseCurrencyInstance();
        }

        totalNetReportItem = new HourlyProductivityReportItem();
        totalNetReportItem.setNetAmount(totalNetSalesTransAmount);
        totalNetReportItem.setNetCount(totalNetSalesTransCount);
    }

    /**
     * Create the array of HourlyProductivityReportItems for a given day.
     * 
     * @param currentDay Day to print
     */
    protected void createReportItems(EYSDate currentDay)
    {
        // Running sums for the sales and returns total lines, filled hour by hour in the loop
        // below.
        CurrencyIfc totalSalesAmt = DomainGateway.getBaseCurrencyInstance();
        int totalSalesCount = 0;
        CurrencyIfc totalReturnAmt = DomainGateway.getBaseCurrencyInstance();
        int totalReturnsCount = 0;
        TimeIntervalActivityIfc intvl = null;
        int len = 0;

        if (intervals != null)
        {
            len = intervals.length;
        }

        // Assuming intervals are already in sorted order
        // zero sales are not part of intervals if there are no sales in a 
        // particular hour
        int maxHour = intervals[len-1].getStartTime().getHour(); 
        // Relies on the intervals being sorted by start time: the first gives the lowest hour and
        // the last the highest.
        int minHour = intervals[0].getStartTime().getHour(); 
        
        // Hours that have recorded activity; any hour between minHour and maxHour not in this list
        // gets an empty padded interval.
        List<Integer>productivityHours = captureProductivityHours(intervals);
        
        // The result is indexed by hour of day, with length maxHour + 1; slots below minHour stay
        // null.
        TimeIntervalActivityIfc[] cumulativeIntervals = generateCumulativeHourlySales(intervals,minHour,maxHour,productivityHours);

        // len is now maxHour + 1, so the loop below covers hours minHour through maxHour.
        len = cumulativeIntervals.length;

        // one report item per hour from minHour through maxHour
        reportItems = new HourlyProductivityReportItem[len-minHour];
        // i walks hour slots and j walks report items. For minHour 9 and maxHour 17, len is 18,
        // there are 9 items, and hours 9..17 map to j 0..8.
        int i = minHour;
        int j = 0;
        while (i < len)
        {
        	intvl = cumulativeIntervals[i];

        	reportItems[j] = new HourlyProductivityReportItem(intvl);

        	FinancialTotalsIfc ft = intvl.getTotals();
            // Padded hours have no totals; an empty FinancialTotals is stored back so later
            // readers of the interval see non-null totals.
            if (ft == null)
            {
                ft = new FinancialTotals();
            }
            intvl.setTotals(ft);

            CurrencyIfc salesAmt = ft.getAmountGrossTransactionSales();
            int salesCount = ft.getCountGrossTransactionSales();
            CurrencyIfc returnsAmt = ft.getAmountGrossTransactionReturns();
            int returnsCount = ft.getCountGrossTransactionReturns();
            // An hour's net is gross sales minus gross returns, e.g. 7 sales and 2 returns give a
            // net count of 5.
            reportItems[j].setNetAmount(salesAmt.subtract(returnsAmt));
            reportItems[j].setNetCount(salesCount - returnsCount);

            totalSalesAmt = totalSalesAmt.add(salesAmt);
            totalSalesCount += salesCount;
            totalReturnAmt = totalReturnAmt.add(returnsAmt);
            totalReturnsCount += returnsCount;

            // Calculate the percentage over the net total.
            if (totalNetSalesTransCount > 0)
            {
                // Percentages are fractions of the day's net totals, e.g. 5 of 20 transactions
                // gives 0.25. They are left unset when the day has no net transactions.
                reportItems[j].setCountPercentage((double)reportItems[j].getNetCount() / (double)totalNetSalesTransCount);
                reportItems[j].setAmountPercentage(reportItems[j].getNetAmount().getDoubleValue() / totalNetSalesTransAmount.getDoubleValue());
            }


            i++;
            j++;
        }

        // The sales and returns total lines sum gross values over every hour slot, padded hours
        // included.
        totalSalesReportItem = new HourlyProductivityReportItem();
        totalSalesReportItem.setNetAmount(totalSalesAmt);
        totalSalesReportItem.setNetCount(totalSalesCount);

        totalReturnsReportItem = new HourlyProductivityReportItem();
        totalReturnsReportItem.setNetAmount(totalReturnAmt);
        totalReturnsReportItem.setNetCount(totalReturnsCount);
    }

    /** Captures the productivity hours during which sales have 
     * have been made(at least once during the business day)
     * @param intervals
     * @return the start hour of each interval
     */
    private List<Integer> captureProductivityHours(TimeIntervalActivityIfc intervals[])
    {
    	// One entry per interval in the same order, so an hour appears once per interval that
    	// starts in it.
    	List<Integer> prodHours = new ArrayList<Integer>(intervals.length);

    	for(TimeIntervalActivityIfc timeIntervalActivity:intervals)
    	{
    		prodHours.add(timeIntervalActivity.getStartTime().getHour());  
    	}
    	return prodHours;
    }
    /** The following pads the hours that have no sales data which is 
     * needed for accounting and reporting of time interval activities
     * The are not aggregated and reflect time periods in a business day 
     * during when sales have been recorded. 
     * @param intervals 
     * @param minHour
     * @param maxhour
     * @param productivityHours
     * @return the activities indexed by hour
     */
    private TimeIntervalActivityIfc[] generateCumulativeHourlySales(
    		TimeIntervalActivityIfc[] intervals, int minHour, int maxhour,List<Integer> productivityHours) {
		
    	// Indexed by hour of day so that slot i is hour i.
    	TimeIntervalActivityIfc[] activitys = new TimeIntervalActivity[maxhour+1];
    	int j = 0;
    	EYSDate date = null;
    	EYSDate endTime =null;
    	for(int i=minHour;i<=maxhour;i++)
    	{
    		// j advances only when an hour has data. This keeps j aligned with the sorted
    		// intervals only while each hour has at most one interval.
    		if(productivityHours.contains(i))
    		{
    				// The start time is cloned so that setting minute 59 changes only the end
    				// time, not the interval's start.
    				date = (EYSDate) intervals[j].getStartTime().clone();
           	    	date.setMinute(59);
           	    	intervals[j].setEndTime(date);
        			activitys[i] =  intervals[j];
        			j++;
    		}
    		else
    		{
    				// At i = minHour the branch above always runs, because minHour comes from the
    				// first interval. So slot i - 1 is always filled when a gap hour is padded.
    				activitys[i] = new TimeIntervalActivity();
    			 	date = (EYSDate) activitys[i-1].getStartTime().clone();
    				date.setHour(i);
    				date.setMinute(0);
    				activitys[i].setStartTime(date);
    				
    				endTime = (EYSDate) activitys[i-1].getStartTime().clone();
    				endTime.setHour(i);
    				endTime.setMinute(59);
    				activitys[i].setEndTime(endTime);
    		}
    	}
		return activitys;
	}

	/**
     * This formats the string containing the negative numbers. Adds () around
     * it and removes the -.
     * 
     * @param negativeNumber
     */
    protected String formatNegativeNumbers(String negativeNumber)
    {
        // Only a leading minus sign triggers the change, e.g. "-12.50" becomes "(12.50)". Null and
        // non-negative strings come back unchanged.
        if (negativeNumber != null && negativeNumber.startsWith("-"))
        {
            negativeNumber = negativeNumber.replaceFirst("-", "(");
            negativeNumber = negativeNumber.concat(")");

        }
        return negativeNumber;
    }

}
