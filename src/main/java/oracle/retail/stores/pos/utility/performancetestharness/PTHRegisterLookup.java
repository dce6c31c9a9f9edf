package oracle.retail.stores.pos.utility.performancetestharness;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.FinancialTotalsDataTransaction;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.store.StoreIfc;
import oracle.retail.stores.domain.store.WorkstationIfc;
import oracle.retail.stores.foundation.manager.data.DataException;

import org.apache.log4j.Logger;

/**
 * Looks up the register status and the tills with their totals from the database.
 * 
 */
public class PTHRegisterLookup
{
    /** revision number */
    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

    protected static Logger logger = Logger.getLogger(PTHRegisterLookup.class);

    /**
     * Reads the register status for this store and workstation, then loads its tills with their
     * totals. Returns null when either read fails, after the dispatcher has been shut down.
     */
    public static RegisterIfc lookUpRegister(String storeId, String workstationId)

    {
        StoreIfc store = DomainGateway.getFactory().getStoreInstance();
        WorkstationIfc workstation = DomainGateway.getFactory().getWorkstationInstance();
        store.setStoreID(storeId);
        workstation.setWorkstationID(workstationId);
        // The workstation carries the store, so all three setters must run before
        // readRegisterStatus, which is given only the workstation.
        workstation.setStore(store);
        RegisterIfc register = null;
        FinancialTotalsDataTransaction db = null;

        try
        {
            db = (FinancialTotalsDataTransaction)DataTransactionFactory
                    .create("persistence_FinancialTotalsDataTransaction");
            register = db.readRegisterStatus(workstation);
        }
        catch (DataException e)
        {
            System.err.println(" Data Exception Read Register Status. " + e);
            logger.error(" Data Exception Read Register Status", e);
            PTHConfigurator.dispatcherShutDown();
            return null;
        }

        // Links the register that was read back to the workstation built above.
        register.setWorkstation(workstation);

        try
        {
            db.readTillsWithTotals(register);
        }
        catch (DataException e)
        {
            logger.error(" Data Exception Read Tills With Totals", e);
            PTHConfigurator.dispatcherShutDown();
            return null;
        }

        return register;
    }
}
