package oracle.retail.stores.pos.utility;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.EmployeeTransaction;
import oracle.retail.stores.domain.employee.EmployeeIfc;
import oracle.retail.stores.domain.transaction.SearchCriteriaIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.manager.device.DeviceException;
import oracle.retail.stores.pos.device.POSDeviceActions;

import org.apache.log4j.Logger;

/**
 * Wraps device fingerprint comparison and checks a scan against every enrolled employee.
 */
public class FingerprintUtility
{

    protected static final Logger logger = Logger.getLogger(FingerprintUtility.class);


    /**
     * Verifies the given fingerprint against the given enrolled fingerprint template.
     *
     * @param pda
     * @param enrolledFingerprintTemplate
     * @param fingerprint
     * @return
     */
    public static boolean verifyFingerprintMatch(POSDeviceActions pda, byte[] enrolledFingerprintTemplate, byte[] fingerprint)
    {
        boolean fingerprintMatch = false;


        // A DeviceException is logged and reported as no match, so callers cannot tell a device
        // failure from a mismatch.
        try
        {
            //Try to compare the given fingerprint against the enrolled template
            fingerprintMatch = pda.verifyFingerprintMatch(enrolledFingerprintTemplate, fingerprint);
        }
        catch (DeviceException de) //Unable to verify that given fingerprint and enrolled fingerprint match.
        {
            logger.error("verifyFingerprintMatch error:" + de);
        }
        return fingerprintMatch;
    } //end verifyFingerprintMatch()


    /**
     * Queries DB for the entire employee list to compare the given fingerprint against the fingerprints for all employees in the DB. Returns true if given
     * fingerprint matches an employee other than the given employeeID.
     *
     * @param pda
     * @param employeeID
     * @param fingerprint
     * @return
     */
    public static boolean fingerprintMatchesDifferentEmployee(POSDeviceActions pda, String employeeID, byte[] fingerprint) throws DataException
    {
        boolean matchFound = false;

        EmployeeIfc employeeArray[] = null;
        EmployeeTransaction empTransaction = null;

        empTransaction = (EmployeeTransaction)DataTransactionFactory.create("persistence_EmployeeTransaction");

        // Query database for the full employee list with fingerprints
        SearchCriteriaIfc inquiry = DomainGateway.getFactory().getSearchCriteriaInstance();
        // Requests the full employee list with fingerprints rather than a search by ID.
        inquiry.setFingerprintFullEmployeeListMode(true);

        try
        {
            employeeArray = empTransaction.selectEmployees(inquiry);

            for (EmployeeIfc employee : employeeArray)
            {
                //If employee ID is non-null, verify it doesn't match the ID we're comparing against
                if (employeeID != null && !employeeID.equals(employee.getEmployeeID()))
                {
                    if (verifyFingerprintMatch(pda, employee.getFingerprintBiometrics(), fingerprint))
                    {
                        //Match found that belongs to a different employee than the employee the fingerprint was scanned for
                        matchFound = true;
                        // Stops at the first employee whose template matches.
                        break;
                    }
                }
            }
        }
        catch (DataException e)
        {
            //If no employees are returned by DB where fingerprint is not null, then this fingerprint, by default, does not match with any other employees.
            if (e.getErrorCode() == DataException.NO_DATA)
            {
                logger.info("No employees returned by EMPLOYEE_TRANSACTION with fingerprint flag set (no employees w/ fingerprints yet). " + e.getMessage()
                        + "");
            }
            else
            {
                //Unexpected error occurred while trying to read all fingerprints from the DB
                logger.error("Unexpected exception occurred while comparing new fingerprint against all employee fingerprints. " + e.getMessage()
                        + "");

                throw e;
            }
        }
        return matchFound;
    }

}
