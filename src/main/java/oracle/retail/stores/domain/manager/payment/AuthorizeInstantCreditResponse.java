/*
 * Mutable holder for the answer to an instant credit application: the applicant's name and
 * address, the new account's number, rates, limit, balance, last payment and shopping pass expiry,
 * and the approval status. The interface exposes only the getters, so only code that holds this
 * concrete type can fill it in. Callers that hold the interface can only read the answer. Every
 * field starts null, and each setter stores its value as given, with no parsing or checks. This
 * class, not the interface, is what makes the response Serializable.
 */
package oracle.retail.stores.domain.manager.payment;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.common.utility._360DateIfc;
import oracle.retail.stores.domain.utility.EYSDate;

/**
 * Answer to an instant credit application, filled in by the payment service; see
 * AuthorizeInstantCreditResponseIfc.
 */
public class AuthorizeInstantCreditResponse implements AuthorizeInstantCreditResponseIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected String firstName;
    protected String lastName;
    protected String address;
    protected String city;
    protected String state;
    protected String zip;
    protected String accountNumber;
    /**
     * Uses _360DateIfc, while lastPaymentDate uses EYSDate, so code that compares or formats the
     * two dates has to handle both types.
     */
    protected _360DateIfc shoppingPassExpirationDate;
    /**
     * Kept as text exactly as it was set, as is monthlyPeriodicRate; nothing here parses it or
     * checks its range.
     */
    protected String annualPercentageRate;
    /**
     * Money values use CurrencyIfc, unlike the two rates, so amounts keep their currency while the
     * rates stay plain strings.
     */
    protected CurrencyIfc creditLimit;
    protected CurrencyIfc currentBalance;
    protected EYSDate lastPaymentDate;
    protected CurrencyIfc lastPaymentAmount;
    protected String monthlyPeriodicRate;
    /**
     * A free-form string; this class gives its values no meaning and does not check them.
     */
    protected String approvalStatus;

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String value)
    {
        firstName = value;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String value)
    {
        lastName = value;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String value)
    {
        address = value;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String value)
    {
        city = value;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String value)
    {
        state = value;
    }

    public String getZip()
    {
        return zip;
    }

    public void setZip(String value)
    {
        zip = value;
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public void setAccountNumber(String value)
    {
        accountNumber = value;
    }

    public _360DateIfc getShoppingPassExpirationDate()
    {
        return shoppingPassExpirationDate;
    }

    public void setShoppingPassExpirationDate(_360DateIfc value)
    {
        shoppingPassExpirationDate = value;
    }

    public String getAnnualPercentageRate()
    {
        return annualPercentageRate;
    }

    public void setAnnualPercentageRate(String value)
    {
        annualPercentageRate = value;
    }

    public CurrencyIfc getCreditLimit()
    {
        return creditLimit;
    }

    public void setCreditLimit(CurrencyIfc value)
    {
        creditLimit = value;
    }

    public CurrencyIfc getCurrentBalance()
    {
        return currentBalance;
    }

    public void setCurrentBalance(CurrencyIfc value)
    {
        currentBalance = value;
    }

    public EYSDate getLastPaymentDate()
    {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(EYSDate value)
    {
        lastPaymentDate = value;
    }

    public CurrencyIfc getLastPaymentAmount()
    {
        return lastPaymentAmount;
    }

    public void setLastPaymentAmount(CurrencyIfc value)
    {
        lastPaymentAmount = value;
    }

    public String getMonthlyPeriodicRate()
    {
        return monthlyPeriodicRate;
    }

    public void setMonthlyPeriodicRate(String value)
    {
        monthlyPeriodicRate = value;
    }

    public String getApprovalStatus()
    {
        return approvalStatus;
    }

    public void setApprovalStatus(String value)
    {
        approvalStatus = value;
    }
}
