/*
 * Both fields are final, so every operation returns a new instance and a value never changes its
 * amount after construction. Formatting goes through CurrencyServiceLocator and LocaleMap to get
 * the default locale's currency format, then switches to the type's currency when its description
 * is a valid ISO code. A null type is allowed throughout: the country code and the format then
 * come from the default locale alone.
 */
package oracle.retail.stores.commerceservices.common.currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;
import java.util.Objects;

import oracle.retail.stores.common.utility.LocaleMap;

/**
 * Money as a BigDecimal of scale 2 (rounded half up) in a currency type. Results of arithmetic
 * keep this amount's currency type. Equal when amount and country code are equal.
 */
public class CurrencyDecimal implements CurrencyIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private final BigDecimal amount;
    private final CurrencyTypeIfc type;

    /** @param type the currency type; null means the default locale's country */
    public CurrencyDecimal(BigDecimal amount, CurrencyTypeIfc type)
    {
        // Rounding happens once here, so every constructor call, arithmetic results included, ends
        // at scale 2: 1.005 becomes 1.01 and 2 becomes 2.00; a null amount throws
        // NullPointerException.
        this.amount = amount.setScale(2, RoundingMode.HALF_UP);
        this.type = type;
    }

    public CurrencyTypeIfc getType()
    {
        return type;
    }

    public BigDecimal getDecimalValue()
    {
        return amount;
    }

    public double getDoubleValue()
    {
        return amount.doubleValue();
    }

    public String getCountryCode()
    {
        return type != null ? type.getCountryCode() : Locale.getDefault().getCountry();
    }

    /**
     * @return the amount in the currency format of the default locale, with the symbol of the
     *         type's ISO code (description); without a symbol when neither names a currency
     */
    public String toFormattedString()
    {
        DecimalFormat format = CurrencyServiceLocator.getCurrencyService()
            .getCurrencyFormat(LocaleMap.getLocale("locale_Default"));
        // The description is tried as an ISO 4217 code; Currency.getInstance throws for an unknown
        // code, and the catch keeps the locale's own currency.
        if (type != null && type.getDescription() != null)
        {
            try
            {
                format.setCurrency(Currency.getInstance(type.getDescription()));
            }
            catch (IllegalArgumentException e)
            {
                // not an ISO code: keep the locale's currency
            }
        }
        // A locale without a currency, or with the ISO placeholder XXX, would print a meaningless
        // symbol, so the plain grouped form is returned instead.
        if (format.getCurrency() == null || "XXX".equals(format.getCurrency().getCurrencyCode()))
        {
            return toGroupFormattedString();
        }
        return format.format(amount);
    }

    public String toGroupFormattedString()
    {
        Locale locale = LocaleMap.getLocale("locale_Default");
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(locale)).format(amount);
    }

    public CurrencyIfc negate()
    {
        return new CurrencyDecimal(amount.negate(), type);
    }

    public CurrencyIfc multiply(BigDecimal quantity)
    {
        // The product is rounded again: 2.50 times 3 gives 7.50, and 2.50 times 0.333 gives
        // 0.8325, stored as 0.83.
        return new CurrencyDecimal(amount.multiply(quantity), type);
    }

    public CurrencyIfc add(CurrencyIfc other)
    {
        // The other amount is added as a plain number; the result takes this value's type whatever
        // the other's type is.
        return new CurrencyDecimal(amount.add(other.getDecimalValue()), type);
    }

    public CurrencyIfc subtract(CurrencyIfc other)
    {
        return new CurrencyDecimal(amount.subtract(other.getDecimalValue()), type);
    }

    /**
     * The copy shares the same amount and type objects, since both fields are final references.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new AssertionError(e);
        }
    }

    public boolean equals(Object o)
    {
        // BigDecimal.equals also compares scale; instances of this class always hold scale 2, so
        // 5.00 and 5.00 match, and a null type compares by the default locale's country.
        return o instanceof CurrencyIfc && amount.equals(((CurrencyIfc)o).getDecimalValue())
            && Objects.equals(getCountryCode(), ((CurrencyIfc)o).getCountryCode());
    }

    public int hashCode()
    {
        return Objects.hash(amount, getCountryCode());
    }

    public String toString()
    {
        return amount.toPlainString();
    }
}
