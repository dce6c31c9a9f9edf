/*
 * Declares a transaction's totals: subtotal, tax, grand total, send package count and a
 * transaction-level send flag. updateTransactionTotals recomputes them from the line items passed
 * in.
 */
package oracle.retail.stores.domain.transaction;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;

/**
 * Totals of a transaction.
 */
public interface TransactionTotalsIfc extends Serializable
{
    /** @return the sum of the discounted extended prices of the line items */
    CurrencyIfc getPreTaxSubtotal();

    /** @return the sum of the item taxes */
    CurrencyIfc getTaxTotal();

    /** @return subtotal plus tax */
    CurrencyIfc getGrandTotal();

    /** @return the number of different send packages the line items are in */
    int getItemSendPackagesCount();

    /**
     * In TransactionTotals, updateTransactionTotals leaves this flag unchanged.
     */
    boolean isTransactionLevelSendAssigned();

    void setTransactionLevelSendAssigned(boolean assigned);

    /** Computes the totals from the line items. */
    void updateTransactionTotals(SaleReturnLineItemIfc[] lineItems);
}
