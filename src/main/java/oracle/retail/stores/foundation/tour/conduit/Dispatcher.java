/*
 * Keeps started managers in a LinkedHashMap so script order is both start order and, reversed,
 * shutdown order; a manager can rely on any manager listed above it from its initialize until its
 * own shutdown. Registration with the Gateway happens only after load returns, once every manager
 * in the script is initialized.
 */
package oracle.retail.stores.foundation.tour.conduit;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.tour.manager.Manager;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

//--------------------------------------------------------------------------
/**
    The Dispatcher reads a conduit script, creates each manager it names
    with its settings, registers itself with the Gateway and answers
    getManager(name). A setting is overridden by the system property
    "managerName.settingName" when that is set. The start loads the settings
    config/domain.properties and config/application.properties into the
    Gateway groups "domain" and "application".
**/
//--------------------------------------------------------------------------
public class Dispatcher
{
    /** prefix of a conduit script URL that names a classpath resource */
    public static final String CLASSPATH_PREFIX = "classpath://";

    protected static Logger logger = Logger.getLogger(Dispatcher.class);

    /** managers by name, in the order of the script */
    protected Map<String, Manager> managers = new LinkedHashMap<String, Manager>();

    /**
     * Loads the domain and application settings, starts a dispatcher from the conduit script
     * named by args[0] and registers it with the Gateway. Later arguments are not read.
     */
    public static void main(String[] args) throws Exception
    {
        // Loaded first so both groups are in the Gateway before any manager's initialize runs.
        loadProperties("domain");
        loadProperties("application");
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.load(args[0]);
        Gateway.setDispatcher(dispatcher);
    }

    /**
     * Creates and initializes the managers that the script names.
     */
    public void load(String scriptURL) throws Exception
    {
        Document document;
        InputStream in = openScript(scriptURL);
        try
        {
            // Parsed fully and the stream closed before any manager is created.
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
        finally
        {
            in.close();
        }
        // getElementsByTagName searches the whole document in document order, so manager elements
        // nested anywhere count.
        NodeList managerElements = document.getElementsByTagName("manager");
        for (int i = 0; i < managerElements.getLength(); i++)
        {
            Element element = (Element)managerElements.item(i);
            String name = element.getAttribute("name");
            // The class attribute must name a Manager subclass with an accessible no-argument
            // constructor; otherwise the cast or reflection throws and load stops, with earlier
            // managers already started and stored.
            Manager manager = (Manager)Class.forName(element.getAttribute("class"))
                    .getDeclaredConstructor().newInstance();
            manager.setName(name);
            // Searches all descendants of this element, so property elements anywhere inside it
            // are this manager's settings.
            NodeList settings = element.getElementsByTagName("property");
            for (int j = 0; j < settings.getLength(); j++)
            {
                Element setting = (Element)settings.item(j);
                String key = setting.getAttribute("name");
                // Example: for manager data and setting url, system property data.url wins when
                // set, else the value attribute; an absent attribute reads as the empty string.
                manager.setProperty(key, System.getProperty(name + "." + key, setting.getAttribute("value")));
            }
            // Initialized before it is stored, so a manager whose initialize throws is never
            // registered and getManager returns null for it.
            manager.initialize();
            // A duplicate name replaces the earlier manager but keeps the first one's position in
            // the order.
            managers.put(name, manager);
            logger.debug("Started manager " + name);
        }
    }

    /**
     * Adds the classpath resource config/group.properties, when there is one, to the Gateway group.
     */
    protected static void loadProperties(String group) throws IOException
    {
        InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream("config/" + group + ".properties");
        // A missing file is skipped without error, leaving the group unset.
        if (in != null)
        {
            try
            {
                Properties properties = new Properties();
                properties.load(in);
                Gateway.addProperties(group, properties);
            }
            finally
            {
                in.close();
            }
        }
    }

    protected InputStream openScript(String scriptURL) throws Exception
    {
        if (scriptURL.startsWith(CLASSPATH_PREFIX))
        {
            String resource = scriptURL.substring(CLASSPATH_PREFIX.length());
            InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
            if (in == null)
            {
                throw new IllegalArgumentException("Conduit script not found: " + scriptURL);
            }
            return in;
        }
        // Any other text must be a full URL; new URL throws MalformedURLException for a bare path.
        return new URL(scriptURL).openStream();
    }

    /**
     * Returns the manager registered under the name, or null.
     */
    public Object getManager(String name)
    {
        return managers.get(name);
    }

    /**
     * Shuts the managers down in reverse order. A dispatcher that is shut down has no managers;
     * shutting it down again does nothing.
     */
    public void shutdown()
    {
        // Copied into a list because LinkedHashMap can't be walked backwards; reversed so the last
        // started stops first.
        List<Manager> started = new ArrayList<Manager>(managers.values());
        Collections.reverse(started);
        for (Manager manager : started)
        {
            manager.shutdown();
        }
        managers.clear();
    }
}
