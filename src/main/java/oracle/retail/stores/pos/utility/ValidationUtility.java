package oracle.retail.stores.pos.utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.commerceservices.common.currency.CurrencyServiceLocator;
import oracle.retail.stores.common.utility.Util;
import oracle.retail.stores.common.utility._360DateIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.domain.manager.payment.AuthorizeInstantCreditResponseIfc;
import oracle.retail.stores.domain.utility.AddressIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.domain.utility.InstantCreditIfc;
import oracle.retail.stores.foundation.factory.FoundationObjectFactory;
import oracle.retail.stores.foundation.manager.device.EncipheredCardDataIfc;
import oracle.retail.stores.foundation.utility.LocaleMap;
import oracle.retail.stores.keystoreencryption.EncryptionServiceException;

import org.apache.log4j.Logger;

/**
 * This class will be responsible for containing utility methods for validation of object
 * 
 */
public class ValidationUtility 
{
	protected static Logger logger = Logger.getLogger(ValidationUtility.class);
	
	/**
	 * check the validity of received ssn string. The length must be 9, and an SSN starting with 0, 1 or 9 must not
	 * be a series of identical digits
	 * 
	 * @param ssn
	 * @return boolean result of whether SSN is valid
	 */
	public static boolean checkSSN(String ssn)
	{
		boolean valid = true;
		// ssn must not be null. Dashes are stripped only from input longer than 9 characters, so
		// "123-45-6789" becomes "123456789".
		ssn = parseSSN(ssn);

		if (ssn.length() != 9) // verify length is 9
		{
			valid = false;
		}
		else
		{
			// an SSN starting with 0, 1, or 9 cannot be all identical digits
			char firstChar = ssn.charAt(0);
			
			// Only these leading digits get the identical-digit test. For example, "111111111" is
			// invalid while "111111112" and "222222222" are valid.
			if(firstChar == '0' || firstChar == '1' || firstChar == '9')
			{
				for (int i = 1; i < ssn.length(); i++) 
				{
					char temp = ssn.charAt(i);
					if (temp != firstChar) 
					{
						// The first digit that differs from the first one settles the result as
						// valid.
						valid = true;
						return valid;
					}
					valid = false;
				}
			}
		}
		return valid;
	}

	/**
	 * Fills in the customer with the information sent back from payment manager. If customer is not null, it is
	 * returned unchanged. This does not fill in any customer information with the exception of their name and
	 * address.
	 * 
	 * @param customer
	 * @param response
	 * @returns customer with name and address fields initialized
	 */
	public static CustomerIfc responseToCustomer(AuthorizeInstantCreditResponseIfc response, CustomerIfc customer)
	{
		// Only a newly created customer receives the response's name and address.
		if (customer == null)
		{
			customer = DomainGateway.getFactory().getCustomerInstance();
			String address;
			String city;
			String state;
			AddressIfc addr;

			customer.setFirstName(response.getFirstName());
			customer.setLastName(response.getLastName());
			address = response.getAddress();
			city = response.getCity();
			state = response.getState();
			addr = DomainGateway.getFactory().getAddressInstance();
			addr.setAddressType(0);
			if (addr != null)
			{
				if (city != null)
				{
					addr.setCity(city);
				}
				if (state != null)
				{
					addr.setState(state);
				}
				if (address != null)
				{
					Vector<String> lines = new Vector<>(1);
					lines.add(address);
					addr.setLines(lines);
				}
				addr.setPostalCode(response.getZip());
			}
			// The address list always holds exactly one address.
			Vector<AddressIfc> addresses = new Vector<>(1);
			addresses.add(addr);
			customer.setAddresses(addresses);
		}
		return customer;
	}

	/**
	 * Creates an InstantCreditIfc object from the authorization response information sent from the payment manager. It
	 * uses the enciphered card data passed in if it is not null, otherwise; it is constructed from the information
	 * within the the response.
	 * 
	 * @param response
	 * @return an InstantCreditIfc populated with the info from the response
	 */
	public static InstantCreditIfc createInstantCredit(AuthorizeInstantCreditResponseIfc response,
			CustomerIfc customer, String ssn, EncipheredCardDataIfc encipheredCardData)
			throws EncryptionServiceException
	{
		InstantCreditIfc card = DomainGateway.getFactory().getInstantCreditInstance();
		EncipheredCardDataIfc cardData = encipheredCardData;

		// Supplied card data is used as is. The response's account number and expiry are read only
		// when it is null.
		if (cardData == null)
		{
			// create the EncipheredCardDataIfc object.
			EncipheredCardDataIfc rclCardData; // card data object
			byte[] accountNumber = null;
			byte[] expDate = null;
			_360DateIfc date = null;
			// first, convert the protected account data (which is a String)
			// to a byte[]
			String numberStr = response.getAccountNumber();
			if (numberStr != null)
			{
				accountNumber = numberStr.getBytes();
				numberStr = null;
			}
			// convert the date to string first, and then to a byte[]
			date = response.getShoppingPassExpirationDate();
			if (date != null)
			{
				// The expiry is kept only as month and four-digit year, formatted in the default
				// locale.
				expDate = date.toFormattedString("MM/yyyy", LocaleMap.getLocale("locale_Default")).getBytes();
				date = null;
			}
			// Both byte arrays go to Util.flushByteArray whether or not the factory call throws.
			try
			{
				// call the factory to create the EncipheredCardDataIfc object
				rclCardData = FoundationObjectFactory.getFactory().createEncipheredCardDataInstance(accountNumber,
						null, expDate);
			}
			finally
			{
				// flush the data
				Util.flushByteArray(accountNumber);
				Util.flushByteArray(expDate);
				accountNumber = null;
				expDate = null;
			}
			// assign it
			cardData = rclCardData;
		}
		/* populate the InstantCreditIfc */
		// set the cardData into the card
		card.setEncipheredCardData(cardData);
		card.setApr(response.getAnnualPercentageRate());
		card.setCreditLimit(response.getCreditLimit());
		card.setCurrentBalance(response.getCurrentBalance());
		card.setLastPaymentDate(response.getLastPaymentDate());
		card.setLastPaymentAmount(response.getLastPaymentAmount());
		card.setMonthlyPeriodicRate(response.getMonthlyPeriodicRate());
		card.setSsn(ssn);
		card.setApprovalStatus(response.getApprovalStatus());
		// A supplied customer is kept unchanged; otherwise one is built from the response.
		card.setCustomer(responseToCustomer(response, customer));

		return card;
	}

	/**
	 * Converts a string of digits to a currency object with the value represented by the string. Assumes that the two
	 * lowest places represent the cents of the currency, and a trailing + or - gives the sign.
	 * 
	 * @param value
	 * @returns CurrencyIfc
	 */
	public static CurrencyIfc responseStringToCurrency(String value)
	{

		StringBuilder result = new StringBuilder();
		if(value != null)
		{
            // The value is padded to at least three characters so two cents digits and one whole
            // digit remain. For example, "5" becomes "005", giving 0.05.
            int length = value.length();
			// pad to at least three characters
            switch (length)
            {
                case 0:
                    result = result.append("000");
                    break;
                case 1:
                    result = result.append("00");
                    break;
                case 2:
                    result = result.append("0");
                    break;
            }

            value = result.append(value).toString();
            length = value.length();
			// The last character is read after padding, so a one-character "-" becomes "00-".
			char lastChar = value.charAt(length - 1);
    		
            int i =0;
            boolean valid = true;
            for (char c = '\0'; i < length; i++)
            {
                c = value.charAt(i);

                // Any character other than a digit, '+' or '-' ends the scan and marks the value
                // invalid.
                if (!Character.isDigit(c) && c != '+' && c != '-')
                {
                    valid = false;
                    i = length;
                }
            }

			if (valid && value.indexOf("+-") == -1) // default
			{
				if (lastChar == '+')
				{
					// A trailing '+' is dropped. For example, "12345+" becomes "12345", giving
					// 123.45.
					value = result.substring(0, length - 1);
				}
				else if (lastChar == '-')
				{
					// result still holds the padded string, so a trailing '-' is moved to the
					// front. For example, "12345-" becomes "-12345-" and is then trimmed to
					// "-12345", giving -123.45.
					value = result.insert(0, "-").substring(0, result.length() - 1);
				}
			}
			else
			// something is wrong
			{
				// Invalid input, or input containing "+-", falls back to 0.00.
				value = "0000";
			}
			// put a decimal point in
			int dp = value.length() - 2;
			// The last two characters become the fraction. For example, "12345" becomes "123.45".
			result = new StringBuilder(value.substring(0, dp));
			result.append(".");
			result.append(value.substring(dp));
		}
		else
		{
			// A null value gives a zero amount.
			result = new StringBuilder("0");
		}
		return (DomainGateway.getBaseCurrencyInstance(result.toString()));
	}

	/**
	 * Converts a string in format yearmonthday to an eysdate.
	 * 
	 * @param value
	 * @returns EYSDate
	 */
	public static EYSDate responseStringToEYSDate(String value)
	{
		EYSDate returnValue = null;
		// Input must start with eight digits in year-month-day order; anything after them, such
		// as a time, is ignored. Shorter or empty input returns null, and non-digits throw
		// NumberFormatException.
		if (!Util.isEmpty(value) && value.length() >= 8)
		{
			int year = Integer.parseInt(value.substring(0, 4));
			int month = Integer.parseInt(value.substring(4, 6));
			int day = Integer.parseInt(value.substring(6, 8));

			EYSDate date = DomainGateway.getFactory().getEYSDateInstance();

			// The calendar starts at the current time, so the time of day comes from now, not from
			// the input.
			Calendar cal = new GregorianCalendar();
			cal.set(Calendar.DATE, day);
			cal.set(Calendar.YEAR, year);
			// Calendar months are zero-based, hence month - 1. The default lenient calendar rolls
			// an out-of-range day into the next month.
			cal.set(Calendar.MONTH, month - 1);
			date.initialize(cal.getTime());
			date.setType(EYSDate.TYPE_DATE_ONLY);
			returnValue = date;
		}
		return returnValue;
	}

	/**
	 * Formats percent as string by inserting the locale's decimal separator after decPoint characters
	 * 
	 * @param per
	 *            String percentage digits
	 * @param decPoint
	 *            int decimal point
	 * @return formatted String
	 */
	public static String formatPercentage(String per, int decPoint)
	{
		Locale locale = LocaleMap.getLocale("locale_Default");
		DecimalFormat df = CurrencyServiceLocator.getCurrencyService().getCurrencyFormat(locale);
		DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
		char ch = dfs.getDecimalSeparator();
		if (per != null && per.length() >= decPoint)
		{
			// The locale's separator goes after the first decPoint characters. For example, "1250"
			// with decPoint 2 becomes "12.50" with a '.' separator. Null or shorter input is
			// returned unchanged.
			StringBuffer sb = new StringBuffer(per.substring(0, decPoint));
			sb.append(ch);
			sb.append(per.substring(decPoint));
			return sb.toString();
		}
		return per;
	}

	/**
	 * Removes masking characters from SSN
	 * 
	 * @param input
	 * @return
	 */
	public static String parseSSN(String input)
	{
		String ssn = null;

		// If this is 9 or less characters, we are already done...
		if (input == null || input.length() <= 9)
		{
			// Input of 9 or fewer characters is returned as is, even if it contains dashes.
			ssn = input;
		}
		else
		{
			// Parse the string...
			StringBuffer sb = new StringBuffer();
			// Only '-' is removed. Spaces or other separators stay in the result.
			StringTokenizer tokenizer = new StringTokenizer(input, "-", false);
			while (tokenizer.hasMoreElements())
			{
				sb.append(tokenizer.nextElement());
			}
			ssn = sb.toString();
		}

		return ssn;
	}

	/** Checks whether the entire String only contains white space. If it contains any non-whitespace, the
	 * method returns false.
	 * 
	 * @param input String under consideration
	 * @return True only if the entire String contains white space
	 */
	public static boolean isAllWhiteSpace(String input)
	{
		// Validate the input string
		if (input == null || "".equals(input))
		{
			return false; // an empty or null string is not treated as white space
		}

		// Loop through each character in the string we are checking
		char currentChar = '\0';
		for (int i = 0; i < input.length(); i++)
		{
			currentChar = input.charAt(i);
			if (!Character.isWhitespace(currentChar))
			{
				return false; // we have a character that is not whitespace
			}

		}
		return true; // all characters are white space
	}

}
