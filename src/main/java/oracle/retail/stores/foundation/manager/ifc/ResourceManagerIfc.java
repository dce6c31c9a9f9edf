/*
 * A single lookup that turns a file name into a loaded Properties object.
 */
package oracle.retail.stores.foundation.manager.ifc;

import java.util.Properties;

/**
 * Loads resources, such as properties files, by name.
 */
public interface ResourceManagerIfc
{
    public Properties getProperties(String fileName);
}
