/*
 * Subclasses get a per-class logger, a name, and a Properties bag filled one key at a time through
 * setProperty before initialize runs; shutdown is the closing hook, and both hooks do nothing
 * unless overridden.
 */
package oracle.retail.stores.foundation.tour.manager;

import java.util.Properties;

import org.apache.log4j.Logger;

//--------------------------------------------------------------------------
/**
    Base of the managers that a conduit script names. The Dispatcher sets
    the name and the settings, then calls initialize(); shutdown() closes it.
**/
//--------------------------------------------------------------------------
public abstract class Manager
{
    /** logger of the concrete manager class */
    protected Logger logger = Logger.getLogger(getClass());

    /** the name the manager is registered under */
    protected String name;

    /** the settings from the conduit script */
    protected Properties properties = new Properties();

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public void setProperty(String key, String value)
    {
        // Properties.setProperty replaces an earlier value for the same key and rejects a null key
        // or value with NullPointerException.
        properties.setProperty(key, value);
    }

    public String getProperty(String key, String defaultValue)
    {
        // A key that was never set returns defaultValue.
        return properties.getProperty(key, defaultValue);
    }

    /**
     * Called once the settings are in place; managers that open resources override it.
     */
    public void initialize() throws Exception
    {
    }

    /**
     * Called when the dispatcher shuts down; managers that hold resources override it.
     */
    public void shutdown()
    {
    }
}
