package oracle.retail.stores.pos.utility.performancetestharness;

import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleRequestor;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.PLUTransaction;
import oracle.retail.stores.domain.stock.PLUItemIfc;
import oracle.retail.stores.domain.transaction.SearchCriteriaIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.utility.LocaleMap;

import org.apache.log4j.Logger;

/**
 * Creates a Series of PluLookups the geo code is set to a default of the Zip code for the Vicinity preferably in a
 * high-volume city, such as Austin TX, 78759
 */
public class PTHPluLookup
{
    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";
    /**
     * The class logger which logs the activities of this object.
     */
    protected static Logger logger = Logger.getLogger(PTHPluLookup.class);

    /**
     * Default geo code for highly populated city.
     */
    private static final String DEFAULT_GEOCODE = "78759";

    /**
     * List of item ids that can be randomly looked up.
     */
    private static String[] PLU_ITEMS = { "1001", "1002", "1003", "1010", "1020", "1040", "1050", "1067", "1068",
            "1070", "1091", "1100", "11111", "11111", "11112", "11113", "11114", "11115", "11116", "11117", "11118",
            "11119", "11119", "1125", "1234", "1234", "1409", "20020002", "20040004", "20060006", "20080008",
            "40020002", "40040004", "40060006", "40080008", "41", "41", "4284", "4285", "4286", "60040004",
            "60060006", "60080008", "83001", "83002", "83003", "83004", "83005", "900" };

    /**
     * Performs the number of Plu lookups specified. Randomly selects one from the list above.
     * 
     * @param numberOfLookups
     */
    public static void performPluLookups(int numberOfLookups)
    {
        // Results are discarded because the lookups only generate load. A failed lookup does not
        // stop the remaining ones.
        for (int i = 0; i < numberOfLookups; i++)
        {
            performPluLookup();
        }

    }

    /**
     * Looks up a randomly chosen item ID.
     * 
     * @return the item the query found, or null if it could not find it.
     */
    protected static PLUItemIfc performPluLookup()
    {
        // pick an item id to lookup.
        String itemID = pickItemIdAtRandom();

        PLUItemIfc pluItem = null;

        try
        {
            // Set up the PLUTransaction data transaction.
            PLUTransaction pluTransaction = null;
            // Each lookup creates its own data transaction.
            pluTransaction = (PLUTransaction)DataTransactionFactory.create("persistence_PLUTransaction");
            Locale locale = LocaleMap.getLocale("UI_LOCALE_KEY");

            // Set up a Priceinquiry.
            SearchCriteriaIfc inquiry = DomainGateway.getFactory().getSearchCriteriaInstance();

            LocaleRequestor localeRequestor = new LocaleRequestor(locale);

            inquiry.setLocaleRequestor(localeRequestor);
            inquiry.setItemID(itemID);
            // Every lookup uses the same fixed geo code.
            inquiry.setGeoCode(DEFAULT_GEOCODE);

            // Attempt to fill the priceinquiry.
            pluItem = pluTransaction.getPLUItem(inquiry);
        }
        catch (DataException e)
        {
            // On failure the dispatcher is shut down and null is returned; the caller carries on.
            logger.error("An error occurred during a PLU lookup: ", e);
            PTHConfigurator.dispatcherShutDown();
        }

        return pluItem;
    }

    /**
     * Selects, an item Id for plu lookup by picking a random index within the list, PLU_ITEMS
     */
    private static String pickItemIdAtRandom()
    {
        // Randomly select an index to pick an Item Id from.
        int randomIndex = (int)(Math.random() * PLU_ITEMS.length);
        // Math.random() is always below 1, so the index runs from 0 to 48 for these 49 entries;
        // 0.5 gives index 24. IDs listed twice, such as "41", are picked twice as often.
        return PLU_ITEMS[randomIndex];
    }

}
