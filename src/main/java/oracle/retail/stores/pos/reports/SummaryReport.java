package oracle.retail.stores.pos.reports;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.commerceservices.common.currency.CurrencyTypeIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.StoreSafeReadDataTransaction;
import oracle.retail.stores.domain.financial.AbstractFinancialEntityIfc;
import oracle.retail.stores.domain.financial.FinancialCountIfc;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;
import oracle.retail.stores.domain.financial.ReconcilableCountIfc;
import oracle.retail.stores.domain.financial.StoreSafeIfc;
import oracle.retail.stores.foundation.manager.data.DataException;

import org.apache.log4j.Logger;

/**
 * Summary report
 *
 */
public class SummaryReport extends QueuedTransactionsReport
{
    private static final long serialVersionUID = -6999792375153031126L;

    /** revision number supplied by version control */
    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

    /**
     * logger
     */
    protected static final Logger logger = Logger.getLogger(SummaryReport.class);

    /** The financial entity object associated with the report */
    protected AbstractFinancialEntityIfc finEnt = null;

    /**
     * if entity is still open we must decide if till should be counted at report
     */
    protected boolean countTillAtClose = true;

    /** base currency country code */
    protected String baseCountryCode = DomainGateway.getBaseCurrencyInstance().getCountryCode();

    /** tender item comparator */
    private Comparator<FinancialCountTenderItemIfc> tenderItemComparator = null;

    /**
     * Store safe
     */
    protected StoreSafeIfc safe = null;
    /**
     * Report constructor.
     */
    public SummaryReport()
    {
        // With no entity, any method that reads finEnt fails until setFinancialEntity is called
        // with a non-null value.
        this(null);
    }

    /**
     * Constructor. Sets report type to "SummaryReport".
     *
     * @param afe The financial entity object associated with the report
     */
    public SummaryReport(AbstractFinancialEntityIfc afe)
    {
        super(QueuedTransactionsReport.getReportableQueuedTransactions(), "", "", "");
        finEnt = afe;
        // The document type is set after super() returns, so it replaces whatever the parent
        // constructor set.
        setDocumentType("SummaryReport");
        
    }

    /**
     * Sets the financial entity object.
     *
     * @param afe The financial entity to be reported on
     */
    public void setFinancialEntity(AbstractFinancialEntityIfc afe)
    {
        // A null argument is ignored and the previous entity stays in place.
        if (afe != null)
        {
            finEnt = afe;
            // if tenderItemComparator is defined, reset expected and entered
            // count
            if (tenderItemComparator != null)
            {
                // Re-sorting here keeps the new entity's counts in comparator order; before a
                // comparator is set the counts stay in their stored order.
                sortedExpectedAndEnteredCounts();
            }
        }
    }

    /**
     * Gets the financial entity object.
     *
     * @return The financial entity to be reported on
     */
    public AbstractFinancialEntityIfc getFinancialEntity()
    {
        return finEnt;
    }

    /**
     * Gets the tenders and tender totals for the financial entity.
     *
     * @return an array of tenders and their totals
     */
    public SummaryReportTender[] getTenders()
    {
        // Get the combined count of tenders

        ReconcilableCountIfc combinedCount = finEnt.getTotals().getCombinedCount();

        // Get the expected summary tender items and sort them
        FinancialCountTenderItemIfc[] expectedTenders =  combinedCount.getExpected().getSummaryTenderItems();
        // When no comparator has been set, Arrays.sort uses the items' natural ordering.
        Arrays.sort(expectedTenders, getTenderItemComparator());
        // Put expected and entered data into a super tender wrapper
        SummaryReportTender[] summaryTenders = new SummaryReportTender[expectedTenders.length];
        for (int i = expectedTenders.length - 1; i >= 0; i--)
        {
            // get current entered for the tender
            FinancialCountTenderItemIfc enteredTender = combinedCount.getEntered().getSummaryTenderItemByDescriptor(expectedTenders[i].getTenderDescriptor());

            if (enteredTender == null)
            {
                // When no summary item matches, this falls back to the entered tender item with
                // the same descriptor.
                enteredTender = combinedCount.getEntered().getTenderItem(expectedTenders[i].getTenderDescriptor(), false);
            }

            // Create new wrapper
            summaryTenders[i] = new SummaryReportTender(this, expectedTenders[i], enteredTender);
        }

        return summaryTenders;
    }


    /**
     * Gets the tender totals by currency for the financial entity.
     *
     * @return an array of tenders and their totals
     */
    public SummaryReportTender[] getTenderTotals()
    {
        // Get the combined count of tenders for tender reconciliation
        ReconcilableCountIfc combinedCount = finEnt.getTotals().getCombinedCountForTenderReconcile();

        // Get the expected and entered total tender items and sort them
        FinancialCountTenderItemIfc[] expectedTotals =  combinedCount.getExpected().getFinancialCountTenderTotalsByCurrency();
        FinancialCountTenderItemIfc[] enteredTotals = combinedCount.getEntered().getFinancialCountTenderTotalsByCurrency();
        // The loop below pairs entries by index, so both arrays need the same length and must sort
        // into the same tender order.
        Arrays.sort(expectedTotals, getTenderItemComparator());
        Arrays.sort(enteredTotals, getTenderItemComparator());
        // Put expected and entered data into a super tender wrapper
        SummaryReportTender[] summaryTenders = new SummaryReportTender[expectedTotals.length];
        for (int i = expectedTotals.length - 1; i >= 0; i--)
        {
            summaryTenders[i] = new SummaryReportTender(this, expectedTotals[i], enteredTotals[i]);
        }

        return summaryTenders;
    }

    /**
     * Gets the float opened.
     *
     * @return the float opened
     */
    public CurrencyIfc getFloatOpen()
    {
        CurrencyIfc floatAmt = DomainGateway.getBaseCurrencyInstance();
        FinancialCountTenderItemIfc[] tenders =
            finEnt.getTotals()
                .getStartingFloatCount()
                .getEntered()
                .getTenderItems();
        int len = tenders.length;
        for (int cnt = 0; cnt < len; cnt++)
        {
            // Only summary items are totalled; any other items in the count are skipped. With no
            // summary items the result is zero in base currency.
            if (tenders[cnt].isSummary())
            {
                // Add up totals for ALL tenders
                floatAmt = floatAmt.add(tenders[cnt].getAmountTotal());
            }
        }
        return floatAmt;
    }

    /**
     * Gets the float totals for a tender by the tender type
     *
     * @param  tenderType type int value
     * @return CurrencyIfc the float open amount
     */
    public CurrencyIfc getFloatOpen (int tenderType)
    {
        CurrencyIfc floatAmt = DomainGateway.getBaseCurrencyInstance();
        FinancialCountTenderItemIfc[] tenders =
            finEnt.getTotals()
                .getStartingFloatCount()
                .getEntered()
                .getTenderItems();
        int len = tenders.length;
        for (int cnt = 0; cnt < len; cnt++)
        {
            // The loop stops at the first summary item of this type, so only one matching item is
            // ever added.
            if (tenders[cnt].isSummary() && tenders[cnt].getTenderType() == tenderType)
            {
                floatAmt = floatAmt.add(tenders[cnt].getAmountTotal());
                break;
            }
        }
        return floatAmt;
    }

    /**
     * Gets the float closed.
     *
     * @return the float closed
     */
    public CurrencyIfc getFloatClose()
    {
        CurrencyIfc floatAmt = DomainGateway.getBaseCurrencyInstance();
        FinancialCountTenderItemIfc[] tenders = finEnt.getTotals().getEndingFloatCount().getEntered().getTenderItems();
        int len = tenders.length;
        for (int cnt = 0; cnt < len; cnt++)
        {
            if (tenders[cnt].isSummary())
            {
                // Add up totals for ALL tenders
                floatAmt = floatAmt.add(tenders[cnt].getAmountTotal());
            }
        }
        return floatAmt;
    }
    /**
     * Gets the float totals for a tender by the tender type
     *
     * @param  tenderType type int value
     * @return CurrencyIfc the float close amount
     */
    public CurrencyIfc getFloatClose (int tenderType)
    {
        CurrencyIfc floatAmt = DomainGateway.getBaseCurrencyInstance();
        FinancialCountTenderItemIfc[] tenders =
            finEnt.getTotals()
                .getEndingFloatCount()
                .getEntered()
                .getTenderItems();
        int len = tenders.length;
        for (int cnt = 0; cnt < len; cnt++)
        {
            if (tenders[cnt].isSummary() && tenders[cnt].getTenderType() == tenderType)
            {
                floatAmt = floatAmt.add(tenders[cnt].getAmountTotal());
                break;
            }
        }
        return floatAmt;
    }

    /**
     * Gets the overage or shortage of float.
     *
     * @return the float over/short
     */
    public CurrencyIfc getFloatOverShort()
    {
        return getFloatClose().subtract(getFloatOpen());
    }

    /**
     * Returns the beginning store safe amount
     *
     * @return the beginning store safe amount
     */
    public CurrencyIfc getSafeOpen()
    {
        CurrencyIfc startingSafeAmount = DomainGateway.getBaseCurrencyInstance();        
        // This local variable hides the cached field of the same name.
        StoreSafeIfc safe = getStoreSafe();       

        FinancialCountTenderItemIfc[] tenderItems = safe.getOpenOperatingFunds().getTenderItems();

        // Only amounts in are summed; amounts out in the operating funds are not used.
        for (int i=0; i < tenderItems.length; i++)
        {
            startingSafeAmount = startingSafeAmount.add(tenderItems[i].getAmountIn());
        }
        return startingSafeAmount;
    }

    /**
     * Returns the ending store safe amount
     *
     * @return the ending store safe amount
     */
    public CurrencyIfc getSafeClose()
    {
        CurrencyIfc endingSafeAmount = DomainGateway.getBaseCurrencyInstance();
         
        StoreSafeIfc safe = getStoreSafe();

        FinancialCountTenderItemIfc[] tenderItems = safe.getCloseOperatingFunds().getTenderItems();

        for (int i=0; i < tenderItems.length; i++)
        {
            endingSafeAmount = endingSafeAmount.add(tenderItems[i].getAmountIn());
        }

        return endingSafeAmount;
    }

    /**
     * Gets the overage or shortage of store safe.
     *
     * @return the safe over/short
     */
    public CurrencyIfc getSafeOverShort()
    {
        return getSafeClose().subtract(getSafeOpen());
    }

    /**
     * Get store safe information
     *
     * @return store safe
     */
    protected StoreSafeIfc getStoreSafe()
    {
        // The safe is read once and cached. A later change to the store ID or start date does not
        // reload it.
        if (safe == null)
        {          

            // If the read fails, this empty instance, with only the store and business day set,
            // answers this call only, and the next call reads again.
            safe = DomainGateway.getFactory().getStoreSafeInstance();
            StoreSafeReadDataTransaction ssrdt = null;

            try
            {
                ssrdt = (StoreSafeReadDataTransaction)DataTransactionFactory.create("persistence_StoreSafeReadDataTransaction");
                safe.setStoreID(super.getStoreID());
                // The business day comes from startDate, so setStartDate has to be called before
                // the first safe amount is requested.
                safe.setBusinessDay(super.startDate);
                safe = ssrdt.readStoreSafeTotals(safe);
            }
            catch (DataException e)
            {
                e.printStackTrace();
                logger.warn("Exception trying to read store safe" + e);
                StoreSafeIfc unread = safe;
                safe = null;
                return unread;
            }
        }

        return safe;
    }

    /**
     * Is the financial entity not open?
     *
     * @return true if financial entity is not open
     */
    public boolean isNotOpen()
    {
        // status 1 is open
        return finEnt.getStatus() != 1;
    }

    /**
     * Is the financial entity open?
     *
     * @return true if financial entity is open
     */
    public boolean isOpen()
    {
        // Status 1 is the open status, matching isNotOpen.
        return finEnt.getStatus() == 1;
    }

    /**
     * Does the till count count at close?
     *
     * @param countTillAtClose value of countTillAtClose attribute
     */
    public void setCountTillAtClose(boolean countTillAtClose)
    {
        this.countTillAtClose = countTillAtClose;
    }

    /**
     * Accessor for tender item comparator
     * @return tenderItemComparator
     */
    public Comparator<FinancialCountTenderItemIfc> getTenderItemComparator()
    {
        return tenderItemComparator;
    }

    /**
     * Set tender item comparator
     * This method will sort the expected and entered counts if the finEnt
     * is set prior to this method call.
     * @param comparator comparator
     */
    public void setTenderItemComparator(Comparator<FinancialCountTenderItemIfc> comparator)
    {
        // A null comparator is ignored and the previous one is kept.
        if (comparator != null)
        {
            CurrencyTypeIfc baseCurrency = DomainGateway.getBaseCurrencyType();
            ((FinancialCountTenderItemComparator)comparator).setBaseCurrencySortValue(baseCurrency);
            CurrencyTypeIfc[] currencyTypes = DomainGateway.getAlternateCurrencyTypes();
            ((FinancialCountTenderItemComparator)comparator).setCurrencySortValues(currencyTypes);
            tenderItemComparator = comparator;
           if(finEnt != null)
           {
               // Sorting here covers the case where the entity was set before the comparator;
               // setFinancialEntity covers the reverse order.
               sortedExpectedAndEnteredCounts();
           }
        }
    }

    /**
     * sort expect and entered counts
     */
    protected void sortedExpectedAndEnteredCounts()
    {
        getSortedCount(finEnt.getTotals().getCombinedCount().getEntered());
        // The entered items come from getCombinedCount() and the expected items from
        // getCombinedCount(false).
        getSortedCount(finEnt.getTotals().getCombinedCount(false).getExpected());
    }

    /**
     * Get sorted FinancialCount
     * @param cnt FinancialCount
     */
    protected void getSortedCount(FinancialCountIfc cnt)
    {
        FinancialCountTenderItemIfc[] fctiArray = cnt.getTenderItems();
        ArrayList<FinancialCountTenderItemIfc> fctiList = new ArrayList<FinancialCountTenderItemIfc>(fctiArray.length);
        fctiList.addAll(Arrays.asList(fctiArray));
        Collections.sort(fctiList, tenderItemComparator);
        // The list is the same size as the array, so toArray writes the sorted items back into
        // that same array.
        fctiList.toArray(fctiArray);
        // The sorted array is stored back on the count, so the count's own item order changes.
        cnt.setTenderItems(fctiArray);
    }
    
    /**
     * Returns a string representation of this object. <P>
     *
     * @return String representation of object
     */
    @Override
    public String toString()
    {
        // set up return string
        String strResult = "Class:  SummaryReport " +
        "(Revision " + getRevisionNumber() + ")" +
            hashCode();
        return(strResult);
    }

    /**
     * Retrieve the Revision Number
     *
     * @return String representing revision number of this file
     */
    @Override
    public String getRevisionNumber()
    {
        return (revisionNumber);
    }
}
