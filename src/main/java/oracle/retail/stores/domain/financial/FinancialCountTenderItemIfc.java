/*
 * Declares the read side of one tender in a count. Its net total is derived from the amounts in
 * and out, and items are Comparable, so arrays of them can be sorted by tender.
 */
package oracle.retail.stores.domain.financial;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.tender.TenderDescriptorIfc;

/**
 * One tender of a financial count: amounts and numbers of items in and out. Items are
 * ordered by tender type, currency and sub type.
 */
public interface FinancialCountTenderItemIfc extends Comparable<FinancialCountTenderItemIfc>, Cloneable
{
    /**
     * Redeclared as public so callers can copy an item through the interface.
     */
    Object clone();

    TenderDescriptorIfc getTenderDescriptor();

    /** @return true for a tender total, false for a detail item (a denomination) */
    boolean isSummary();

    int getTenderType();

    String getTenderSubType();

    /** @return the country code of the tender's currency */
    String getCurrencyCode();

    CurrencyIfc getAmountIn();

    CurrencyIfc getAmountOut();

    /** @return amount in less amount out */
    CurrencyIfc getAmountTotal();

    int getNumberItemsIn();

    int getNumberItemsOut();
}
