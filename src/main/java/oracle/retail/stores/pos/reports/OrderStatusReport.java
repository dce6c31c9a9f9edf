package oracle.retail.stores.pos.reports;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.order.OrderSummaryEntryIfc;
import oracle.retail.stores.domain.utility.EYSDate;

/**
 * Report for order summary entries of a given status.
 * 
 */
public class OrderStatusReport extends RegisterReport
{
    private static final long serialVersionUID = 6352481365279416962L;

    /**
        revision number
    **/
    public static final String revisionNumber = "$Revision: /main/15 $";

    /**
        summaryEntries - the order summary entries to report on
    **/
    protected OrderSummaryEntryIfc[] summaryEntries;

    /**
        status - order status to report on
    **/
    protected String status = null;

    // =========================================================================
    // Constructors
    // =========================================================================

    /**
        Constructor requires the report information for the store.
    **/
    public OrderStatusReport (OrderSummaryEntryIfc[] summaryEntries, EYSDate startDate, EYSDate endDate, String status)
    {
        // the entries
        this.summaryEntries = summaryEntries;
        // the status and date range of the report
        this.status = status;
        // The date range is stored on the base report; the entries are not filtered by it here.
        setStartDate (startDate);
        setEndDate (endDate);
        setDocumentType ("OrderStatusReport");
    }

    // =========================================================================
    // Methods
    // =========================================================================

    /**
        Gets the order summary entries
        @return summaryEntries
    **/
    public OrderSummaryEntryIfc[] getSummaryEntries()
    {
        return summaryEntries;
    }

    /**
        Get total amount for this report
        @return total amount
    **/
    public CurrencyIfc getTotalAmount()
    {
        // Stays null when there are no entries; otherwise the first amount read is the starting
        // value. The summing order does not change the result.
        CurrencyIfc total = null;

        // get array of order summary entries
        OrderSummaryEntryIfc[] entries = getSummaryEntries();
        // accumulate all order totals
        for (int i = (entries.length - 1); i >= 0; i--)
        {
            CurrencyIfc amount = entries[i].getOrderTotal();
            total = (total == null ? amount : total.add (amount));
        }

        return total;
    }

    /**
        Get total number of orders for this report
        @return total number of orders
    **/
    public int getTotalCount()
    {
        // The order count is the number of summary entries, with no check on their status.
        return (getSummaryEntries().length);
    }

    /**
     * Gets the status attribute of the OrderStatusReport object
     * 
     * @return The status value
     */
    public String getStatus()
    {
        return status;
    }

    // ---------------------------------------------------------------------
    /**
        Returns a string representation of this object.
        <P>
        @return String representation of object
    **/
    // ---------------------------------------------------------------------
    @Override
    public String toString()
    {
        // build result string
        StringBuilder strResult = new StringBuilder("Class:  OrderStatusReport (Revision ")
          .append(getRevisionNumber())
          .append(")")
          .append(hashCode());
        // return result
        return strResult.toString();
    }

    /**
        Revision number retriever.
        @return String representation of revision number
    **/
    @Override
    public String getRevisionNumber()
    {
        // Overridden so toString reports this class's revision rather than the base report's.
        return revisionNumber;
    }
}
