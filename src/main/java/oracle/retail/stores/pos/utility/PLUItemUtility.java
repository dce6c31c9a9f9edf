package oracle.retail.stores.pos.utility;

import java.text.DecimalFormat;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.common.utility.BigDecimalConstants;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.foundation.tour.gate.Gateway;

/**
 * This class is used as a utility for PLU Items
 * 
 * 
 */
public class PLUItemUtility
{
	/**
	 * Instance of this class.
	 */
	protected static PLUItemUtility singleton = null;

	/**
	 * revision number
	 */
	public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

	/**
	 * Constant for a currency of zero
	 */
	public static final CurrencyIfc ZERO_AMOUNT = DomainGateway.getBaseCurrencyInstance(BigDecimalConstants.ZERO);

	/**
	 * Constant for an "0"
	 */
	public static final String ZERO = "0";

	/**
	 * Type one PLU Item
	 */
	public static final char TYPE_ONE = '1';

	/**
	 * Type four PLU Item
	 */
	public static final char TYPE_FOUR = '4';

	/**
	 * Twelve digits in UPC code
	 */
	public static final int UPC_DIGITS = 12;

	/*
	 * The size format
	 */
	public static final String SIZE_FORMAT = "0000";
	/**
	 * The name of the application properties
	 */
	private static final String APPLICATION_PROPERTIES = "application";

	/**
	 * The default String of characters for which an item is to be treated a a
	 * Deal.
	 */
	private static final String DEFAULT_DEAL_ITEM_MARKER = "";

	/**
	 * The key into .properties file for the String of characters contained in a
	 * barcode which identify it as a Deal item.
	 */
	private static final String DEAL_ITEM_INDICATOR_MARKER = "DealItemIndicatorMarker";

	/**
	 * Constructor
	 */
	private PLUItemUtility()
	{
		// do nothing
	}

	/**
	 * Returns the default instance of the class.
	 * 
	 * @return PLUItemUtility object.
	 */
	public static PLUItemUtility getInstance()
	{
		// The instance holds no fields, so an extra instance created by concurrent first calls
		// would behave the same.
		if (singleton == null)
		{
			singleton = new PLUItemUtility();
		}
		return singleton;
	}

	/**
	 * Strips leading occurrences of aChar until another character is first.
	 * 
	 * @param aString
	 * @param aChar - "0" for zero
	 * @return the string without the leading characters
	 */
	public String stripLeadingChar(String aString, String aChar)
	{
		String newString = aString;
		if (newString != null)
		{
			// Removes one character per pass, so aChar is meant to be a single character. "000123"
			// with "0" gives "123", and "000" gives "".
			while (newString.startsWith(aChar))
			{
				newString = newString.substring(1);
			}
		}
		return newString;
	}

	/**
	 * Parses the item string into item number and item code.
	 * 
	 * @param item
	 * @return array of strings, (0) item number, (1) item code
	 */
	public String[] parseItemString(String item)
	{
		String result[] = new String[] { item, null };

		if (item != null)
		{
			char scanType = TYPE_ONE;
			// The scan type is read before the 12-digit trim, so it is the first digit of a full
			// UPC. An empty item throws StringIndexOutOfBoundsException.
			scanType = item.charAt(0);

			// For a full UPC, drop the first and last digits.
			if (item.length() == UPC_DIGITS)
			{
				// For example, "412345678905" becomes "1234567890".
				item = item.substring(1, UPC_DIGITS - 1);
			}

			// Split the remaining ten digits according to the scan type.
			if (item.length() == 10)
			{
				// Any other scan type or length leaves result as {original untrimmed item, null}.
				switch (scanType)
				{
					case TYPE_ONE:
						result[0] = item.substring(0, 6);
						result[1] = item.substring(6);
						break;
					// For "1234567890" this gives number "012345" and code "6789"; the tenth digit
					// is dropped.
					case TYPE_FOUR:
						// get item zero + first 5
						result[0] = ZERO + item.substring(0, 5);
						result[1] = item.substring(5, 9);
						break;
				}
			}
		}
		return result;
	}

	/**
	 * Gets a number formatted for display
	 * 
	 * @param data
	 * @return Formatted No of the number
	 */
	public static String getFormattedSizeNumber(String data)
	{
		String formattedSize = null;

		if (data != null)
		{
			String sizeFormat = DomainGateway.getProperty("SizeCodeNumberFormat", SIZE_FORMAT);
			DecimalFormat df = new DecimalFormat(sizeFormat);
			// A non-numeric value throws NumberFormatException. With "0000", "7" gives "0007".
			formattedSize = df.format(Long.parseLong(data));
		}
		
		return formattedSize;
	}
	
	/**
	 * Retrieve deal item marker from properties
	 * @return - the marker, prefixed with a space when not empty
	 */
	public static String retrieveDealItemMarker()
	{
    	String marker = Gateway.getProperty(APPLICATION_PROPERTIES, DEAL_ITEM_INDICATOR_MARKER, DEFAULT_DEAL_ITEM_MARKER);
    	// The empty default means no marker is configured and nothing is prepended.
    	if (!marker.equals(""))
    	{
    		// Add space to beginning
    		marker = " " + marker;
    	}
    	return marker;
	}
}
