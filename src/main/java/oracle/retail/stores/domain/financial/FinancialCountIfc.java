/*
 * Declares a count of tenders that keeps summary items (one per tender) and detail items side by
 * side. Callers can look items up by tender descriptor, group the summary items by currency, and
 * total them for one country.
 */
package oracle.retail.stores.domain.financial;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.tender.TenderDescriptorIfc;

/**
 * A count of tenders: summary items (one per tender) and detail items (such as the
 * denominations of cash), each with its tender descriptor.
 */
public interface FinancialCountIfc
{
    /**
     * Returns the summary and detail items together in one array.
     */
    FinancialCountTenderItemIfc[] getTenderItems();

    /**
     * Replaces every item at once. FinancialTotals.withTendersOf builds its padded copies through
     * this setter.
     */
    void setTenderItems(FinancialCountTenderItemIfc[] items);

    /**
     * Returns only the summary items, the ones whose isSummary is true.
     */
    FinancialCountTenderItemIfc[] getSummaryTenderItems();

    /** @return the summary item of the tender, or null */
    FinancialCountTenderItemIfc getSummaryTenderItemByDescriptor(TenderDescriptorIfc descriptor);

    /** @return the first item of the tender that is (summary true) or is not a summary item, or null */
    FinancialCountTenderItemIfc getTenderItem(TenderDescriptorIfc descriptor, boolean summary);

    /** @return the detail items of the tender, or null when it has none */
    FinancialCountTenderItemIfc[] getDetailTenderItemBySummaryDescription(TenderDescriptorIfc descriptor);

    /** @return one item per currency, adding up the summary items of that currency */
    FinancialCountTenderItemIfc[] getFinancialCountTenderTotalsByCurrency();

    /** @return the total of the summary items in the currency of the country */
    CurrencyIfc getAmount(String countryCode);
}
