package oracle.retail.stores.pos.utility.performancetestharness;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Properties;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.commerceservices.common.currency.CurrencyType;
import oracle.retail.stores.commerceservices.common.currency.CurrencyTypeIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.utility.Util;

import org.apache.log4j.Logger;

/**
 * Static helpers that turn command line arguments, application properties and console input into a
 * PTHConfiguration, and start and stop the dispatcher.
 */
public class PTHConfigurator
{
    private static final String RMI_HOST = "classpath://config/rmihost.xml";

    private static final String CONDUIT_SCRIPT = "classpath://config/conduit/PerformanceTestHarnessConduitScript.xml";

    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

    private static final String HELP_STEPS_FILENAME = "oracle/retail/stores/pos/utility/performancetestharness/PTHsteps.txt";

    private static final String HELP_FILENAME = "oracle/retail/stores/pos/utility/performancetestharness/PTHhelp.txt";

    private static final String DEFAULT_STORE_ID = "04241";

    private static final String DEFAULT_WORKSTATION_ID = "129";

    /**
     * The class logger which logs the activities of this object.
     */
    protected static Logger logger = Logger.getLogger(PTHConfigurator.class);

    /** The console reader of forceUserToSpecify, made at the first prompt. */
    private static BufferedReader consoleReader = null;

    /**
     * Builds the configuration from the command line arguments.
     * 
     * @param args
     * @return PerformanceTestHarnessConfiguration
     */
    public static PTHConfiguration processArgs(String[] args)
    {
        // create PTHConfiguration object
        if (args.length > 0 && args[0] != null && args[0].equals("--help"))
        {
            // --help and --steps are recognised only as the first argument. Both print a help
            // resource and exit with status 0.
            showCommandUsage();
            System.exit(0);
        }

        if (args.length > 0 && args[0] != null && args[0].equals("--steps"))
        {
            showSteps();
            System.exit(0);
        }

        // Anything other than five arguments prints the usage and exits with status 0.
        if (args.length != 5)
        {
            showCommandUsage();
            System.exit(0);
        }
        PTHConfiguration pthConfig = new PTHConfiguration();
        // Arguments are positional: reference sequence number, workstation ID for new
        // transactions, minutes to run, transactions per minute, start time. A non-numeric first,
        // third or fourth argument throws NumberFormatException.
        pthConfig.setTransactionSequenceNumberToRetrieve(Long.parseLong(args[0]));
        System.out.println("transactionSequenceNumberToRetrieve " + pthConfig.getTransactionSequenceNumberToRetrieve());
        logger.info("transactionSequenceNumberToRetrieve " + pthConfig.getTransactionSequenceNumberToRetrieve());
        pthConfig.setWorkstationIdForNewTransactions(args[1]);
        System.out.println("workstationIdForNewTransactions " + pthConfig.getWorkstationIdForNewTransactions());
        logger.info("workstationIdForNewTransactions " + pthConfig.getWorkstationIdForNewTransactions());
        pthConfig.setNumberOfMinutesToRun(Integer.parseInt(args[2]));
        System.out.println("numberOfMinutesToRun " + pthConfig.getNumberOfMinutesToRun());
        logger.info("numberOfMinutesToRun " + pthConfig.getNumberOfMinutesToRun());
        pthConfig.setTransactionsPerMinute(Integer.parseInt(args[3]));
        System.out.println("transactionsPerMinute " + pthConfig.getTransactionsPerMinute());
        logger.info("transactionsPerMinute " + pthConfig.getTransactionsPerMinute());
        pthConfig.setStartTimeString(args[4]);
        System.out.println("startTimeString " + pthConfig.getStartTimeString());
        logger.info("startTimeString " + pthConfig.getStartTimeString());

        // The start time must use the default locale's short date and short time format, so the
        // accepted text varies with the machine's locale.
        DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        try
        {
            pthConfig.setStartTime(formatter.parse(pthConfig.getStartTimeString()));
        }
        catch (ParseException e)
        {
            System.err.println("Unable to read start date and time. Using the current date and time as the start time: "
                    + pthConfig.getStartTime().toString());
            logger.error("Unable to read start date and time. Using the current date and time as the start time: "
                    + pthConfig.getStartTime().toString());
        }
        return pthConfig;
    }

    /**
     * Set up the Work Station Id and Store Id. The value shall be retrieved from application properties automatically
     * if it is not present then shall prompt the user
     * 
     * @param pthConfig
     * @return PTHConfiguration - completed object
     */
    public static PTHConfiguration setWorkstationIdAndStoreId(PTHConfiguration pthConfig)
    {

        // Workstation Id
        pthConfig.setWorkstationId(getWorkStationIdProperty());

        // Fallback order is the application property, then a console prompt, then the fixed
        // default.
        if (Util.isEmpty(pthConfig.getWorkstationId()))
        {
            String readString =
                    PTHConfigurator.forceUserToSpecify("Enter WorkStation Id for Transaction Sequence Number Specified  :");
            pthConfig.setWorkstationId(readString);
            // An empty answer (just Enter) falls through to the default workstation ID.
            if (Util.isEmpty(pthConfig.getWorkstationId()))
            {
                System.out.println(" Going to set workstation id as default 129");
                logger.warn(" Going to set workstation id as default 129");
                pthConfig.setWorkstationId(DEFAULT_WORKSTATION_ID);
            }
        }
        System.out.println(" workstationId() " + pthConfig.getWorkstationId());
        logger.info(" workstationId() " + pthConfig.getWorkstationId());
        // Store Id
        pthConfig.setStoreId(getStoreIdProperty());
        if (Util.isEmpty(pthConfig.getStoreId()))
        {
            String readString =
                    PTHConfigurator.forceUserToSpecify("Enter Store Id for Transaction Sequence Number Specified  :");
            pthConfig.setStoreId(readString);
            // Same fallback as the workstation ID: an empty answer leads to the default store ID.
            if (Util.isEmpty(pthConfig.getStoreId()))
            {
                System.out
                        .println(" StoreId could not be retrieved from properties file. Check your classpath for application.properties. Set this value in there.");
                logger.warn(" Setting store ID as default 04241");
                System.out
                        .println(" StoreId could not be retrieved from properties file. Check your classpath for application.properties. Set this value in there.");
                logger.warn(" Setting store ID as default 04241");

                pthConfig.setStoreId(DEFAULT_STORE_ID);
            }
        }
        System.out.println(" storeId " + pthConfig.getStoreId());
        logger.info(" storeId " + pthConfig.getStoreId());
        return pthConfig;
    }

    /**
     * Starts the dispatcher, then loads the currency types and the properties.
     */
    public static void dispatcherConfig()
    {
        String[] dispatcherArgs = null;

        dispatcherArgs = new String[2];
        dispatcherArgs[0] = CONDUIT_SCRIPT;
        dispatcherArgs[1] = RMI_HOST;

        // Configure the Dispatcher
        try
        {
            // Any failure to start the dispatcher ends the process with exit status 1.
            Dispatcher.main(dispatcherArgs);
        }
        catch (Exception e)
        {
            System.err.println("Unable to initiate dispatcher: " + e.toString());
            logger.error(e);
            System.exit(1);
        }
        // Load up the currency types.
        checkCurrencyLoaded();
        // Properties must be loaded before setWorkstationIdAndStoreId runs, because the
        // workstation and store IDs are read from the "application" group added here.
        loadProperties();
    }

    public static void dispatcherShutDown()
    {
        System.out.println(" Now shutdown Dispatcher ");
        // Does not call System.exit; callers that must end the process do that themselves.
        Gateway.getDispatcher().shutdown();
    }

    /***
     * Check if the base and alternate currencies are loaded. If not, add them from the hard-coded values.
     */
    public static void checkCurrencyLoaded()
    {
        // Currency types that are already loaded are kept; the hard-coded values fill in only what
        // is missing.
        CurrencyTypeIfc baseType = DomainGateway.getBaseCurrencyType();

        // Set up base currency
        if (baseType == null)
        {

            CurrencyTypeIfc currencyType = new CurrencyType();
            ((CurrencyType)currencyType).setDescription("USD");
            ((CurrencyType)currencyType).setCountryCode("US");
            ((CurrencyType)currencyType).setConversionToBase(new BigDecimal("1.000000"));
            DomainGateway.setBaseCurrencyType(currencyType);
        }

        CurrencyIfc altCurrency = null;
        CurrencyTypeIfc altCurrencyType = null;

        // Set up alt currency #1
        try
        {
            // Reset before each lookup so that a result left from the previous currency cannot
            // hide a missing one.
            altCurrency = null;
            // A lookup that throws is treated the same as one that finds nothing, and the
            // hard-coded type is added.
            altCurrency = DomainGateway.getAlternateCurrencyInstance("CA");
        }
        catch (Exception e)
        {
            // empty
        }
        if (altCurrency == null)
        {

            altCurrencyType = new CurrencyType();
            ((CurrencyType)altCurrencyType).setDescription("CAD");
            ((CurrencyType)altCurrencyType).setCountryCode("CA");
            ((CurrencyType)altCurrencyType).setConversionToBase(new BigDecimal("0.650580"));
            DomainGateway.addAlternateCurrencyType(altCurrencyType);
        }
        // Set up alt currency #2
        try
        {
            altCurrency = null;
            altCurrency = DomainGateway.getAlternateCurrencyInstance("MX");
        }
        catch (Exception e)
        {
            // empty
        }
        if (altCurrency == null)
        {

            altCurrencyType = new CurrencyType();
            ((CurrencyType)altCurrencyType).setDescription("MXN");
            ((CurrencyType)altCurrencyType).setCountryCode("MX");
            ((CurrencyType)altCurrencyType).setConversionToBase(new BigDecimal("0.001063"));
            DomainGateway.addAlternateCurrencyType(altCurrencyType);
        }
        // Set up alt currency #3
        try
        {
            altCurrency = null;
            altCurrency = DomainGateway.getAlternateCurrencyInstance("EU");
        }
        catch (Exception e)
        {
            // empty
        }
        if (altCurrency == null)
        {

            altCurrencyType = new CurrencyType();
            ((CurrencyType)altCurrencyType).setDescription("EUR");
            ((CurrencyType)altCurrencyType).setCountryCode("EU");
            ((CurrencyType)altCurrencyType).setConversionToBase(new BigDecimal("0.854700"));
            DomainGateway.addAlternateCurrencyType(altCurrencyType);
        }

        return;
    }

    /**
     * Read the configuration files.
     */
    public static void loadProperties()
    {
        // Each file's base name doubles as its Gateway property group name, for example
        // config/application.properties becomes group "application".
        int DOMAIN = 0;
        int APPLICATION = 1;

        String[] configFiles = new String[2];
        configFiles[DOMAIN] = "domain";
        configFiles[APPLICATION] = "application";

        InputStream is = null;
        for (int x = 0; x < configFiles.length; x++)
        {
            // read file
            try
            {
                is = ClassLoader.getSystemResourceAsStream("config/" + configFiles[x] + ".properties");
                // A missing file is reported and skipped, and loading continues with the next one;
                // the same holds for a file that fails to load.
                if (is != null)
                {
                    System.out.println("Found '" + configFiles[x] + ".properties'");
                    // load properties
                    Properties properties = new Properties();
                    try
                    {
                        properties.load(is);
                        Gateway.addProperties(configFiles[x], properties);
                    }
                    finally
                    {
                        // close input stream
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
                System.err.println("Error while trying to load properties. " + e);
                logger.error(e);
            }
        } // for
    }

    /**
     * Reads the help file and displays it to the console user
     */
    public static void showCommandUsage()
    {
        String file = HELP_FILENAME;
        loadHelp(file);
    }

    /**
     * Reads the steps file and displays it to the console user
     */
    public static void showSteps()
    {
        String file = HELP_STEPS_FILENAME;
        loadHelp(file);
    }

    /**
     * Retrieves the workstation id from properties.
     * 
     * @return String - the workstationID
     */
    public static String getWorkStationIdProperty()
    {
        // Read from the "application" group, so loadProperties must have run first. Returns null
        // or empty when the key is not set.
        String workStationId = Gateway.getProperty("application", "WorkstationID", null);
        if (Util.isEmpty(workStationId))
        {
            System.out.println("The register id could not be retrieved from properties.");
            logger.warn("The register id could not be retrieved from properties.");
        }
        return workStationId;
    }

    /**
     * Retrieves the store id from properties.
     * 
     * @return String - the store id
     */
    public static String getStoreIdProperty()
    {
        String storeId = Gateway.getProperty("application", "StoreID", null);
        if (Util.isEmpty(storeId))
        {
            System.out.println("The store id could not be retrieved from properties.");
            logger.warn("The store id could not be retrieved from properties.");
        }
        return storeId;
    }

    /**
     * Reads the help file and displays them to the console user
     * 
     * @param helpFile - the name of the help file.
     */
    public static void loadHelp(String helpFile)
    {
        InputStream is = null;
        try
        {
            is = ClassLoader.getSystemResourceAsStream(helpFile);
            // Reads the resource with the platform default charset.
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            try
            {
                // read lines from file until end is reached
                String line;
                while ((line = in.readLine()) != null)
                {
                    System.out.println(line);
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            System.err.println("Error while loading help file. " + e);
            logger.error(e);
        }
    }

    /**
     * Prompts the user to input a value in the console window.
     * 
     * @param prompt
     * @return - the user's response
     */
    public static String forceUserToSpecify(String prompt)
    {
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
            // readLine returns null at end of input, and callers receive that null as the answer.
            read = br.readLine();
        }
        catch (IOException ioe)
        {
            // An input error shuts down the dispatcher and exits with status 1.
            System.err.println("IO error. " + ioe);
            logger.error(ioe);
            PTHConfigurator.dispatcherShutDown();
            System.exit(1);
        }

        return read;
    }

}
