/*
 * Holds the amounts and numbers of items that went into and out of one tender of a count, keyed by
 * a tender descriptor whose type, sub type and country code it exposes. An item starts at zero in
 * its tender's currency, can absorb other items through add, and nets out through getAmountTotal.
 * compareTo sorts by tender type, then currency, then sub type. clone gives a shallow copy.
 */
package oracle.retail.stores.domain.financial;

import java.io.Serializable;
import java.util.Comparator;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.tender.TenderDescriptor;
import oracle.retail.stores.domain.tender.TenderDescriptorIfc;

/**
 * A tender of a financial count; a summary item unless set otherwise.
 */
public class FinancialCountTenderItem implements FinancialCountTenderItemIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Sorts by tender type first, then by currency code, then by sub type. Null codes sort first,
     * so a tender with no sub type compares without throwing. For example, type 0 with a null sub
     * type comes before type 0 with sub type "X".
     */
    private static final Comparator<FinancialCountTenderItemIfc> ORDER =
        Comparator.comparingInt(FinancialCountTenderItemIfc::getTenderType)
            .thenComparing(FinancialCountTenderItemIfc::getCurrencyCode, Comparator.nullsFirst(Comparator.naturalOrder()))
            .thenComparing(FinancialCountTenderItemIfc::getTenderSubType, Comparator.nullsFirst(Comparator.naturalOrder()));

    protected TenderDescriptorIfc tenderDescriptor;
    protected String description = "";
    /**
     * New items count as summary items. A detail item must be marked with setSummary(false).
     */
    protected boolean summary = true;
    protected CurrencyIfc amountIn;
    protected CurrencyIfc amountOut;
    protected int numberItemsIn;
    protected int numberItemsOut;

    /** Creates a base currency cash item with zero amounts. */
    public FinancialCountTenderItem()
    {
        // Delegates to the descriptor constructor, so the zero amounts come from the same currency
        // lookup as for any other tender.
        this(new TenderDescriptor(0, null, DomainGateway.getBaseCurrencyInstance().getCountryCode()));
    }

    /** Creates an item of the tender with zero amounts in the tender's currency. */
    public FinancialCountTenderItem(TenderDescriptorIfc descriptor)
    {
        tenderDescriptor = descriptor;
        // Asks the gateway for a zero amount in the tender's country. If the gateway returns null
        // for that code, the base currency instance is used instead.
        CurrencyIfc zero = DomainGateway.getAlternateCurrencyInstance(descriptor.getCountryCode());
        amountIn = zero != null ? zero : DomainGateway.getBaseCurrencyInstance();
        // Both amounts start as the same zero instance.
        amountOut = amountIn;
    }

    /** Adds the amounts and numbers of items of another item to this one. */
    public void add(FinancialCountTenderItemIfc item)
    {
        // Adds the other item's amounts and counts field by field. Neither the tender nor the
        // currency of the other item is checked, so the caller decides which items belong
        // together.
        amountIn = amountIn.add(item.getAmountIn());
        amountOut = amountOut.add(item.getAmountOut());
        numberItemsIn += item.getNumberItemsIn();
        numberItemsOut += item.getNumberItemsOut();
    }

    public TenderDescriptorIfc getTenderDescriptor()
    {
        return tenderDescriptor;
    }

    public void setTenderDescriptor(TenderDescriptorIfc tenderDescriptor)
    {
        this.tenderDescriptor = tenderDescriptor;
    }

    public int getTenderType()
    {
        // Reads through the descriptor, so this getter and the two below throw
        // NullPointerException if the descriptor was set to null.
        return tenderDescriptor.getTenderType();
    }

    public String getTenderSubType()
    {
        return tenderDescriptor.getTenderSubType();
    }

    public String getCurrencyCode()
    {
        // Returns the descriptor's country code, which is what identifies the currency here.
        return tenderDescriptor.getCountryCode();
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public boolean isSummary()
    {
        return summary;
    }

    public void setSummary(boolean summary)
    {
        this.summary = summary;
    }

    public CurrencyIfc getAmountIn()
    {
        return amountIn;
    }

    public void setAmountIn(CurrencyIfc amountIn)
    {
        this.amountIn = amountIn;
    }

    public CurrencyIfc getAmountOut()
    {
        return amountOut;
    }

    public void setAmountOut(CurrencyIfc amountOut)
    {
        this.amountOut = amountOut;
    }

    public CurrencyIfc getAmountTotal()
    {
        // Computed on each call and never stored. For example, 100.00 in and 30.00 out gives
        // 70.00.
        return amountIn.subtract(amountOut);
    }

    public int getNumberItemsIn()
    {
        return numberItemsIn;
    }

    public void setNumberItemsIn(int numberItemsIn)
    {
        this.numberItemsIn = numberItemsIn;
    }

    public int getNumberItemsOut()
    {
        return numberItemsOut;
    }

    public void setNumberItemsOut(int numberItemsOut)
    {
        this.numberItemsOut = numberItemsOut;
    }

    public int compareTo(FinancialCountTenderItemIfc other)
    {
        // Returns 0 when tender type, currency and sub type all match, even if the amounts or the
        // summary flag differ. A sorted set would therefore treat such items as duplicates.
        return ORDER.compare(this, other);
    }

    public Object clone()
    {
        try
        {
            // Object.clone is shallow: the copy shares the descriptor and currency objects with
            // the original.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot be reached, because the interface extends Cloneable.
            throw new AssertionError(e);
        }
    }
}
