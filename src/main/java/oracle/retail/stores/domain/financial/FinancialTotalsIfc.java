/*
 * Declares the setters that fill in totals and the derived getters that read them back. Gross
 * transaction sales and returns each sum their taxable and non-taxable parts, and the net figures
 * subtract returns from sales. The float and combined counts are returned as reconcilable pairs of
 * entered and expected counts.
 */
package oracle.retail.stores.domain.financial;

import java.math.BigDecimal;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * Financial totals of a register, till or time interval: item and transaction sales and
 * returns, discounts, voids, cancels, and the float and combined counts.
 */
public interface FinancialTotalsIfc
{
    /**
     * Item amounts come with a BigDecimal setter for their units, which allows fractional
     * quantities.
     */
    void setAmountGrossTaxableItemSales(CurrencyIfc value);

    void setUnitsGrossTaxableItemSales(BigDecimal value);

    void setAmountGrossNonTaxableItemSales(CurrencyIfc value);

    void setUnitsGrossNonTaxableItemSales(BigDecimal value);

    void setAmountTaxTransactionSales(CurrencyIfc value);

    void setAmountGrossTaxableItemReturns(CurrencyIfc value);

    void setUnitsGrossTaxableItemReturns(BigDecimal value);

    void setAmountGrossNonTaxableItemReturns(CurrencyIfc value);

    void setUnitsGrossNonTaxableItemReturns(BigDecimal value);

    void setAmountTaxTransactionReturns(CurrencyIfc value);

    /**
     * The four transaction amounts and counts set from here on are the only inputs of the gross
     * and net getters below.
     */
    void setAmountGrossTaxableTransactionSales(CurrencyIfc value);

    void setCountGrossTaxableTransactionSales(int value);

    void setAmountGrossNonTaxableTransactionSales(CurrencyIfc value);

    void setCountGrossNonTaxableTransactionSales(int value);

    void setAmountGrossTaxableTransactionReturns(CurrencyIfc value);

    void setCountGrossTaxableTransactionReturns(int value);

    void setAmountGrossNonTaxableTransactionReturns(CurrencyIfc value);

    void setCountGrossNonTaxableTransactionReturns(int value);

    void setAmountTransactionDiscounts(CurrencyIfc value);

    void setNumberTransactionDiscounts(int value);

    void setAmountItemDiscounts(CurrencyIfc value);

    void setNumberItemDiscounts(int value);

    void setAmountPostVoids(CurrencyIfc value);

    void setNumberPostVoids(int value);

    void setAmountLineVoids(CurrencyIfc value);

    void setUnitsLineVoids(BigDecimal value);

    void setAmountCancelledTransactions(CurrencyIfc value);

    void setNumberCancelledTransactions(int value);

    /** @return taxable plus non-taxable transaction sales */
    CurrencyIfc getAmountGrossTransactionSales();

    /**
     * The taxable plus the non-taxable transaction sale count.
     */
    int getCountGrossTransactionSales();

    /** @return taxable plus non-taxable transaction returns */
    CurrencyIfc getAmountGrossTransactionReturns();

    /**
     * The taxable plus the non-taxable transaction return count.
     */
    int getCountGrossTransactionReturns();

    /** @return gross transaction sales less gross transaction returns */
    CurrencyIfc getAmountNetTransactionSales();

    /**
     * The gross sale count less the gross return count. It is negative when returns outnumber
     * sales.
     */
    int getCountNetTransactionSales();

    ReconcilableCountIfc getStartingFloatCount();

    ReconcilableCountIfc getEndingFloatCount();

    /**
     * Gives the stored pair itself, the same as getCombinedCount(false).
     */
    ReconcilableCountIfc getCombinedCount();

    /**
     * @param forTenderReconcile false for the combined count itself; true for a copy in which
     *        the entered and the expected count each hold every tender of the other (missing
     *        ones at zero), so that their totals by currency pair up
     */
    ReconcilableCountIfc getCombinedCount(boolean forTenderReconcile);

    /** @return getCombinedCount(true) */
    ReconcilableCountIfc getCombinedCountForTenderReconcile();
}
