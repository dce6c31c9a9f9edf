/*
 * Read-only view of an instant credit decision: it offers only getters, so code that holds this
 * type cannot change the answer, while the implementing class supplies the setters that fill it
 * in. Amounts come as CurrencyIfc, the two rates as strings, and the two dates as different date
 * types.
 */
package oracle.retail.stores.domain.manager.payment;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.common.utility._360DateIfc;
import oracle.retail.stores.domain.utility.EYSDate;

/**
 * The payment service's answer to an instant credit application: the applicant's name and
 * address, the new account and its terms, and the approval status.
 */
public interface AuthorizeInstantCreditResponseIfc
{
    public String getFirstName();

    public String getLastName();

    /** Street line; may be null. */
    public String getAddress();

    public String getCity();

    public String getState();

    public String getZip();

    /** May be null. */
    public String getAccountNumber();

    /** May be null. */
    public _360DateIfc getShoppingPassExpirationDate();

    public String getAnnualPercentageRate();

    public CurrencyIfc getCreditLimit();

    public CurrencyIfc getCurrentBalance();

    public EYSDate getLastPaymentDate();

    public CurrencyIfc getLastPaymentAmount();

    public String getMonthlyPeriodicRate();

    public String getApprovalStatus();
}
