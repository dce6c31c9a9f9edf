package oracle.retail.stores.pos.utility.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Properties;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.commerceservices.common.currency.CurrencyType;
import oracle.retail.stores.commerceservices.common.currency.CurrencyTypeIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.utility.Util;

/**
 * This class Configures the <code>ConduitDispatcher</code> with  the required files
 */
public class TransactionGeneratorConfig
{
    /** revision number */
    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

    /** The console reader of forceUserToSpecify, made at the first prompt. */
    private static BufferedReader consoleReader = null;
    
    

    /**
     * Configure the dispatcher with the required files and set up for use
     */
    public static void dispatcherConfig()
    {
        // Dispatcher.main gets a single argument: the conduit script location, resolved from the
        // classpath.
        String[] dispatcherArgs = null; // arguments for main()
        // This is gotten from the class resource and passed to the main method
        String conduitScript = "classpath://oracle/retail/stores/pos/utility/tools/TransactionGeneratorConduitScript.xml";

        dispatcherArgs = new String[1];
        dispatcherArgs[0] = conduitScript;

        try
        {
            // A failed start is printed and ends the process with exit status 1.
            Dispatcher.main(dispatcherArgs);
        }
        catch (Exception e)
        {
            System.out.println("Unable to initiate dispatcher: " + e.toString());
            System.exit(1);
        }
        
        // make sure the base and alternate currencies are available
        checkCurrencyLoaded();
        
        // load the domain and application properties into the Gateway
        loadProperties();
    }

    /**
     * Dispatcher shutdown
     */
    public static void dispatcherShutDown()
    {
    	System.out.println(" Now shutdown Dispatcher ");
        // Called from every failure path in the generators and the harness classes.
        Gateway.getDispatcher().shutdown();
    }

    /**
     * Show the command usage.
     */

    public static void showCommandUsage()
    {
        String file = "oracle/retail/stores/pos/utility/tools/storetxngeneratorhelp.txt";
        loadHelp(file);
    }

    /**
     * Show the steps to recreate a load.
     */

    public static void showSteps()
    {
        String file = "oracle/retail/stores/pos/utility/tools/storeposrecreatesteps.txt";
        loadHelp(file);
    }

    /**
     * Returns the workstation ID from the application properties.
     * 
     */
    public static String getWorkStationIdProperty()
    {
        String workStationId = null;
        workStationId = Gateway.getProperty("application", "WorkstationID", null);

        // A missing or empty WorkstationID only prints a message. The value is still returned, so
        // callers must check it.
        if (Util.isEmpty(workStationId))
        {
            System.out.println("The register could not be retrieved from properties.");
        }
        return workStationId;
    }

    /**
     * Returns the store ID from the application properties.
     * 
     */
    public static String getStoreIdProperty()
    {
        // The message text is the same one used for the workstation.
        String storeId = null;
        storeId = Gateway.getProperty("application", "StoreID", null);

        if (Util.isEmpty(storeId))
        {
            System.out.println("The register could not be retrieved from properties.");
        }
        return storeId;
    }

    /**
     * Check that the currencies are loaded and add hardcoded ones where they are missing.
     */
    public static void checkCurrencyLoaded()
    {
        // USD with a conversion of 1.000000 is installed only when no base currency is loaded.
        CurrencyTypeIfc baseType = DomainGateway.getBaseCurrencyType();
        if (baseType == null)
        {
            CurrencyTypeIfc currencyType = new CurrencyType();
            ((CurrencyType)currencyType).setDescription("USD");
            ((CurrencyType)currencyType).setCountryCode("US");
            ((CurrencyType)currencyType).setConversionToBase(new BigDecimal("1.000000"));
            DomainGateway.setBaseCurrencyType(currencyType);
        }

        // ===========================================================================
        // add some hardcoded alternate currencies if they are missing
        // ===========================================================================
        CurrencyIfc altCurrency = null;
        CurrencyTypeIfc altCurrencyType = null;

        // Each alternate currency is looked up by country code, and an exception counts as
        // missing. A missing one gets a hardcoded type with a fixed conversion rate. Existing
        // entries are never replaced.
        try
        {
            // Reset before each lookup so that the previous country's result cannot hide a missing
            // currency.
            altCurrency = null;
            altCurrency = DomainGateway.getAlternateCurrencyInstance("CA");
        }
        catch (Exception e)
        {
            // do nothing if exception occurs here
        }
        if (altCurrency == null)
        {
            altCurrencyType = new CurrencyType();
            ((CurrencyType)altCurrencyType).setDescription("CAD");
            ((CurrencyType)altCurrencyType).setCountryCode("CA");
            ((CurrencyType)altCurrencyType).setConversionToBase(new BigDecimal("0.650580"));
            DomainGateway.addAlternateCurrencyType(altCurrencyType);
        }

        try
        {
            altCurrency = null;
            altCurrency = DomainGateway.getAlternateCurrencyInstance("MX");
        }
        catch (Exception e)
        {
            // do nothing if exception occurs here
        }
        if (altCurrency == null)
        {
            altCurrencyType = new CurrencyType();
            ((CurrencyType)altCurrencyType).setDescription("MXN");
            ((CurrencyType)altCurrencyType).setCountryCode("MX");
            ((CurrencyType)altCurrencyType).setConversionToBase(new BigDecimal("0.001063"));
            DomainGateway.addAlternateCurrencyType(altCurrencyType);
        }

        try
        {
            altCurrency = null;
            altCurrency = DomainGateway.getAlternateCurrencyInstance("EU");
        }
        catch (Exception e)
        {
            // do nothing if exception occurs here
        }
        if (altCurrency == null)
        {
            altCurrencyType = new CurrencyType();
            ((CurrencyType)altCurrencyType).setDescription("EUR");
            ((CurrencyType)altCurrencyType).setCountryCode("EU");
            ((CurrencyType)altCurrencyType).setConversionToBase(new BigDecimal("0.854700"));
            DomainGateway.addAlternateCurrencyType(altCurrencyType);
        }
    }

    /**
     * Read properties file content from the classpath and load it into the Gateway
     */
    public static void loadProperties()
    {

        // The index order fixes the load order: domain properties are added before application
        // properties.
        final int DOMAIN = 0;
        final int APPLICATION = 1;

        String configFiles[] = new String[2];
        configFiles[DOMAIN] = "domain";
        configFiles[APPLICATION] = "application";

        // Construct the properties and load them into the Gateway.
        InputStream is = null;
        for (int x = 0; x < configFiles.length; x++)
        {
            try
            {
                is = ClassLoader.getSystemResourceAsStream("config/" + configFiles[x] + ".properties");
                if (is != null)
                {
                    System.out.println("Found '" + configFiles[x] + ".properties'");
                    Properties properties = new Properties();
                    try
                    {
                        properties.load(is);
                        Gateway.addProperties(configFiles[x], properties);
                    }
                    finally
                    {
                        is.close();
                    }
                }
                else
                {
                    System.out.println("Unable to locate '" + configFiles[x] + ".properties'");
                }

            }
            catch (Exception e)
            {
                // A failure in one file is printed, and the loop goes on to the next file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Output help file that is in the classpath.
     * 
     * @param helpFile
     */
    public static void loadHelp(String helpFile)
    {
        // Prints the classpath resource line by line to standard output, decoded with the platform
        // default charset.
        String s;
        InputStream is = null;
        try
        {
            is = ClassLoader.getSystemResourceAsStream(helpFile);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            try
            {
                while ((s = in.readLine()) != null)
                {
                    System.out.println(s);
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Force user to enter something to fields and return the value entered as a string.
     * 
     * @param prompt
     * @return the line entered by the user
     */
    public static String forceUserToSpecify(String prompt)
    {
        // The prompt is printed without a newline so that input follows on the same line.
        System.out.print(prompt);
        // One reader serves every prompt, so the lines it reads ahead are kept for the next one.
        if (consoleReader == null)
        {
            consoleReader = new BufferedReader(new InputStreamReader(System.in));
        }
        BufferedReader br = consoleReader;
        String read = null;

        try
        {
            // There is no retry. Null comes back at end of input. An IO error shuts down the
            // dispatcher and exits with status 1.
            read = br.readLine();
        }
        catch (IOException ioe)
        {

            System.out.println("IO error");
            TransactionGeneratorConfig.dispatcherShutDown();
            System.exit(1);
        }
        return read;
    }

    /**
     * A random pause between database operations
     */
    public static void sleepRandomDelay()
    {
        try
        {
            // Math.random() is in [0,1), so the delay is 0 to 100 ms. 100 occurs only for values
            // of 0.995 or more.
            int delay = (int)Math.round(100.00 * Math.random());
            Thread.sleep(delay); // up to 100ms
        }
        catch (InterruptedException e)
        {}
    }

    
    /**
     * Get elapsed time in seconds
     * @param start
     * @param end
     */
    public static long getElapsedSeconds(Date start, Date end)
    {
        // times in milliseconds
        long startTime = start.getTime();
        long endTime = end.getTime();
        // abs makes argument order irrelevant. Integer division truncates, so 2999 ms gives 2
        // seconds.
        long difference = Math.abs(endTime - startTime);
        return difference/1000L;
    }
    

    /**
     * Print the given time in seconds as hours and minutes
     * if it is over 60 seconds
     * @param timeInSeconds
     */
    public static void calcHourMinutes(long timeInSeconds)
    {
        // Only values over 60 print anything, so exactly 60 prints nothing. For example, 3725
        // seconds prints 1 hour(s) 2 minute(s), and the remaining 5 seconds are dropped.
        if (timeInSeconds > 60)
        {
            long totalSeconds = timeInSeconds;
            long hours = timeInSeconds/3600;
            timeInSeconds -= (hours*3600);
            long minutes = (timeInSeconds/60);
            System.out.println(totalSeconds +" seconds is approx. in hour and minutes(leaving seconds to give higher level idea) "+hours+" hour(s) " + minutes + " minute(s)");
        }
    }

}
