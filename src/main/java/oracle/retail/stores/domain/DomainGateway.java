/*
 * Process-wide static registry for the domain layer: one DomainObjectFactory, a volatile base
 * currency type and a copy-on-write list of alternate types, so every thread sees the latest
 * settings without locking. Money values are built here from those types; until a base type is
 * set, base amounts carry a null type and CurrencyDecimal falls back to the default locale's
 * country.
 */
package oracle.retail.stores.domain;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.retail.stores.commerceservices.common.currency.CurrencyDecimal;
import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.commerceservices.common.currency.CurrencyTypeIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;

/**
 * Static access to the domain: the object factory, the "domain" properties and the base and
 * alternate currency types.
 */
public final class DomainGateway
{
    private static final DomainObjectFactory factory = new DomainObjectFactory();
    /**
     * Copy-on-write lets getAlternateCurrencyInstance iterate while another thread adds a type;
     * adding the same type twice stores it twice.
     */
    private static final List<CurrencyTypeIfc> alternateCurrencyTypes = new CopyOnWriteArrayList<>();
    private static volatile CurrencyTypeIfc baseCurrencyType;

    private DomainGateway()
    {
    }

    public static DomainObjectFactory getFactory()
    {
        return factory;
    }

    /** @return the property of the Gateway group "domain", or defaultValue */
    public static String getProperty(String key, String defaultValue)
    {
        return Gateway.getProperty("domain", key, defaultValue);
    }

    /** @return the base currency type; null when none is loaded */
    public static CurrencyTypeIfc getBaseCurrencyType()
    {
        return baseCurrencyType;
    }

    public static void setBaseCurrencyType(CurrencyTypeIfc type)
    {
        baseCurrencyType = type;
    }

    public static CurrencyTypeIfc[] getAlternateCurrencyTypes()
    {
        // Returns a new array each call, so changes made to it by the caller leave the registered
        // list unchanged.
        return alternateCurrencyTypes.toArray(new CurrencyTypeIfc[0]);
    }

    public static void addAlternateCurrencyType(CurrencyTypeIfc type)
    {
        alternateCurrencyTypes.add(type);
    }

    /** @return zero in the base currency */
    public static CurrencyIfc getBaseCurrencyInstance()
    {
        return getBaseCurrencyInstance(BigDecimal.ZERO);
    }

    public static CurrencyIfc getBaseCurrencyInstance(BigDecimal amount)
    {
        return new CurrencyDecimal(amount, baseCurrencyType);
    }

    /** @param amount a decimal number such as "-123.45" */
    public static CurrencyIfc getBaseCurrencyInstance(String amount)
    {
        // The text must be a plain decimal: "12,50" makes BigDecimal throw NumberFormatException,
        // and "19.999" becomes 20.00 after rounding.
        return getBaseCurrencyInstance(new BigDecimal(amount));
    }

    /** @return zero in the alternate currency of the country, or null when there is none */
    public static CurrencyIfc getAlternateCurrencyInstance(String countryCode)
    {
        for (CurrencyTypeIfc type : alternateCurrencyTypes)
        {
            // The first registered type with the country wins; a null countryCode never matches,
            // since equals is called on the stored code.
            if (type.getCountryCode() != null && type.getCountryCode().equals(countryCode))
            {
                return new CurrencyDecimal(BigDecimal.ZERO, type);
            }
        }
        return null;
    }
}
