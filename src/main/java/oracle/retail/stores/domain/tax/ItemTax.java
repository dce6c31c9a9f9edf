/*
 * Holds one line item's tax settings and result. The mode decides whether calculateTax zeroes,
 * keeps or computes the amount, and toJournalString formats the mode name, the rate as a
 * percentage and the amount for the electronic journal. A new instance is in standard mode with
 * item scope, no rate and an amount from DomainGateway.getBaseCurrencyInstance.
 */
package oracle.retail.stores.domain.tax;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.utility.I18NHelper;

/**
 * Tax of a line item: tax mode (TaxIfc), scope (1 item, 0 transaction), rate as a fraction, and
 * the amount from calculateTax. Modes exempt, toggle and non-taxable give no tax; override amount
 * keeps the amount that was set; the other modes take amount x rate.
 */
public class ItemTax implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** Scope of a tax applied to the item itself */
    public static final int TAX_SCOPE_ITEM = 1;

    protected int taxMode = TaxIfc.TAX_MODE_STANDARD;

    protected int taxScope = TAX_SCOPE_ITEM;

    /**
     * Null means no rate yet: SaleReturnTransaction fills it from the transaction tax before
     * recalculating, and calculateTax treats a null rate as zero.
     */
    protected BigDecimal defaultRate;

    protected CurrencyIfc itemTaxAmount = DomainGateway.getBaseCurrencyInstance();

    public ItemTax()
    {
    }

    public ItemTax(int taxMode, int taxScope, BigDecimal defaultRate)
    {
        this.taxMode = taxMode;
        this.taxScope = taxScope;
        this.defaultRate = defaultRate;
    }

    public int getTaxMode()
    {
        return taxMode;
    }

    public int getTaxScope()
    {
        return taxScope;
    }

    /** @return the rate as a fraction (0.0825), or null when none is set */
    public BigDecimal getDefaultRate()
    {
        return defaultRate;
    }

    public void setDefaultRate(BigDecimal rate)
    {
        defaultRate = rate;
    }

    public CurrencyIfc getItemTaxAmount()
    {
        return itemTaxAmount;
    }

    public void setItemTaxAmount(CurrencyIfc amount)
    {
        itemTaxAmount = amount;
    }

    /** Sets the tax amount on the taxable amount according to the tax mode. */
    public void calculateTax(CurrencyIfc taxableAmount)
    {
        // Example: standard mode, rate 0.0825 and a taxable 100.00 give 8.25; override amount
        // leaves whatever setItemTaxAmount stored; exempt replaces the amount with a fresh base
        // currency instance. The override rate and reduced modes also take the default branch, so
        // their rate must already be in defaultRate.
        switch (taxMode)
        {
            case TaxIfc.TAX_MODE_EXEMPT:
            case TaxIfc.TAX_MODE_TOGGLE:
            case TaxIfc.TAX_MODE_NON_TAXABLE:
                itemTaxAmount = DomainGateway.getBaseCurrencyInstance();
                break;
            case TaxIfc.TAX_MODE_OVERRIDE_AMOUNT:
                break;
            default:
                // taxableAmount must not be null on this branch; the other branches never read it.
                itemTaxAmount = taxableAmount.multiply(defaultRate == null ? BigDecimal.ZERO : defaultRate);
        }
    }

    /** @return a line break, then the tax mode, rate and amount in the locale */
    public String toJournalString(Locale locale)
    {
        // Example: 0.0825 becomes "8.25" and 0.0600 becomes "6", by moving the point two places
        // right and dropping trailing zeros; toPlainString turns 0.10 into "10" instead of the
        // exponent form "1E+1".
        String rate = (defaultRate == null) ? "0" : defaultRate.movePointRight(2).stripTrailingZeros().toPlainString();
        // The mode indexes TAX_MODE_DESCRIPTOR, so it must be 0 to 6 or the array access throws
        // ArrayIndexOutOfBoundsException.
        Object[] args = { TaxIfc.TAX_MODE_DESCRIPTOR[taxMode], rate, itemTaxAmount.toGroupFormattedString() };
        return Util.EOL + I18NHelper.getString("EJournal", "JournalEntry.ItemTaxLabel", args, locale);
    }
}
