/*
 * Ranks items by the currency order that the two setters configure and breaks ties with the items'
 * own compareTo. Until a setter is called every code ranks 1, so items sort purely in natural
 * order.
 */
package oracle.retail.stores.pos.reports;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import oracle.retail.stores.commerceservices.common.currency.CurrencyTypeIfc;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;

/**
 * Orders tender items by currency (base currency first, then the alternate currencies in the
 * order given, then any other), then by their natural order.
 */
public class FinancialCountTenderItemComparator implements Comparator<FinancialCountTenderItemIfc>, Serializable
{
    private static final long serialVersionUID = 1L;

    protected String baseCountryCode;
    protected List<String> countryCodes = new ArrayList<String>();

    public void setBaseCurrencySortValue(CurrencyTypeIfc base)
    {
        // A null type clears the base, so no code ranks 0.
        baseCountryCode = base == null ? null : base.getCountryCode();
    }

    public void setCurrencySortValues(CurrencyTypeIfc[] types)
    {
        // Replaces the previous order rather than adding to it; a null array throws.
        countryCodes.clear();
        for (CurrencyTypeIfc type : types)
        {
            countryCodes.add(type.getCountryCode());
        }
    }

    public int compare(FinancialCountTenderItemIfc a, FinancialCountTenderItemIfc b)
    {
        int order = Integer.compare(rank(a.getCurrencyCode()), rank(b.getCurrencyCode()));
        return order != 0 ? order : a.compareTo(b);
    }

    protected int rank(String countryCode)
    {
        if (countryCode != null && countryCode.equals(baseCountryCode))
        {
            return 0;
        }
        int index = countryCodes.indexOf(countryCode);
        // A code that matches the base ranks 0 even if it is also listed; with two listed codes,
        // the first ranks 1, the second 2, and an unlisted one 3.
        return index < 0 ? countryCodes.size() + 1 : index + 1;
    }
}
