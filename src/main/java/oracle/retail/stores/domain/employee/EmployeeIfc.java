/*
 * Read-only view of an employee; setters exist only on implementations such as Employee.
 */
package oracle.retail.stores.domain.employee;

/**
 * An employee: ID, name and enrolled fingerprint template.
 */
public interface EmployeeIfc
{
    String getEmployeeID();

    String getName();

    /** @return the enrolled fingerprint template, or null */
    byte[] getFingerprintBiometrics();
}
