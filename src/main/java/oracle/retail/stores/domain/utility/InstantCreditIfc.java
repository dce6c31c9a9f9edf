/*
 * Declares the properties of an instant credit account as getter and setter pairs. The card data
 * is enciphered, apr and the monthly periodic rate are strings, and the limit, balance and last
 * payment amounts are CurrencyIfc. The last payment date is an EYSDate, and the ssn, approval
 * status and customer complete the set. InstantCredit implements it with plain fields.
 */
package oracle.retail.stores.domain.utility;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.foundation.manager.device.EncipheredCardDataIfc;

/**
 * An instant credit (store credit card) account.
 */
public interface InstantCreditIfc
{
    EncipheredCardDataIfc getEncipheredCardData();

    void setEncipheredCardData(EncipheredCardDataIfc data);

    String getApr();

    void setApr(String apr);

    CurrencyIfc getCreditLimit();

    void setCreditLimit(CurrencyIfc creditLimit);

    CurrencyIfc getCurrentBalance();

    void setCurrentBalance(CurrencyIfc currentBalance);

    EYSDate getLastPaymentDate();

    void setLastPaymentDate(EYSDate date);

    CurrencyIfc getLastPaymentAmount();

    void setLastPaymentAmount(CurrencyIfc amount);

    String getMonthlyPeriodicRate();

    void setMonthlyPeriodicRate(String rate);

    String getSsn();

    void setSsn(String ssn);

    String getApprovalStatus();

    void setApprovalStatus(String status);

    CustomerIfc getCustomer();

    void setCustomer(CustomerIfc customer);
}
