/*
 * Describes a gift card sold as an item: its number, whether it is being issued or reloaded, and
 * its current balance, and renders these as an electronic journal line. The number and request
 * type are fixed by the constructor, while the balance can be replaced later through its setter.
 */
package oracle.retail.stores.domain.stock;

import java.io.Serializable;
import java.util.Locale;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.utility.I18NHelper;

/**
 * A gift card being sold: its number, what is asked of it (issue or reload) and its balance.
 */
public class GiftCard implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** Request type of a card being issued */
    public static final int REQUEST_ISSUE = 1;

    /** Request type of a card being reloaded */
    public static final int REQUEST_RELOAD = 2;

    protected String cardNumber;

    /**
     * Meant to hold REQUEST_ISSUE or REQUEST_RELOAD; the value is not checked, and the no-argument
     * constructor leaves it 0, which matches neither.
     */
    protected int requestType;

    protected CurrencyIfc currentBalance;

    public GiftCard()
    {
    }

    public GiftCard(String cardNumber, int requestType, CurrencyIfc currentBalance)
    {
        this.cardNumber = cardNumber;
        this.requestType = requestType;
        this.currentBalance = currentBalance;
    }

    public int getRequestType()
    {
        return requestType;
    }

    public CurrencyIfc getCurrentBalance()
    {
        return currentBalance;
    }

    public void setCurrentBalance(CurrencyIfc balance)
    {
        currentBalance = balance;
    }

    /** @return a line break, then the card number and balance in the locale */
    public String toJournalString(Locale locale)
    {
        // A null balance is journaled as an empty string instead of failing, so a card without a
        // balance still gets a journal line.
        Object[] args = { cardNumber, (currentBalance == null) ? "" : currentBalance.toGroupFormattedString() };
        return Util.EOL + I18NHelper.getString("EJournal", "JournalEntry.GiftCardLabel", args, locale);
    }
}
