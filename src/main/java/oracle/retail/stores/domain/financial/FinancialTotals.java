/*
 * Holds the financial totals of a register, till or interval as settable amounts, units and
 * counts. Gross and net transaction figures are derived from the taxable and non-taxable parts on
 * every call, so they always follow the latest setter. It also owns three reconcilable counts.
 * getCombinedCount(true) builds a new pair in which the entered and expected counts are each
 * padded with zero summary items for tenders that only the other side has. This lets a reconcile
 * match them tender by tender without changing the stored combined count.
 */
package oracle.retail.stores.domain.financial;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;

/**
 * Financial totals; amounts start at zero in the base currency, and the float and combined
 * counts start empty.
 */
public class FinancialTotals implements FinancialTotalsIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Every amount starts as a base currency value from the gateway, so the derived getters work
     * before any setter is called.
     */
    protected CurrencyIfc amountGrossTaxableItemSales = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountGrossNonTaxableItemSales = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountTaxTransactionSales = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountGrossTaxableItemReturns = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountGrossNonTaxableItemReturns = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountTaxTransactionReturns = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountGrossTaxableTransactionSales = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountGrossNonTaxableTransactionSales = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountGrossTaxableTransactionReturns = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountGrossNonTaxableTransactionReturns = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountTransactionDiscounts = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountItemDiscounts = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountPostVoids = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountLineVoids = DomainGateway.getBaseCurrencyInstance();
    protected CurrencyIfc amountCancelledTransactions = DomainGateway.getBaseCurrencyInstance();
    /**
     * Units are BigDecimal, so fractional quantities are kept. They start at zero.
     */
    protected BigDecimal unitsGrossTaxableItemSales = BigDecimal.ZERO;
    protected BigDecimal unitsGrossNonTaxableItemSales = BigDecimal.ZERO;
    protected BigDecimal unitsGrossTaxableItemReturns = BigDecimal.ZERO;
    protected BigDecimal unitsGrossNonTaxableItemReturns = BigDecimal.ZERO;
    protected BigDecimal unitsLineVoids = BigDecimal.ZERO;
    /**
     * Counts start at 0. The gross and net count getters add and subtract them.
     */
    protected int countGrossTaxableTransactionSales;
    protected int countGrossNonTaxableTransactionSales;
    protected int countGrossTaxableTransactionReturns;
    protected int countGrossNonTaxableTransactionReturns;
    protected int numberTransactionDiscounts;
    protected int numberItemDiscounts;
    protected int numberPostVoids;
    protected int numberCancelledTransactions;
    /**
     * Each count starts as a fresh empty pair owned by this object. The getters return these
     * objects by reference, so callers fill them in place.
     */
    protected ReconcilableCountIfc startingFloatCount = new ReconcilableCount();
    protected ReconcilableCountIfc endingFloatCount = new ReconcilableCount();
    protected ReconcilableCountIfc combinedCount = new ReconcilableCount();

    public void setAmountGrossTaxableItemSales(CurrencyIfc value)
    {
        amountGrossTaxableItemSales = value;
    }

    public void setAmountGrossNonTaxableItemSales(CurrencyIfc value)
    {
        amountGrossNonTaxableItemSales = value;
    }

    public void setAmountTaxTransactionSales(CurrencyIfc value)
    {
        amountTaxTransactionSales = value;
    }

    public void setAmountGrossTaxableItemReturns(CurrencyIfc value)
    {
        amountGrossTaxableItemReturns = value;
    }

    public void setAmountGrossNonTaxableItemReturns(CurrencyIfc value)
    {
        amountGrossNonTaxableItemReturns = value;
    }

    public void setAmountTaxTransactionReturns(CurrencyIfc value)
    {
        amountTaxTransactionReturns = value;
    }

    public void setAmountGrossTaxableTransactionSales(CurrencyIfc value)
    {
        // This amount and the three transaction amounts below feed the gross and net getters. A
        // null set through any of these four setters makes those getters throw.
        amountGrossTaxableTransactionSales = value;
    }

    public void setAmountGrossNonTaxableTransactionSales(CurrencyIfc value)
    {
        amountGrossNonTaxableTransactionSales = value;
    }

    public void setAmountGrossTaxableTransactionReturns(CurrencyIfc value)
    {
        amountGrossTaxableTransactionReturns = value;
    }

    public void setAmountGrossNonTaxableTransactionReturns(CurrencyIfc value)
    {
        amountGrossNonTaxableTransactionReturns = value;
    }

    public void setAmountTransactionDiscounts(CurrencyIfc value)
    {
        amountTransactionDiscounts = value;
    }

    public void setAmountItemDiscounts(CurrencyIfc value)
    {
        amountItemDiscounts = value;
    }

    public void setAmountPostVoids(CurrencyIfc value)
    {
        amountPostVoids = value;
    }

    public void setAmountLineVoids(CurrencyIfc value)
    {
        amountLineVoids = value;
    }

    public void setAmountCancelledTransactions(CurrencyIfc value)
    {
        amountCancelledTransactions = value;
    }

    public void setUnitsGrossTaxableItemSales(BigDecimal value)
    {
        unitsGrossTaxableItemSales = value;
    }

    public void setUnitsGrossNonTaxableItemSales(BigDecimal value)
    {
        unitsGrossNonTaxableItemSales = value;
    }

    public void setUnitsGrossTaxableItemReturns(BigDecimal value)
    {
        unitsGrossTaxableItemReturns = value;
    }

    public void setUnitsGrossNonTaxableItemReturns(BigDecimal value)
    {
        unitsGrossNonTaxableItemReturns = value;
    }

    public void setUnitsLineVoids(BigDecimal value)
    {
        unitsLineVoids = value;
    }

    public void setCountGrossTaxableTransactionSales(int value)
    {
        countGrossTaxableTransactionSales = value;
    }

    public void setCountGrossNonTaxableTransactionSales(int value)
    {
        countGrossNonTaxableTransactionSales = value;
    }

    public void setCountGrossTaxableTransactionReturns(int value)
    {
        countGrossTaxableTransactionReturns = value;
    }

    public void setCountGrossNonTaxableTransactionReturns(int value)
    {
        countGrossNonTaxableTransactionReturns = value;
    }

    public void setNumberTransactionDiscounts(int value)
    {
        numberTransactionDiscounts = value;
    }

    public void setNumberItemDiscounts(int value)
    {
        numberItemDiscounts = value;
    }

    public void setNumberPostVoids(int value)
    {
        numberPostVoids = value;
    }

    public void setNumberCancelledTransactions(int value)
    {
        numberCancelledTransactions = value;
    }

    public CurrencyIfc getAmountGrossTransactionSales()
    {
        // Sums the taxable and non-taxable transaction sales. For example, 80.00 + 20.00 = 100.00.
        return amountGrossTaxableTransactionSales.add(amountGrossNonTaxableTransactionSales);
    }

    public int getCountGrossTransactionSales()
    {
        // For example, 5 taxable and 3 non-taxable sales give 8.
        return countGrossTaxableTransactionSales + countGrossNonTaxableTransactionSales;
    }

    public CurrencyIfc getAmountGrossTransactionReturns()
    {
        // Sums the taxable and non-taxable transaction returns.
        return amountGrossTaxableTransactionReturns.add(amountGrossNonTaxableTransactionReturns);
    }

    public int getCountGrossTransactionReturns()
    {
        return countGrossTaxableTransactionReturns + countGrossNonTaxableTransactionReturns;
    }

    public CurrencyIfc getAmountNetTransactionSales()
    {
        // Both sides are recomputed from the four transaction amounts on each call. For example,
        // 100.00 in sales less 15.00 in returns gives 85.00.
        return getAmountGrossTransactionSales().subtract(getAmountGrossTransactionReturns());
    }

    public int getCountNetTransactionSales()
    {
        // Can be negative when returns outnumber sales. For example, 1 sale less 3 returns gives
        // -2.
        return getCountGrossTransactionSales() - getCountGrossTransactionReturns();
    }

    public ReconcilableCountIfc getStartingFloatCount()
    {
        // Returned by reference. Changes made by the caller are kept in these totals.
        return startingFloatCount;
    }

    public ReconcilableCountIfc getEndingFloatCount()
    {
        return endingFloatCount;
    }

    public ReconcilableCountIfc getCombinedCount()
    {
        // The no-argument form returns the stored count itself, not a padded copy.
        return getCombinedCount(false);
    }

    public ReconcilableCountIfc getCombinedCount(boolean forTenderReconcile)
    {
        if (!forTenderReconcile)
        {
            // Returns the stored pair, so edits by the caller change these totals.
            return combinedCount;
        }
        // Builds a new pair so the stored entered and expected counts keep their own tenders.
        ReconcilableCount count = new ReconcilableCount();
        // Each side is padded with the tenders of the other, read from the stored counts. For
        // example, if entered has cash and expected has cash and check, entered gains a zero check
        // item and expected gains nothing.
        count.setEntered(withTendersOf(combinedCount.getEntered(), combinedCount.getExpected()));
        count.setExpected(withTendersOf(combinedCount.getExpected(), combinedCount.getEntered()));
        return count;
    }

    public ReconcilableCountIfc getCombinedCountForTenderReconcile()
    {
        // Same result as getCombinedCount(true).
        return getCombinedCount(true);
    }

    /** A copy of the count with a zero summary item for each summary tender of other it lacks. */
    protected static FinancialCountIfc withTendersOf(FinancialCountIfc count, FinancialCountIfc other)
    {
        // Copies every item of count, detail items included, into a new list. Adding to it
        // therefore never changes the source array.
        List<FinancialCountTenderItemIfc> items = new ArrayList<FinancialCountTenderItemIfc>(Arrays.asList(count.getTenderItems()));
        // Only the other count's summary items are checked. Its detail items are never copied
        // over.
        for (FinancialCountTenderItemIfc item : other.getSummaryTenderItems())
        {
            // A tender that count already has keeps its own item and amounts.
            if (count.getSummaryTenderItemByDescriptor(item.getTenderDescriptor()) == null)
            {
                // The new item is a summary item with zero amounts in that tender's currency, so
                // it adds nothing to any total.
                items.add(new FinancialCountTenderItem(item.getTenderDescriptor()));
            }
        }
        // The copy holds the same item objects as count. Changing an item's amounts through the
        // copy also changes the source.
        FinancialCount copy = new FinancialCount();
        copy.setTenderItems(items.toArray(new FinancialCountTenderItemIfc[items.size()]));
        return copy;
    }
}
