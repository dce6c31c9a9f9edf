/*
 * Mutable, serializable EmployeeIfc with ID, name and fingerprint bytes as plain fields;
 * EmployeeTransaction fills one from each EMPLOYEE row.
 */
package oracle.retail.stores.domain.employee;

import java.io.Serializable;

/**
 * Plain employee.
 */
public class Employee implements EmployeeIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private String employeeID;
    private String name;
    private byte[] fingerprintBiometrics;

    public String getEmployeeID()
    {
        return employeeID;
    }

    public void setEmployeeID(String employeeID)
    {
        this.employeeID = employeeID;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns the stored array itself, and the setter keeps the caller's array, so changes to
     * either array show through.
     */
    public byte[] getFingerprintBiometrics()
    {
        return fingerprintBiometrics;
    }

    public void setFingerprintBiometrics(byte[] fingerprintBiometrics)
    {
        this.fingerprintBiometrics = fingerprintBiometrics;
    }
}
