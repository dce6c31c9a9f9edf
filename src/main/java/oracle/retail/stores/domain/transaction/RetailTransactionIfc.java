/*
 * Extends the transaction contract with register details: sequence number, till, workstation,
 * cashier and captured customer data, each as a getter and setter pair. The sequence number is a
 * long, and the workstation setter also feeds the transaction ID.
 */
package oracle.retail.stores.domain.transaction;

import oracle.retail.stores.domain.customer.CaptureCustomer;
import oracle.retail.stores.domain.employee.EmployeeIfc;
import oracle.retail.stores.domain.store.WorkstationIfc;

/**
 * A transaction made at a register: workstation, till, cashier and sequence number.
 */
public interface RetailTransactionIfc extends TransactionIfc
{
    long getTransactionSequenceNumber();

    void setTransactionSequenceNumber(long sequenceNumber);

    String getTillID();

    void setTillID(String tillID);

    WorkstationIfc getWorkstation();

    /** Sets the workstation; the transaction ID takes its store and workstation IDs. */
    void setWorkstation(WorkstationIfc workstation);

    EmployeeIfc getCashier();

    void setCashier(EmployeeIfc cashier);

    /** @return the customer data captured for the transaction, or null */
    CaptureCustomer getCaptureCustomer();

    void setCaptureCustomer(CaptureCustomer customer);
}
