/*
 * Looks up one ITEM row by the search criteria's item ID. It builds a PLUItem from the row's
 * description, base-currency price and flags for tax, weight, age restriction, send, special order
 * and alteration. A missing row becomes a no-data error naming the item.
 */
package oracle.retail.stores.domain.arts;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.stock.PLUItem;
import oracle.retail.stores.domain.stock.PLUItemIfc;
import oracle.retail.stores.domain.transaction.SearchCriteriaIfc;
import oracle.retail.stores.foundation.manager.data.DataException;

/**
 * Looks items up by item ID in table ITEM, with their selling rules.
 */
public class PLUTransaction extends DataTransaction
{
    /**
     * Only the item ID of the inquiry is used; the first matching row supplies the item.
     */
    public PLUItemIfc getPLUItem(SearchCriteriaIfc inquiry) throws DataException
    {
        try (PreparedStatement ps = getConnection().prepareStatement(
                "SELECT DESCRIPTION, PRICE, TAXABLE, WEIGHT, RESTRICTIVE_AGE, SEND_ELIGIBLE,"
                + " SPECIAL_ORDER_ELIGIBLE, ALTERATION_ITEM FROM ITEM WHERE ITEM_ID = ?"))
        {
            ps.setString(1, inquiry.getItemID());
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                {
                    throw noData("item " + inquiry.getItemID());
                }
                // The price column becomes a base-currency amount through DomainGateway, so stored
                // prices are taken as base-currency values.
                PLUItem item = new PLUItem(inquiry.getItemID(), rs.getString(1),
                        DomainGateway.getBaseCurrencyInstance(rs.getBigDecimal(2)));
                item.setTaxable(rs.getBoolean(3));
                item.setItemWeight(rs.getBigDecimal(4));
                item.setRestrictiveAge(rs.getInt(5));
                item.setSendEligible(rs.getBoolean(6));
                item.setSpecialOrderEligible(rs.getBoolean(7));
                item.setAlterationItem(rs.getBoolean(8));
                return item;
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading item " + inquiry.getItemID(), e);
        }
    }
}
