/*
 * Declares the parts of a postal address: an int type, street lines in order, city, state and
 * postal code.
 */
package oracle.retail.stores.domain.utility;

import java.util.List;

/**
 * A postal address.
 */
public interface AddressIfc
{
    int getAddressType();

    void setAddressType(int type);

    List<String> getLines();

    void setLines(List<String> lines);

    String getCity();

    void setCity(String city);

    String getState();

    void setState(String state);

    String getPostalCode();

    void setPostalCode(String postalCode);
}
