/*
 * Keeps process-wide state in static fields: the dispatcher that setDispatcher installs and
 * getDispatcher hands to callers such as the sale/return journal formatter, and a map from group
 * name to Properties. addProperties merges into a group, creating it on first use, and getProperty
 * reads it back with a default; both lock on the class, so a merge and a read never interleave.
 */
package oracle.retail.stores.foundation.tour.gate;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.retail.stores.foundation.tour.conduit.Dispatcher;

//--------------------------------------------------------------------------
/**
    Gateway holds the running Dispatcher and named groups of properties
    (such as "domain" and "application").
**/
//--------------------------------------------------------------------------
public class Gateway
{
    /** the running dispatcher */
    protected static Dispatcher dispatcher = null;

    /** property groups by name */
    protected static Map<String, Properties> propertyGroups = new HashMap<String, Properties>();

    public static Dispatcher getDispatcher()
    {
        return dispatcher;
    }

    public static void setDispatcher(Dispatcher value)
    {
        dispatcher = value;
    }

    /**
     * Adds the properties to the named group; keys already in the group are replaced.
     */
    public static synchronized void addProperties(String group, Properties properties)
    {
        Properties groupProperties = propertyGroups.get(group);
        // The first add to a group creates and registers its Properties; later adds reuse it.
        if (groupProperties == null)
        {
            groupProperties = new Properties();
            propertyGroups.put(group, groupProperties);
        }
        // putAll overwrites, so adding a=2,b=3 to a group holding a=1 leaves a=2,b=3.
        groupProperties.putAll(properties);
    }

    /**
     * Returns the value of the key in the named group, or the default when either is missing.
     */
    public static synchronized String getProperty(String group, String key, String defaultValue)
    {
        Properties groupProperties = propertyGroups.get(group);
        if (groupProperties == null)
        {
            // An unknown group yields the default without creating the group.
            return defaultValue;
        }
        return groupProperties.getProperty(key, defaultValue);
    }
}
