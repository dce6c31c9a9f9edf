package oracle.retail.stores.pos.reports;

import java.math.BigDecimal;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.commerceservices.common.currency.CurrencyType;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialCount;
import oracle.retail.stores.domain.financial.FinancialCountTenderItem;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;
import oracle.retail.stores.domain.tender.TenderDescriptor;

/**
 * Currencies, money and tender items for the report tests.
 */
final class ReportFixtures
{
    /** Country code of the base currency. */
    static String base;

    /** Sets a base currency and the alternate currency "CA" unless present (the gateway is shared). */
    static void currencies()
    {
        if (DomainGateway.getBaseCurrencyType() == null)
        {
            DomainGateway.setBaseCurrencyType(type("US", "USD"));
        }
        if (DomainGateway.getAlternateCurrencyInstance("CA") == null)
        {
            DomainGateway.addAlternateCurrencyType(type("CA", "CAD"));
        }
        base = DomainGateway.getBaseCurrencyInstance().getCountryCode();
    }

    private static CurrencyType type(String countryCode, String description)
    {
        CurrencyType type = new CurrencyType();
        type.setCountryCode(countryCode);
        type.setDescription(description);
        type.setConversionToBase(BigDecimal.ONE);
        return type;
    }

    static CurrencyIfc money(String countryCode, String amount)
    {
        CurrencyIfc zero = countryCode.equals(base) ? DomainGateway.getBaseCurrencyInstance()
            : DomainGateway.getAlternateCurrencyInstance(countryCode);
        return zero.add(DomainGateway.getBaseCurrencyInstance(amount));
    }

    static FinancialCountTenderItem item(int type, String subType, String countryCode, String in, String out,
        int itemsIn, int itemsOut)
    {
        FinancialCountTenderItem item = new FinancialCountTenderItem(new TenderDescriptor(type, subType, countryCode));
        item.setAmountIn(money(countryCode, in));
        item.setAmountOut(money(countryCode, out));
        item.setNumberItemsIn(itemsIn);
        item.setNumberItemsOut(itemsOut);
        return item;
    }

    static FinancialCount count(FinancialCountTenderItemIfc... items)
    {
        FinancialCount count = new FinancialCount();
        count.setTenderItems(items);
        return count;
    }
}
