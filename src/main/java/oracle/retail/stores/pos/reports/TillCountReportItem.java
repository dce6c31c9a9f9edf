/*
 * Carries one report line's values as plain state. Nothing here computes them, so the amount stays
 * null and the count and fractions stay 0 until they are set.
 */
package oracle.retail.stores.pos.reports;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.commerceservices.common.currency.CurrencyTypeIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;
import oracle.retail.stores.domain.tender.TenderDescriptorIfc;

/**
 * A block of the till count report: a tender type with its denominations, sub types and totals
 * by currency, or a total line (an amount, no tender). Tender blocks sort by tender type after
 * the total lines; total lines sort by currency, base currency first.
 */
public class TillCountReportItem implements Comparable<TillCountReportItem>, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The owning report, whose comparator sorts the sub types; it must not be null when
     * getSubTypes is called.
     */
    protected TillCountReport report;
    protected TenderDescriptorIfc tenderDescriptor;
    protected FinancialCountTenderItemIfc[] denominations;
    protected List<FinancialCountTenderItemIfc> subTypes = new ArrayList<FinancialCountTenderItemIfc>();
    protected Map<String, CurrencyIfc> totals = new LinkedHashMap<String, CurrencyIfc>();
    protected CurrencyIfc amount;

    public TillCountReportItem(TillCountReport report)
    {
        this.report = report;
    }

    public TenderDescriptorIfc getTenderDescriptor()
    {
        return tenderDescriptor;
    }

    public void setTenderDescriptor(TenderDescriptorIfc tenderDescriptor)
    {
        this.tenderDescriptor = tenderDescriptor;
    }

    public FinancialCountTenderItemIfc[] getDenominations()
    {
        return denominations;
    }

    public void setDenominations(FinancialCountTenderItemIfc[] denominations)
    {
        this.denominations = denominations;
    }

    public void addSubType(FinancialCountTenderItemIfc item)
    {
        subTypes.add(item);
    }

    /** @return the sub types, sorted by the report's comparator or else in natural order */
    public FinancialCountTenderItemIfc[] getSubTypes()
    {
        FinancialCountTenderItemIfc[] items = subTypes.toArray(new FinancialCountTenderItemIfc[subTypes.size()]);
        // Sorts a fresh array on each call, so the list keeps insertion order; a null comparator
        // makes Arrays.sort use the items' natural order.
        Arrays.sort(items, report.getComparator());
        return items;
    }

    /** Adds the item's amount total to the total of its currency. */
    public void addTotal(FinancialCountTenderItemIfc item)
    {
        CurrencyIfc total = totals.get(item.getCurrencyCode());
        // The first item of a currency sets its total and later ones add to it: items of 10.00 and
        // 5.00 in one currency leave 15.00 under its code.
        totals.put(item.getCurrencyCode(), total == null ? item.getAmountTotal() : total.add(item.getAmountTotal()));
    }

    /** @return the totals by currency country code, in the order the currencies were added */
    public Map<String, CurrencyIfc> getTotals()
    {
        // Returns the map itself, so a caller's changes alter this item's totals.
        return totals;
    }

    public CurrencyIfc getAmount()
    {
        return amount;
    }

    public void setAmount(CurrencyIfc amount)
    {
        this.amount = amount;
    }

    public int compareTo(TillCountReportItem other)
    {
        // Total lines have tender type -1, so they sort before any tender block with a
        // non-negative type.
        int order = Integer.compare(tenderType(), other.tenderType());
        // Ties break on currency rank; two tender blocks of one type with no amount both rank 0
        // and compare equal.
        return order != 0 ? order : Integer.compare(currencyRank(), other.currencyRank());
    }

    /** The tender type, or -1 for a total line. */
    protected int tenderType()
    {
        return tenderDescriptor == null ? -1 : tenderDescriptor.getTenderType();
    }

    /** 0 for the base currency, then the alternate currencies in their order. */
    protected int currencyRank()
    {
        // A missing amount ranks with the base currency.
        if (amount == null || amount.getCountryCode().equals(DomainGateway.getBaseCurrencyInstance().getCountryCode()))
        {
            return 0;
        }
        CurrencyTypeIfc[] types = DomainGateway.getAlternateCurrencyTypes();
        for (int i = 0; i < types.length; i++)
        {
            if (amount.getCountryCode().equals(types[i].getCountryCode()))
            {
                return i + 1;
            }
        }
        // An unlisted currency ranks after all alternates: with two alternates, the second ranks 2
        // and an unlisted one 3.
        return types.length + 1;
    }
}
