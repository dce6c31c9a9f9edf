/*
 * Runs in a fixed order: the arguments give the configuration, then the dispatcher starts before
 * the IDs are set and the run begins. The dispatcher is shut down only after the run returns.
 */
package oracle.retail.stores.pos.utility.performancetestharness;

/**
 * Starts the performance test harness: reads the arguments, starts the dispatcher, simulates the
 * register activity and shuts the dispatcher down.
 */
public class PerformanceTestHarness
{
    public static void main(String[] args)
    {
        PTHConfiguration config = PTHConfigurator.processArgs(args);
        PTHConfigurator.dispatcherConfig();
        PTHConfigurator.setWorkstationIdAndStoreId(config);
        new PTHController().simulateRegisterActivity(config);
        PTHConfigurator.dispatcherShutDown();
    }
}
