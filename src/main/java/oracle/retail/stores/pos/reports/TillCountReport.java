package oracle.retail.stores.pos.reports;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.retail.stores.commerceservices.common.currency.CurrencyTypeIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialCountIfc;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;
import oracle.retail.stores.domain.tender.TenderDescriptorIfc;

/**
 * This report represents an attempt to print a report displaying
 * the details of a Start Float, Pickup, Loan, or Close operation
 * for a till or drawer.
 *
 * @see oracle.retail.stores.domain.tender.TenderLineItemIfc
 */
public class TillCountReport extends RegisterReport
{
    private static final long serialVersionUID = 7457320302988976094L;

    /**
     * Identifier for Start Float operation.
     */
    public static final int START_FLOAT = 0;
    /**
     * Identifier for End Float operation.
     */
    public static final int END_FLOAT = 1;
    /**
     * Identifier for Pickup operation.
     */
    public static final int PICKUP = 2;
    /**
     * Identifier for Loan operation.
     */
    public static final int LOAN = 3;
    /**
     * Identifier for Close operation.
     */
    public static final int CLOSE = 4;
    
    /**
     * This is the financial count of all tender items for the till.
     * @see FinancialCountTenderItemIfc
     */
    protected FinancialCountIfc count = null;

    /**
     * Comparator for sorting the count tenders. 
     * @see oracle.retail.stores.domain.financial.FinancialCountComparatorIfc  
     * 
     */
    protected FinancialCountTenderItemComparator comparator = null;
    
    /**
     * TillCountReportItem list
     */
    protected TillCountReportItem[] tillCountReportItems;
    
    /**
     * TillCountReportItem list
     */
    protected TillCountReportItem[] tillCountReportTotals;
    
    /**
     * Member variable to maintain count type of Start Float, Pickup, Loan, Close.
     */
    protected int countType = CLOSE;
    
    /**
     * Member variable to maintain id of the till.
     */
    protected String tillID = "";
    
    /**
     * TillCountReport constructor.
     */
    public TillCountReport()
    {
        setDocumentType("TillCountReport");
    }

    /**
     * Gets till count
     * @return FinancialCountIfc
     */
    public FinancialCountIfc getTillCount()
    {
        return count;
    }

    /**
     * Gets drawer count type - Start Float, Pickup, Loan, Close
     * @return int
     */
    public int getTillCountType()
    {
        return countType;
    }

    /**
     * Gets till id
     * @return String till id
     */
    public String getTillID()
    {
        return tillID;
    }

    /**
     * Sets till id
     * @param id till id.
     */
    public void setTillID(String id)
    {
        tillID = id;
    }

    /**
     * Sets till count
     * @param cnt
     */
    public void setTillCount(FinancialCountIfc cnt)
    {
        // A null count is ignored; the current count is kept.
        if (cnt != null)
        {
            count = cnt;
        }
    }

    /**
     * Sets count type - Start Float, Pickup, Loan, Close
     * @param type
     */
    public void setTillCountType(int type)
    {
        countType = type;
    }

    /**
     * Sets comparator object to sort the count tenders.
     * @param comparator FinancialCountTenderItemComparator
     * @see oracle.retail.stores.domain.financial.FinancialCountComparatorIfc
     * 
     */
    public void setComparator(FinancialCountTenderItemComparator comparator)
    {
        // A null comparator is ignored and the current one is kept.
        if (comparator != null)
        {
            // setup comparator sort values before accepting it
            CurrencyTypeIfc baseCurrency =DomainGateway.getBaseCurrencyType();
            // Sort values are read from DomainGateway when the comparator is set, so later
            // currency changes are not picked up. The comparator passed in is changed in place
            // before it is stored.
            comparator.setBaseCurrencySortValue(baseCurrency);
            CurrencyTypeIfc[] currencyTypes = DomainGateway.getAlternateCurrencyTypes();
            comparator.setCurrencySortValues(currencyTypes);
            this.comparator = comparator;
        }
    }

    /**
     * Gets comparator object to sort count tenders.
     * @return FinancialCountTenderItemComparator
     * @see oracle.retail.stores.domain.financial.FinancialCountComparatorIfc  
     * 
     */
    public FinancialCountTenderItemComparator getComparator()
    {
        return comparator;
    }
    
    /**
     * Returns the list of till count report items.
     * @return TillCountReportItem[] list of till count report items.
     */
    public TillCountReportItem[] getTillCountReportItems()
    {
    	// The items are built once and cached, so a later setTillCount or setComparator has no
    	// effect on them. The count must be set before the first call, because setTillCount
    	// ignores null and count starts as null.
    	if (tillCountReportItems == null)
    	{
    		// get summary tenders from count object
    		Map<String,TillCountReportItem> reportItems = new HashMap<String,TillCountReportItem>();
    		FinancialCountTenderItemIfc[] summaryTenders = count.getSummaryTenderItems(); 
    		for (int i = 0; i < summaryTenders.length; i++)
    		{
                // grab cloned tender item
                FinancialCountTenderItemIfc summaryTender = (FinancialCountTenderItemIfc) summaryTenders[i].clone();
                TenderDescriptorIfc td = summaryTender.getTenderDescriptor();

                // grab the already created report item for this tender type.
                TillCountReportItem reportItem = reportItems.get(Integer.toString(td.getTenderType()));            
                if ( reportItem == null)
                {
                	reportItem = new TillCountReportItem(this);
                	reportItem.setTenderDescriptor(td);
                	reportItems.put(Integer.toString(td.getTenderType()), reportItem);
                }
                
                // Tender type 0 - get the denominations and add them to the layout.
                if (td.getTenderType() == 0)
                {

                    // Denominations come from the detail items of the original count, not from the
                    // clone.
                    FinancialCountTenderItemIfc[] detailedTenders = count.getDetailTenderItemBySummaryDescription(td);
                    // When there are no detail items, the item's denominations stay unset.
                    if (detailedTenders != null)
                    {
                        reportItem.setDenominations(detailedTenders);
                    }
                }
                // Tender type 1 - add the sub type to the layout
                else if (td.getTenderType() == 1)
                {
                	reportItem.addSubType(summaryTender);
                }

                // Add the summary tender to the layout
                reportItem.addTotal(summaryTender);
    		}
    		// HashMap order is arbitrary, so the sort below is what makes the printed order
    		// repeatable. TillCountReportItem must be Comparable, or Arrays.sort throws
    		// ClassCastException.
    		tillCountReportItems = reportItems.values().toArray(new TillCountReportItem[reportItems.size()]);
    		Arrays.sort(tillCountReportItems);
    	}
    	return tillCountReportItems;
    }

	/**
	 * Returns the till count totals for the base currency and, for count
	 * types above End Float, for each alternate currency.
	 * @return TillCountReportItem[] list of totals
	 */
	public TillCountReportItem[] getTillCountReportTotals()
	{
	    // The totals are cached like the items, so changing the count type after the first call
	    // does not add or drop alternate currency totals.
	    if (tillCountReportTotals == null)
	    {
	    	// The capacity of two is only a starting size and grows with each alternate currency.
	    	List<TillCountReportItem> reportTotals = new ArrayList<TillCountReportItem>(2);
	    	
	    	//Add base country total
	    	String countryCode = DomainGateway.getBaseCurrencyInstance().getCountryCode();
	    	TillCountReportItem totals = new TillCountReportItem(this);
	    	// The base total is looked up by the country code of the base currency instance.
	    	totals.setAmount(count.getAmount(countryCode));
	    	reportTotals.add(totals);
	    	
	    	// Add multiple currency totals, if applicable
            if (getTillCountType() > END_FLOAT)
	    	{
	    	    // Only count types above END_FLOAT get alternate currency totals, which means
	    	    // PICKUP, LOAN and CLOSE among the defined types. START_FLOAT and END_FLOAT show
	    	    // only the base currency.
	    	    CurrencyTypeIfc altCurrencies[] = DomainGateway.getAlternateCurrencyTypes();
	    	    for (int i = 0; i < altCurrencies.length; i++)
	    	    {
	    	        String altCountryCode = altCurrencies[i].getCountryCode();
		    	    totals = new TillCountReportItem(this);
		    	    totals.setAmount(count.getAmount(altCountryCode));
		    	    reportTotals.add(totals);
	    	    }
	    	}
	        tillCountReportTotals = reportTotals.toArray(new TillCountReportItem[reportTotals.size()]);
    		// After sorting, the base currency total is not guaranteed to stay first.
    		Arrays.sort(tillCountReportTotals);
	    }
	    return tillCountReportTotals;
	}
}
