/*
 * Keeps a list of tender items, each either a summary or a detail item. It answers lookups by
 * descriptor and summary flag, and builds per-currency totals from the summary items. Matching
 * uses TenderDescriptorIfc.equals. Returned arrays are new, but the items in them are shared with
 * this count.
 */
package oracle.retail.stores.domain.financial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.tender.TenderDescriptor;
import oracle.retail.stores.domain.tender.TenderDescriptorIfc;

/**
 * A count of tender items; two items belong to the same tender when their descriptors are equal.
 */
public class FinancialCount implements FinancialCountIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Insertion order is kept, and every lookup scans front to back, so the first matching item
     * wins.
     */
    protected List<FinancialCountTenderItemIfc> tenderItems = new ArrayList<FinancialCountTenderItemIfc>();

    public FinancialCountTenderItemIfc[] getTenderItems()
    {
        return tenderItems.toArray(new FinancialCountTenderItemIfc[tenderItems.size()]);
    }

    public void setTenderItems(FinancialCountTenderItemIfc[] items)
    {
        // Copies the array into a new list; a null array throws NullPointerException.
        tenderItems = new ArrayList<FinancialCountTenderItemIfc>(Arrays.asList(items));
    }

    public FinancialCountTenderItemIfc[] getSummaryTenderItems()
    {
        List<FinancialCountTenderItemIfc> list = new ArrayList<FinancialCountTenderItemIfc>();
        for (FinancialCountTenderItemIfc item : tenderItems)
        {
            if (item.isSummary())
            {
                list.add(item);
            }
        }
        return list.toArray(new FinancialCountTenderItemIfc[list.size()]);
    }

    public FinancialCountTenderItemIfc getSummaryTenderItemByDescriptor(TenderDescriptorIfc descriptor)
    {
        return getTenderItem(descriptor, true);
    }

    /**
     * Returns the first item whose summary flag equals summary and whose descriptor equals the
     * given one, or null when none does.
     */
    public FinancialCountTenderItemIfc getTenderItem(TenderDescriptorIfc descriptor, boolean summary)
    {
        for (FinancialCountTenderItemIfc item : tenderItems)
        {
            if (item.isSummary() == summary && item.getTenderDescriptor().equals(descriptor))
            {
                return item;
            }
        }
        return null;
    }

    public FinancialCountTenderItemIfc[] getDetailTenderItemBySummaryDescription(TenderDescriptorIfc descriptor)
    {
        List<FinancialCountTenderItemIfc> list = new ArrayList<FinancialCountTenderItemIfc>();
        for (FinancialCountTenderItemIfc item : tenderItems)
        {
            if (!item.isSummary() && item.getTenderDescriptor().equals(descriptor))
            {
                list.add(item);
            }
        }
        // Unlike getSummaryTenderItems, no match gives null rather than an empty array, so callers
        // must check for null.
        return list.isEmpty() ? null : list.toArray(new FinancialCountTenderItemIfc[list.size()]);
    }

    /**
     * The totals are cash items (tender type 0) of their currency, so a base currency total
     * takes the float adjustments of base currency cash.
     */
    public FinancialCountTenderItemIfc[] getFinancialCountTenderTotalsByCurrency()
    {
        // The LinkedHashMap keeps one total per currency code in order of first appearance. For
        // example, summary items in USD, EUR and USD give two totals, USD first, with USD built
        // from two items.
        Map<String, FinancialCountTenderItem> totals = new LinkedHashMap<String, FinancialCountTenderItem>();
        for (FinancialCountTenderItemIfc item : getSummaryTenderItems())
        {
            FinancialCountTenderItem total = totals.get(item.getCurrencyCode());
            if (total == null)
            {
                // A total is a cash-type item (tender type 0) whose description is the currency
                // code.
                total = new FinancialCountTenderItem(new TenderDescriptor(0, null, item.getCurrencyCode()));
                total.setDescription(item.getCurrencyCode());
                totals.put(item.getCurrencyCode(), total);
            }
            total.add(item);
        }
        return totals.values().toArray(new FinancialCountTenderItemIfc[totals.size()]);
    }

    public CurrencyIfc getAmount(String countryCode)
    {
        // Built fresh on each call, so nothing carries over between calls. Only summary items with
        // exactly this currency code are added, and a null countryCode throws NullPointerException
        // once any item is checked.
        FinancialCountTenderItem total = new FinancialCountTenderItem(new TenderDescriptor(0, null, countryCode));
        for (FinancialCountTenderItemIfc item : tenderItems)
        {
            if (item.isSummary() && countryCode.equals(item.getCurrencyCode()))
            {
                total.add(item);
            }
        }
        return total.getAmountTotal();
    }
}
