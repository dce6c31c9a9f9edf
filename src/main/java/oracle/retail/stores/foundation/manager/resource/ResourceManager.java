/*
 * Turns a file name into a classpath resource name and loads it as properties, logging and
 * returning null for a missing or unreadable file instead of throwing.
 */
package oracle.retail.stores.foundation.manager.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.retail.stores.foundation.manager.ifc.ResourceManagerIfc;
import oracle.retail.stores.foundation.tour.manager.Manager;

//--------------------------------------------------------------------------
/**
    ResourceManager loads properties files from the classpath by name.
**/
//--------------------------------------------------------------------------
public class ResourceManager extends Manager implements ResourceManagerIfc
{
    /**
     * Returns the properties of the named file, or null when it can't be read.
     */
    public Properties getProperties(String fileName)
    {
        // Classpath names always use '/', so a name built with the platform separator, such as
        // config\x.properties on Windows, becomes config/x.properties.
        String resource = fileName.replace(System.getProperty("file.separator"), "/");
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
        if (in == null)
        {
            logger.error("Resource not found: " + fileName);
            return null;
        }
        // A new object per call, so each caller gets its own set to change.
        Properties properties = new Properties();
        try
        {
            properties.load(in);
            in.close();
        }
        catch (IOException e)
        {
            logger.error("Unable to read " + fileName + ": " + e);
            return null;
        }
        return properties;
    }
}
