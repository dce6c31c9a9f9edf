/*
 * Mutable, serializable CustomerIfc with ID and names as plain fields and addresses in a list of
 * its own, which starts empty.
 */
package oracle.retail.stores.domain.customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.domain.utility.AddressIfc;

/**
 * Plain customer.
 */
public class Customer implements CustomerIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private String customerID;
    private String firstName;
    private String lastName;
    private List<AddressIfc> addresses = new ArrayList<>();

    public String getCustomerID()
    {
        return customerID;
    }

    public void setCustomerID(String customerID)
    {
        this.customerID = customerID;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    /**
     * Returns the held list itself, so a caller's changes to it change this customer.
     */
    public List<AddressIfc> getAddresses()
    {
        return addresses;
    }

    public void setAddresses(List<AddressIfc> addresses)
    {
        // Copies the given list, so later changes to the caller's list don't reach this customer;
        // a null list throws NullPointerException.
        this.addresses = new ArrayList<>(addresses);
    }
}
