/*
 * Shared helpers that build currency amounts, count tender items and financial counts for the
 * report tests. They need the store runtime to have loaded the currencies already, so every test
 * using them runs under a StoreRuntime rule.
 */
package oracle.retail.stores.pos.reports;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialCount;
import oracle.retail.stores.domain.financial.FinancialCountTenderItem;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;
import oracle.retail.stores.domain.tender.TenderDescriptor;

/**
 * Money and tender items for the report tests, which run on the store runtime's currencies.
 */
final class ReportFixtures
{
    /** Country code of the base currency that the store runtime loads. */
    static final String base = "US";

    /**
     * Parses the amount through the base currency and adds it to a zero in the named country's
     * currency; for the base country both sides are base. For example, money("CA", "30") is
     * compared with the alternate-currency totals in the till tests.
     */
    static CurrencyIfc money(String countryCode, String amount)
    {
        CurrencyIfc zero = countryCode.equals(base) ? DomainGateway.getBaseCurrencyInstance()
            : DomainGateway.getAlternateCurrencyInstance(countryCode);
        return zero.add(DomainGateway.getBaseCurrencyInstance(amount));
    }

    static FinancialCountTenderItem item(int type, String subType, String countryCode, String in, String out,
        int itemsIn, int itemsOut)
    {
        // The descriptor keys the item by tender type, sub type (null for cash in these tests) and
        // currency country.
        FinancialCountTenderItem item = new FinancialCountTenderItem(new TenderDescriptor(type, subType, countryCode));
        item.setAmountIn(money(countryCode, in));
        item.setAmountOut(money(countryCode, out));
        item.setNumberItemsIn(itemsIn);
        item.setNumberItemsOut(itemsOut);
        return item;
    }

    /**
     * Items keep the order given, which the sorting checks in the tests depend on.
     */
    static FinancialCount count(FinancialCountTenderItemIfc... items)
    {
        FinancialCount count = new FinancialCount();
        count.setTenderItems(items);
        return count;
    }
}
