/*
 * Stores the parts of a postal address; each setter replaces its value, and nothing is checked.
 */
package oracle.retail.stores.domain.utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain postal address.
 */
public class Address implements AddressIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private int addressType;
    /**
     * Starts empty. getLines returns this list itself, so callers can add lines through it.
     * setLines copies the given list, so later changes to the caller's list are not seen, and a
     * null list makes it throw NullPointerException.
     */
    private List<String> lines = new ArrayList<>();
    private String city;
    private String state;
    private String postalCode;

    public int getAddressType()
    {
        return addressType;
    }

    public void setAddressType(int type)
    {
        addressType = type;
    }

    public List<String> getLines()
    {
        return lines;
    }

    public void setLines(List<String> lines)
    {
        this.lines = new ArrayList<>(lines);
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    public void setPostalCode(String postalCode)
    {
        this.postalCode = postalCode;
    }
}
