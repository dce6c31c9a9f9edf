/*
 * Reads EMPLOYEE rows into Employee objects in employee ID order, optionally keeping only rows
 * that carry fingerprint data. An empty result is reported as a no-data error instead of an empty
 * array.
 */
package oracle.retail.stores.domain.arts;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.domain.employee.Employee;
import oracle.retail.stores.domain.employee.EmployeeIfc;
import oracle.retail.stores.domain.transaction.SearchCriteriaIfc;
import oracle.retail.stores.foundation.manager.data.DataException;

/**
 * Reads employees from table EMPLOYEE.
 */
public class EmployeeTransaction extends DataTransaction
{
    /**
     * Returns the employees, only those with a fingerprint template in fingerprint full employee
     * list mode.
     */
    public EmployeeIfc[] selectEmployees(SearchCriteriaIfc inquiry) throws DataException
    {
        // In fingerprint full employee list mode the WHERE clause drops employees with no stored
        // template; otherwise every row is read.
        String sql = "SELECT EMPLOYEE_ID, NAME, FINGERPRINT FROM EMPLOYEE"
                + (inquiry.isFingerprintFullEmployeeListMode() ? " WHERE FINGERPRINT IS NOT NULL" : "")
                + " ORDER BY EMPLOYEE_ID";
        List<EmployeeIfc> employees = new ArrayList<EmployeeIfc>();
        // Try-with-resources closes the statement and result set before the emptiness check,
        // whether the loop ends normally or by exception.
        try (PreparedStatement ps = getConnection().prepareStatement(sql); ResultSet rs = ps.executeQuery())
        {
            while (rs.next())
            {
                Employee employee = new Employee();
                employee.setEmployeeID(rs.getString(1));
                employee.setName(rs.getString(2));
                // Null when the FINGERPRINT column is null, which can only occur outside
                // fingerprint mode.
                employee.setFingerprintBiometrics(rs.getBytes(3));
                employees.add(employee);
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading employees", e);
        }
        // An empty table, or no enrolled fingerprints in fingerprint mode, becomes the noData
        // error, so callers never receive a zero-length array.
        if (employees.isEmpty())
        {
            throw noData("employees");
        }
        return employees.toArray(new EmployeeIfc[employees.size()]);
    }
}
