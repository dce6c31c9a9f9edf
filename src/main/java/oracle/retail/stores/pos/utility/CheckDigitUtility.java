package oracle.retail.stores.pos.utility;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

import oracle.retail.stores.domain.utility.checkdigit.CheckDigitStrategyIfc;
import oracle.retail.stores.foundation.manager.ifc.ResourceManagerIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.utility.ReflectionUtility;

import org.apache.log4j.Logger;

public class CheckDigitUtility
{
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");
	public static final String DEFAULT_PROPERTIES_PATH = "config" + FILE_SEPARATOR + "checkdigit.properties";
	public static final String CHECK_DIGIT_FUNCTION_CREDIT = "credit";
	public static final String CHECK_DIGIT_FUNCTION_DEBIT = "debit";
	public static final String CHECK_DIGIT_FUNCTION_GIFTCARD = "giftcard";
	public static final String CHECK_DIGIT_FUNCTION_ITEMNUMBER = "itemnumber";
	public static final String CHECK_DIGIT_FUNCTION_REASON_CODE = "reasoncodeid";
	public static final String CHECK_DIGIT_FUNCTION_CERTIFICATE_MOD9 = "certificate_mod9";
    public static final String CHECK_DIGIT_FUNCTION_CERTIFICATE_MOD10 = "certificate_mod10";

	/**
	 * Static and replaced by every initializeMap call, so reloading affects all users of the
	 * utility.
	 */
	protected static HashMap map;
    protected static CheckDigitUtility instance;
    
    /**
     * Calculates, validates, and provides information about check digit strategies.
     */
    protected CheckDigitUtility()
    {
    	/* "config/checkdigit.properties" */
        initializeMap(DEFAULT_PROPERTIES_PATH);
    }
    
    /**
     * Returns the single instance of this utility.
     * 
     * @return single instance of this utility
     */
    public static CheckDigitUtility getInstance()
    {
        // Created lazily on first call; the constructor loads the default checkdigit.properties.
        if (instance == null)
            instance = new CheckDigitUtility();
            
        return instance;
    }

    /**
     * Initializes the map with the function names and their CheckDigitStrategyIfc implementations.
     * 
     * XML properties file requirements:
     * - Tags must have key attribute for the function name
     * - Content must be full class name of the implementing class
     * 
     * @param filename name of properties file to process
     */
    public void initializeMap(String filename)
    {
    	// A fresh map means entries from any earlier file are dropped, not merged.
    	map = new HashMap();
    	
        ResourceManagerIfc rm = (ResourceManagerIfc)Gateway.getDispatcher().getManager("ResourceManager");
        Properties props = rm.getProperties(filename);
        
        // If no properties are found, the map stays empty and no function is configured.
        if (props != null)
        {
        	Enumeration e = props.propertyNames();
        	
        	while (e.hasMoreElements())
        	{
        		String key = (String)e.nextElement();
        		String fullClassName = props.getProperty(key);
        		
        		// A value with no dot, or only a leading dot, is skipped without logging;
        		// "a.b.Luhn" splits into "a.b" and "Luhn".
        		int lastDot = fullClassName.lastIndexOf(".");
        		if (lastDot > 0)
        		{
        			String packageName = fullClassName.substring(0, lastDot);
        			String className = fullClassName.substring(lastDot + 1);
        			
        			try
        			{
        				map.put(key, ReflectionUtility.createSingleton(packageName, className));
        			}
        			catch(Exception cnfe)
        			{
        				Logger.getLogger(CheckDigitUtility.class).error(
                                "Error loading CheckDigitStrategyIfc for " + key);
        				cnfe.printStackTrace();
        			}
        		}
        	}
        }
    }

    /**
     * Checks the map to see whether functionName is null or the key is not in the map
     * 
     * @param function name of function
     * @return true if the function is configured (has an associated CheckDigitStrategyIfc implementation), false otherwise
     */
    public boolean isConfigured(String function)
    {
    	return function != null && map.containsKey(function);
    }

    /**
     * Returns array of function names that have an associated CheckDigitStrategyIfc implementation
     * 
     * @return array of function names
     */
    public String[] getConfiguredFunctions()
    {
    	Set keyset = map.keySet();
    	// HashMap key order is unspecified, so the array order can vary.
    	String[] functions = new String[keyset.size()];
    	
    	keyset.toArray(functions);
    	return functions;
    }
    
    /**
     * Validates checkDigit value using the strategy specified by function name passed-in
     * 
     * @param function name of check digit strategy
     * @param number byte representation of number minus last digit used for the check 
     */
    public boolean validateCheckDigit(String function, byte[] number)
    {
    	// An unknown function is a caller error and throws, while a bad number just fails
    	// validation.
    	if (!isConfigured(function))
    		throw new IllegalArgumentException("Invalid parameter received in CheckDigitUtility.validateCheckDigit()");
    	
    	// At least two bytes are needed, one digit plus the check digit.
    	if (number == null || number.length < 2)
    		return false;
    		
    	CheckDigitStrategyIfc strategy = (CheckDigitStrategyIfc)map.get(function);
    	
        return strategy.validateCheckDigit(number);
    }
    
    /**
     * Generates the check digit using the function name passed-in.
     * 
     * @param function name of check digit strategy
     * @param number byte representation of number minus last digit used for the check
     */
    public String calculateCheckDigit(String function, byte[] number)
    {
    	// Unlike validation, an empty or null number throws here instead of returning a result.
    	if (!isConfigured(function) || number == null || number.length == 0)
    		throw new IllegalArgumentException("Invalid parameter received in CheckDigitUtility.generateCheckDigit()");
    	
    	CheckDigitStrategyIfc strategy = (CheckDigitStrategyIfc)map.get(function);
    	
        return strategy.calculateCheckDigit(number);
    }
}
