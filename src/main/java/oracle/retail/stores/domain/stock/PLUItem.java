/*
 * Extends Item with a price, descriptions per locale and selling flags, and returns itself as its
 * own stock item through getItem. Descriptions live in an insertion-ordered map that
 * getDescription searches by exact locale, then by language, then takes the first entry. All other
 * members are plain fields with a getter and setter each, defaulting to taxable, send-eligible and
 * zero weight.
 */
package oracle.retail.stores.domain.stock;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;

/**
 * An item with its price, descriptions per locale and selling rules. It is its own stock item.
 * A new one is taxable, costs zero and weighs zero.
 */
public class PLUItem extends Item implements PLUItemIfc
{
    private static final long serialVersionUID = 1L;

    /**
     * LinkedHashMap keeps insertion order, which decides the last fallback of getDescription: when
     * no locale or language matches, the first description added is returned.
     */
    protected Map<Locale, String> descriptions = new LinkedHashMap<Locale, String>();

    /**
     * Each new item gets its own instance from DomainGateway.getBaseCurrencyInstance, so the price
     * is set before setPrice is ever called.
     */
    protected CurrencyIfc price = DomainGateway.getBaseCurrencyInstance();

    protected UnitOfMeasure unitOfMeasure;

    protected boolean taxable = true;

    /**
     * Stays 0 when never set, which the interface reads as no age limit.
     */
    protected int restrictiveAge;

    protected BigDecimal itemWeight = BigDecimal.ZERO;

    protected boolean alterationItem;

    protected boolean specialOrderEligible;

    /** a new item may be sent to a customer */
    protected boolean sendEligible = true;

    public PLUItem()
    {
    }

    /**
     * The description is stored under the JVM default locale at construction time, so a lookup in
     * another language reaches it only through the first-entry fallback.
     */
    public PLUItem(String itemID, String description, CurrencyIfc price)
    {
        this.itemID = itemID;
        descriptions.put(Locale.getDefault(), description);
        this.price = price;
    }

    public ItemIfc getItem()
    {
        return this;
    }

    public String getDescription(Locale locale)
    {
        // Example: with entries en_US then fr_FR, a request for en_GB misses the exact lookup,
        // then the loop picks en_US by the language "en"; a request for de_DE matches neither and
        // gets en_US as the first entry. Because the loop tests text == null, the first language
        // match is kept even though the loop keeps iterating.
        String text = descriptions.get(locale);
        for (Map.Entry<Locale, String> entry : descriptions.entrySet())
        {
            // A null locale skips the language step and goes straight to the first-entry fallback.
            if (text == null && locale != null && entry.getKey().getLanguage().equals(locale.getLanguage()))
            {
                text = entry.getValue();
            }
        }
        if (text == null)
        {
            // With no descriptions at all the result is the empty string rather than null.
            text = descriptions.isEmpty() ? "" : descriptions.values().iterator().next();
        }
        return text;
    }

    public void setDescription(Locale locale, String description)
    {
        // Replacing the description of a locale already present keeps its place in the order; a
        // new locale goes to the end and so can never become the first-entry fallback unless the
        // map was empty.
        descriptions.put(locale, description);
    }

    public CurrencyIfc getPrice()
    {
        return price;
    }

    public void setPrice(CurrencyIfc price)
    {
        this.price = price;
    }

    public UnitOfMeasure getUnitOfMeasure()
    {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(UnitOfMeasure unit)
    {
        unitOfMeasure = unit;
    }

    public boolean getTaxable()
    {
        return taxable;
    }

    public void setTaxable(boolean taxable)
    {
        this.taxable = taxable;
    }

    public int getRestrictiveAge()
    {
        return restrictiveAge;
    }

    public void setRestrictiveAge(int age)
    {
        restrictiveAge = age;
    }

    public BigDecimal getItemWeight()
    {
        return itemWeight;
    }

    public void setItemWeight(BigDecimal weight)
    {
        itemWeight = weight;
    }

    public boolean isAlterationItem()
    {
        return alterationItem;
    }

    public void setAlterationItem(boolean flag)
    {
        alterationItem = flag;
    }

    public boolean isSpecialOrderEligible()
    {
        return specialOrderEligible;
    }

    public void setSpecialOrderEligible(boolean flag)
    {
        specialOrderEligible = flag;
    }

    public boolean isSendEligible()
    {
        return sendEligible;
    }

    public void setSendEligible(boolean flag)
    {
        sendEligible = flag;
    }
}
