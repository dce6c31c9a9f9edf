/*
 * Finds the shipping charge for an order total by matching the total against the SHIPPING_RATE
 * ranges. The charge is returned in base currency; a total that no range covers is a no-data
 * error.
 */
package oracle.retail.stores.domain.arts;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.foundation.manager.data.DataException;

/**
 * Reads shipping charges from table SHIPPING_RATE, whose rows give price ranges
 * [MIN_AMOUNT, MAX_AMOUNT) (no MAX_AMOUNT: no upper bound) and their charge.
 */
public class ReadShippingMethodTransaction extends DataTransaction
{
    /**
     * The same total binds both placeholders. With rows [0, 50) and [50, none), a total of 50
     * fails 50 > 50 on the first row and matches the second. If ranges overlap, the first row
     * returned wins, since there is no ORDER BY.
     */
    public CurrencyIfc readShippingChargeByPriceRange(CurrencyIfc total) throws DataException
    {
        try (PreparedStatement ps = getConnection().prepareStatement("SELECT CHARGE FROM SHIPPING_RATE"
                + " WHERE MIN_AMOUNT <= ? AND (MAX_AMOUNT IS NULL OR MAX_AMOUNT > ?)"))
        {
            ps.setBigDecimal(1, total.getDecimalValue());
            ps.setBigDecimal(2, total.getDecimalValue());
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                {
                    throw noData("shipping rate for " + total.getDecimalValue());
                }
                return DomainGateway.getBaseCurrencyInstance(rs.getBigDecimal(1));
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading the shipping rate", e);
        }
    }
}
