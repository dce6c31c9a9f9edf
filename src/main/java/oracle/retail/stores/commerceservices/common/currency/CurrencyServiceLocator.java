/*
 * Hands every caller the same CurrencyService, made once when the class loads; the private
 * constructor blocks instances of the locator.
 */
package oracle.retail.stores.commerceservices.common.currency;

/**
 * Holds the one CurrencyService.
 */
public final class CurrencyServiceLocator
{
    private static final CurrencyService service = new CurrencyService();

    private CurrencyServiceLocator()
    {
    }

    public static CurrencyService getCurrencyService()
    {
        return service;
    }
}
