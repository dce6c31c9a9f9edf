/*
 * Holds the data of one instant credit account: enciphered card data, rates, credit limit,
 * balance, last payment, the ssn value, approval status and customer. Every getter returns the
 * stored object, and every setter replaces it with no check or conversion.
 */
package oracle.retail.stores.domain.utility;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.foundation.manager.device.EncipheredCardDataIfc;

/**
 * Plain instant credit account.
 */
public class InstantCredit implements InstantCreditIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * All fields start null until set; the currency fields get no default amount.
     */
    private EncipheredCardDataIfc encipheredCardData;
    /**
     * apr and monthlyPeriodicRate are kept as text, so no number parsing or range check happens
     * here.
     */
    private String apr;
    private CurrencyIfc creditLimit;
    /**
     * Balance and limit are independent; nothing here compares the current balance with the credit
     * limit.
     */
    private CurrencyIfc currentBalance;
    private EYSDate lastPaymentDate;
    private CurrencyIfc lastPaymentAmount;
    private String monthlyPeriodicRate;
    private String ssn;
    private String approvalStatus;
    /**
     * The customer is kept by reference, so changes made to that object elsewhere show here too.
     */
    private CustomerIfc customer;

    public EncipheredCardDataIfc getEncipheredCardData()
    {
        return encipheredCardData;
    }

    public void setEncipheredCardData(EncipheredCardDataIfc encipheredCardData)
    {
        this.encipheredCardData = encipheredCardData;
    }

    public String getApr()
    {
        return apr;
    }

    public void setApr(String apr)
    {
        this.apr = apr;
    }

    public CurrencyIfc getCreditLimit()
    {
        return creditLimit;
    }

    public void setCreditLimit(CurrencyIfc creditLimit)
    {
        this.creditLimit = creditLimit;
    }

    public CurrencyIfc getCurrentBalance()
    {
        return currentBalance;
    }

    public void setCurrentBalance(CurrencyIfc currentBalance)
    {
        this.currentBalance = currentBalance;
    }

    public EYSDate getLastPaymentDate()
    {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(EYSDate lastPaymentDate)
    {
        this.lastPaymentDate = lastPaymentDate;
    }

    public CurrencyIfc getLastPaymentAmount()
    {
        return lastPaymentAmount;
    }

    public void setLastPaymentAmount(CurrencyIfc lastPaymentAmount)
    {
        this.lastPaymentAmount = lastPaymentAmount;
    }

    public String getMonthlyPeriodicRate()
    {
        return monthlyPeriodicRate;
    }

    public void setMonthlyPeriodicRate(String monthlyPeriodicRate)
    {
        this.monthlyPeriodicRate = monthlyPeriodicRate;
    }

    public String getSsn()
    {
        return ssn;
    }

    public void setSsn(String ssn)
    {
        this.ssn = ssn;
    }

    public String getApprovalStatus()
    {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus)
    {
        this.approvalStatus = approvalStatus;
    }

    public CustomerIfc getCustomer()
    {
        return customer;
    }

    public void setCustomer(CustomerIfc customer)
    {
        this.customer = customer;
    }
}
