/*
 * initialize must run once before lookups: it loads every key of the named classpath file into one
 * Properties object, and getStringValue then answers from memory only. A missing file makes
 * initialize throw, so the manager fails to start rather than answering with no parameters.
 */
package oracle.retail.stores.foundation.manager.parameter;

import java.io.InputStream;
import java.util.Properties;

import oracle.retail.stores.foundation.manager.ifc.ParameterManagerIfc;
import oracle.retail.stores.foundation.tour.manager.Manager;

//--------------------------------------------------------------------------
/**
    ParameterManager reads the store's named parameters from the settings
    file that its "file" setting names on the classpath.
**/
//--------------------------------------------------------------------------
public class ParameterManager extends Manager implements ParameterManagerIfc
{
    /** the settings file read when none is set */
    public static final String DEFAULT_FILE = "config/parameter/parameters.properties";

    /** the parameters read */
    protected Properties parameters = new Properties();

    @Override
    public void initialize() throws Exception
    {
        String file = getProperty("file", DEFAULT_FILE);
        // The context class loader resolves the name from the classpath root, so the path takes no
        // leading slash.
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file);
        if (in == null)
        {
            throw new ParameterException("Parameter file not found: " + file);
        }
        try
        {
            // load adds to keys already held, so a second initialize merges files with later
            // values winning.
            parameters.load(in);
        }
        finally
        {
            // Closed in finally so the stream is released even when load throws.
            in.close();
        }
    }

    /**
     * Returns the value of the parameter; throws ParameterException for an unknown name.
     */
    public String getStringValue(String parameterName) throws ParameterException
    {
        String value = parameters.getProperty(parameterName);
        if (value == null)
        {
            throw new ParameterException("Unknown parameter: " + parameterName);
        }
        return value;
    }
}
