/*
 * Accessor contract for a customer's ID, first and last name and address list; Customer is one
 * implementation.
 */
package oracle.retail.stores.domain.customer;

import java.util.List;

import oracle.retail.stores.domain.utility.AddressIfc;

/**
 * A customer: ID, name and addresses.
 */
public interface CustomerIfc
{
    String getCustomerID();

    void setCustomerID(String customerID);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    List<AddressIfc> getAddresses();

    void setAddresses(List<AddressIfc> addresses);
}
