package oracle.retail.stores.pos.journal;

import java.math.BigDecimal;
import java.util.Locale;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.ItemPriceIfc;
import oracle.retail.stores.domain.lineitem.KitComponentLineItemIfc;
import oracle.retail.stores.domain.stock.GiftCardPLUItemIfc;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.tax.TaxIfc;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.utility.I18NHelper;

public class KitComponentLineItemJournalFormatter extends SaleReturnLineItemJournalFormatter implements
        KitComponentLineItemJournalFormatterIfc
{
    /**
     * Kit component line item
     */
    protected KitComponentLineItemIfc kitComponentLineItem;

    /**
     * Set line item
     */
    public void setLineItem(AbstractTransactionLineItemIfc lineItem)
    {
        super.setLineItem(lineItem);
        // The superclass gets the line item first. This cast then requires a
        // KitComponentLineItemIfc, or a ClassCastException is thrown.
        kitComponentLineItem = (KitComponentLineItemIfc) lineItem;
    }

    /**
     * Returns the journal entry of the kit component line item.
     * 
     * @return String of journal entry
     */
    public String toComponentJournalString()
    {
        // define buffer to hold result
        StringBuffer strResult = new StringBuffer();

        // Construct result
        ItemPriceIfc ip = kitComponentLineItem.getItemPrice();
        int taxMode = ip.getItemTax().getTaxMode();
        int taxScope = ip.getItemTax().getTaxScope();
        CurrencyIfc itemPrice = ip.getExtendedSellingPrice();

        // setup Locale
        Locale locale = LocaleMap.getLocale("locale_Journaling");
        // The sign is taken before any negation below, so a price that is already negative is not
        // negated again.
        int signum = itemPrice.getDecimalValue().signum();
        String priceString = itemPrice.toGroupFormattedString().trim();

        // line 1
        strResult.append(Util.EOL);

        strResult.append(kitComponentLineItem.getPLUItem().getItemID());
        strResult.append(" "); // blank pad

        BigDecimal quantity = Util.I_BIG_DECIMAL_ONE;
        // A component is journaled with a quantity of one at scale 2, which gives "1.00".
        quantity = quantity.setScale(2);

        // Only omit zeros for non-fractional units of measure
        if ((kitComponentLineItem.getPLUItem().getUnitOfMeasure() == null || kitComponentLineItem.getPLUItem()
                .getUnitOfMeasure().getUnitID().compareTo("UN") == 0)
                && quantity.intValue() == quantity.doubleValue())
        {
            // For no unit of measure or the "UN" unit, a whole quantity drops its decimals, so
            // "1.00" prints as "1".
            quantity = quantity.setScale(0);
        }

        String quantityString = quantity.toString();

        // If quantity less than zero, then some of the following
        // items need to be negative.
        if (quantityString.startsWith("-"))
        {
            // A negative quantity is shown in parentheses, for example "-2" becomes "(2)".
            quantityString = quantityString.replace('-', '(');
            quantityString = quantityString + ")";

            // A non-negative extended price is negated so it matches the negative quantity.
            if (signum > -1)
            {
                priceString = itemPrice.negate().toGroupFormattedString();
            }
        }

        // Print only the extended price for a line item.
        strResult.append(priceString);

        // Append the tax description
        String taxDescription = getTaxDescription(taxMode);
        strResult.append(" ");
        // The tax flag text comes from the EJournal bundle under JOURNAL_PREFIX + ".taxflag." +
        // the tax mode's description.
        strResult.append(I18NHelper.getString("EJournal", JOURNAL_PREFIX + ".taxflag." + taxDescription, null));

        // line 2
        strResult.append(Util.EOL);

        // append the item short description
        strResult.append(kitComponentLineItem.getPLUItem().getDescription(locale));
        strResult.append(Util.EOL);

        // Construct quantity and price string:
        //
        // <<quantity>> @ <<price>>
        //
        Object[] dataArgs = { quantityString, ip.getSellingPrice().toGroupFormattedString() };
        // Uses the unit selling price, while line 1 shows the extended price.
        strResult.append(I18NHelper.getString("EJournal", "JournalEntry.QuantityLabel", dataArgs));

        // line 3
        if (kitComponentLineItem.getItemSerial() != null)
        {
            // append serial number
            strResult.append(Util.EOL);
            dataArgs = new Object[] { kitComponentLineItem.getItemSerial() };
            strResult.append(I18NHelper.getString("EJournal", "JournalEntry.SerialNumberLabel", dataArgs));
            strResult.append(Util.EOL);
        }
        if (kitComponentLineItem.getPLUItem() instanceof GiftCardPLUItemIfc)
        {
            // Append gift card info, if any
            strResult.append(Util.EOL);
            // Gift card details are written in the journaling locale, the same as the description.
            strResult.append(((GiftCardPLUItemIfc) kitComponentLineItem.getPLUItem()).getGiftCard().toJournalString(
                    LocaleMap.getLocale("locale_Journaling")));
        }

        // taxable item with item-level tax scope
        if (taxMode != TaxIfc.TAX_MODE_STANDARD && taxScope == ItemTax.TAX_SCOPE_ITEM)
        {
            // Append item tax information
            strResult.append(Util.EOL);
            strResult.append(ip.getItemTax().toJournalString(LocaleMap.getLocale("locale_Journaling")));
        }

        // return journal string
        return (strResult.toString());
    }
}
