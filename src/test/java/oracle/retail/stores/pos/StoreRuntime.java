/*
 * A JUnit rule that gives each test, or each class when used as a class rule, its own store
 * runtime. Before the test it points DataManager.url at an H2 database in a new temporary folder
 * and starts the Dispatcher from the store conduit script. Afterwards it shuts the Dispatcher
 * down, clears the property and lets the folder be deleted.
 */
package oracle.retail.stores.pos;

import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.Gateway;

import org.junit.rules.TemporaryFolder;

/**
 * Test rule: the Dispatcher started from the store conduit script on a new store database in a
 * temporary folder, and shut down afterwards.
 */
public class StoreRuntime extends TemporaryFolder
{
    @Override
    protected void before() throws Throwable
    {
        super.before();
        // Set before Dispatcher.main so the database is created in this rule's new folder, and
        // each run starts on fresh data.
        System.setProperty("DataManager.url", "jdbc:h2:" + getRoot() + "/store");
        Dispatcher.main(new String[] {"classpath://config/conduit/StoreConduitScript.xml"});
    }

    @Override
    protected void after()
    {
        // The Dispatcher is shut down before super.after() deletes the folder that holds its
        // database files.
        Gateway.getDispatcher().shutdown();
        System.clearProperty("DataManager.url");
        super.after();
    }
}
