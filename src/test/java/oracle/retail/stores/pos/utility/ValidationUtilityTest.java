/*
 * Covers ValidationUtility's static helpers: SSN parsing and checking, and the conversion of
 * response strings into currency, dates and percentages. It also covers a whitespace test and the
 * building of an InstantCreditIfc from an AuthorizeInstantCreditResponse. createInstantCredit is
 * called three times to separate what it builds itself from what it takes from its arguments.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.customer.Customer;
import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.domain.manager.payment.AuthorizeInstantCreditResponse;
import oracle.retail.stores.domain.utility.AddressIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.domain.utility.InstantCreditIfc;
import oracle.retail.stores.foundation.manager.device.EncipheredCardData;
import oracle.retail.stores.foundation.manager.device.EncipheredCardDataIfc;
import oracle.retail.stores.foundation.utility.LocaleMap;

import org.junit.Test;

/**
 * SSN checks, response string conversions and instant credit creation.
 */
public class ValidationUtilityTest
{
    private static void assertAmount(String expected, String response)
    {
        BigDecimal amount = ValidationUtility.responseStringToCurrency(response).getDecimalValue();
        // compareTo ignores scale, so 0.05 equals 0.050; the response string is the message, which
        // names the input that failed.
        assertEquals(response, 0, new BigDecimal(expected).compareTo(amount));
    }

    @Test
    public void ssnRules()
    {
        // Dashes are removed only from the 3-2-4 layout; the 2-6 form comes back as given.
        assertEquals("123456789", ValidationUtility.parseSSN("123-45-6789"));
        assertEquals("12-345678", ValidationUtility.parseSSN("12-345678"));
        assertTrue(ValidationUtility.checkSSN("123-45-6789"));
        // Repeated 1s and 9s are refused whether dashed or not, yet 222222222 passes, so the check
        // is not simply that all digits are equal.
        assertFalse(ValidationUtility.checkSSN("111-11-1111"));
        assertFalse(ValidationUtility.checkSSN("999999999"));
        assertTrue(ValidationUtility.checkSSN("111111112"));
        assertTrue(ValidationUtility.checkSSN("222222222"));
        // Eight digits are too few.
        assertFalse(ValidationUtility.checkSSN("12345678"));
    }

    @Test
    public void responseStringsAndFormats()
    {
        // The last two digits are cents: 5 gives 0.05 and 12345+ gives 123.45.
        assertAmount("0.05", "5");
        assertAmount("0.12", "12");
        assertAmount("123.45", "12345+");
        // A trailing minus makes the amount negative.
        assertAmount("-123.45", "12345-");
        assertAmount("-0.05", "5-");
        // A non-digit inside the string, two signs or null all give zero rather than an error.
        assertAmount("0", "12a45");
        assertAmount("0", "12+-");
        assertAmount("0", null);

        // Eight digits are read as year, month and day at midnight, and a leap day is accepted.
        EYSDate date = ValidationUtility.responseStringToEYSDate("20240229");
        assertEquals("2024-02-29 00:00", date.toFormattedString("yyyy-MM-dd HH:mm", Locale.US));
        // Seven digits give null.
        assertNull(ValidationUtility.responseStringToEYSDate("2024022"));

        // The decimal separator depends on the configured default locale, so the expected text is
        // built from it.
        char separator = DecimalFormatSymbols.getInstance(LocaleMap.getLocale("locale_Default")).getDecimalSeparator();
        // With two implied decimals, 1250 becomes 12.50 using the locale's separator.
        assertEquals("12" + separator + "50", ValidationUtility.formatPercentage("1250", 2));
        // Input shorter than the number of decimal places comes back unchanged.
        assertEquals("1", ValidationUtility.formatPercentage("1", 2));

        assertTrue(ValidationUtility.isAllWhiteSpace(" \t\n"));
        assertFalse(ValidationUtility.isAllWhiteSpace(" a "));
        // Empty and null are not whitespace; at least one character is needed.
        assertFalse(ValidationUtility.isAllWhiteSpace(""));
        assertFalse(ValidationUtility.isAllWhiteSpace(null));
    }

    @Test
    public void instantCreditFromResponse() throws Exception
    {
        AuthorizeInstantCreditResponse response = new AuthorizeInstantCreditResponse();
        response.setFirstName("Ann");
        response.setLastName("Lee");
        response.setAddress("1 Main St");
        response.setCity("Austin");
        response.setState("TX");
        response.setZip("78701");
        response.setAccountNumber("6011000990139424");
        response.setShoppingPassExpirationDate(new EYSDate(new GregorianCalendar(2027, Calendar.MARCH, 9).getTime()));
        response.setCreditLimit(DomainGateway.getBaseCurrencyInstance("500"));
        response.setApprovalStatus("Approved");
        response.setAnnualPercentageRate("1899");

        // With no customer or card data given, both are built from the response, and the SSN is
        // passed through.
        InstantCreditIfc card = ValidationUtility.createInstantCredit(response, null, "123456789", null);
        assertEquals("6011000990139424", new String(card.getEncipheredCardData().getAccountNumber()));
        // The expiration date is stored as a two-digit month and a four-digit year separated by a
        // slash.
        assertEquals("03/2027", new String(card.getEncipheredCardData().getExpirationDate()));
        assertEquals(DomainGateway.getBaseCurrencyInstance("500"), card.getCreditLimit());
        assertEquals("123456789", card.getSsn());
        assertEquals("Approved", card.getApprovalStatus());
        assertEquals("1899", card.getApr());
        CustomerIfc customer = card.getCustomer();
        assertEquals("Ann", customer.getFirstName());
        assertEquals("Lee", customer.getLastName());
        assertEquals(1, customer.getAddresses().size());
        AddressIfc address = customer.getAddresses().get(0);
        // The response address becomes the only line of the customer's single address.
        assertEquals(Arrays.asList("1 Main St"), address.getLines());
        assertEquals("Austin", address.getCity());
        assertEquals("TX", address.getState());
        assertEquals("78701", address.getPostalCode());

        EncipheredCardDataIfc given = new EncipheredCardData("4111".getBytes(), null, null);
        CustomerIfc known = new Customer();
        // The given card data and customer are used as they are: the same objects are returned,
        // and the customer is not filled in from the response.
        card = ValidationUtility.createInstantCredit(response, known, "123456789", given);
        assertSame(given, card.getEncipheredCardData());
        assertSame(known, card.getCustomer());
        assertNull(known.getFirstName());

        response.setAccountNumber(null);
        response.setShoppingPassExpirationDate(null);
        response.setAddress(null);
        // A null account number, expiration date and address still produce card data and an
        // address, with null fields and no address lines.
        card = ValidationUtility.createInstantCredit(response, null, null, null);
        assertNull(card.getEncipheredCardData().getAccountNumber());
        assertNull(card.getEncipheredCardData().getExpirationDate());
        assertTrue(card.getCustomer().getAddresses().get(0).getLines().isEmpty());
    }
}
