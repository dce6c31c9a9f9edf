/*
 * Loads a store safe's counted operating funds for its store and business day. Each
 * STORE_SAFE_COUNT row becomes a tender item, sorted into the opening list when COUNT_TYPE is
 * "OPEN" and into the closing list otherwise. Each list is then wrapped in a FinancialCount and
 * set on the safe that is returned.
 */
package oracle.retail.stores.domain.arts;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialCount;
import oracle.retail.stores.domain.financial.FinancialCountTenderItem;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;
import oracle.retail.stores.domain.financial.StoreSafeIfc;
import oracle.retail.stores.domain.tender.TenderDescriptor;
import oracle.retail.stores.foundation.manager.data.DataException;

/**
 * Reads the opening and closing operating funds of a store safe from table STORE_SAFE_COUNT.
 */
public class StoreSafeReadDataTransaction extends DataTransaction
{
    /**
     * Fills the safe's operating funds for its store and business day and returns the safe.
     */
    public StoreSafeIfc readStoreSafeTotals(StoreSafeIfc safe) throws DataException
    {
        List<FinancialCountTenderItemIfc> open = new ArrayList<FinancialCountTenderItemIfc>();
        List<FinancialCountTenderItemIfc> close = new ArrayList<FinancialCountTenderItemIfc>();
        // The query reads no currency, so every descriptor gets the base currency's country code
        // and every amount is a base-currency amount.
        String baseCountryCode = DomainGateway.getBaseCurrencyInstance().getCountryCode();
        try (PreparedStatement ps = getConnection().prepareStatement("SELECT COUNT_TYPE, TENDER_TYPE,"
                + " DESCRIPTION, AMOUNT, ITEM_COUNT FROM STORE_SAFE_COUNT"
                + " WHERE STORE_ID = ? AND BUSINESS_DAY = ? ORDER BY TENDER_TYPE"))
        {
            ps.setString(1, safe.getStoreID());
            ps.setDate(2, toSqlDate(safe.getBusinessDay()));
            try (ResultSet rs = ps.executeQuery())
            {
                while (rs.next())
                {
                    // One item per row, ordered by tender type. Any COUNT_TYPE other than exactly
                    // "OPEN", including null, is added to the closing funds.
                    FinancialCountTenderItem item = new FinancialCountTenderItem(
                            new TenderDescriptor(rs.getInt(2), null, baseCountryCode));
                    item.setDescription(rs.getString(3));
                    item.setAmountIn(DomainGateway.getBaseCurrencyInstance(rs.getBigDecimal(4)));
                    item.setNumberItemsIn(rs.getInt(5));
                    ("OPEN".equals(rs.getString(1)) ? open : close).add(item);
                }
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading the store safe", e);
        }
        // It is an error only when both lists are empty; a day with opening counts alone still
        // gets an empty closing FinancialCount.
        if (open.isEmpty() && close.isEmpty())
        {
            throw noData("store safe of store " + safe.getStoreID());
        }
        safe.setOpenOperatingFunds(count(open));
        safe.setCloseOperatingFunds(count(close));
        return safe;
    }

    /**
     * Copies the list into a new FinancialCount; an empty list gives a count with no tender items.
     */
    protected static FinancialCount count(List<FinancialCountTenderItemIfc> items)
    {
        FinancialCount count = new FinancialCount();
        count.setTenderItems(items.toArray(new FinancialCountTenderItemIfc[items.size()]));
        return count;
    }
}
