/*
 * Groups a transaction's line items by VAT rate in one pass, summing net selling price and tax per
 * rate, then appends a journal line for each rate. A transaction without line items appends
 * nothing.
 */
package oracle.retail.stores.pos.receipt;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.transaction.SaleReturnTransactionIfc;
import oracle.retail.stores.foundation.utility.LocaleMap;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.utility.I18NHelper;

//----------------------------------------------------------------------------
/**
    Writes the VAT totals of a transaction: per VAT rate, the net amount of the
    lines taxed at that rate and their VAT.
**/
//----------------------------------------------------------------------------
public class VATHelper
{
    /**
     * Appends one line per VAT rate, in the order the rates first occur; lines without a rate
     * count at 0%.
     * @param sb buffer to append to
     * @param transaction transaction whose lines are totaled
     * @param reversed true to journal the amounts negated, as for a voided transaction
     */
    public void journalVATTaxTotals(StringBuffer sb, SaleReturnTransactionIfc transaction, boolean reversed)
    {
        Locale locale = LocaleMap.getLocale("locale_Journaling");
        Map<BigDecimal, CurrencyIfc[]> totalsByRate = new LinkedHashMap<BigDecimal, CurrencyIfc[]>();
        for (SaleReturnLineItemIfc lineItem : transaction.getLineItems())
        {
            ItemTax itemTax = lineItem.getItemTax();
            CurrencyIfc tax = lineItem.getItemTaxAmount();
            // Items with no tax object or no default rate share the 0 group with items whose rate
            // is zero.
            BigDecimal rate = BigDecimal.ZERO;
            if (itemTax != null && itemTax.getDefaultRate() != null)
            {
                // Makes the rate a percentage and strips trailing zeros so that equal rates become
                // equal keys: 0.2 gives 20 and 0.200 gives 20.0, which BigDecimal.equals keeps
                // apart, but both strip to 2E+1.
                rate = itemTax.getDefaultRate().movePointRight(2).stripTrailingZeros();
            }
            // The first item of a rate stores its own amounts in a new array; later items replace
            // the slots with the sums that add returns.
            CurrencyIfc[] totals = totalsByRate.get(rate);
            if (totals == null)
            {
                totalsByRate.put(rate, new CurrencyIfc[] { lineItem.getExtendedDiscountedSellingPrice(), tax });
            }
            else
            {
                totals[0] = totals[0].add(lineItem.getExtendedDiscountedSellingPrice());
                totals[1] = totals[1].add(tax);
            }
        }
        for (Map.Entry<BigDecimal, CurrencyIfc[]> entry : totalsByRate.entrySet())
        {
            CurrencyIfc net = entry.getValue()[0];
            CurrencyIfc tax = entry.getValue()[1];
            // Only the finished totals are negated, so the grouping is identical and only the
            // signs differ.
            if (reversed)
            {
                net = net.negate();
                tax = tax.negate();
            }
            // Plain notation prints a key of 2E+1 as 20, and a rate of 0.075 as 7.5.
            Object[] args = { entry.getKey().toPlainString(), net.toGroupFormattedString(), tax.toGroupFormattedString() };
            // If the label key is missing from the bundle, the key itself is appended.
            sb.append(Util.EOL).append(I18NHelper.getString("EJournal", "JournalEntry.VATRateLabel", args, locale));
        }
    }
}
