/*
 * Reads a store's code lists from table CODE over the DataManager's connection. getCode and
 * getCodeList share readCodes, which narrows the query by an optional extra condition and folds
 * the rows of one code into a single LocalizedCode; getCodeListIDs lists the distinct list IDs of
 * a store. Every public read treats an empty result as an error and throws a NO_DATA
 * DataException, while SQL failures become SQL_ERROR exceptions.
 */
package oracle.retail.stores.domain.arts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;
import oracle.retail.stores.domain.utility.CodeList;
import oracle.retail.stores.domain.utility.CodeListIfc;
import oracle.retail.stores.domain.utility.CodeListSearchCriteriaIfc;
import oracle.retail.stores.domain.utility.CodeSearchCriteriaIfc;
import oracle.retail.stores.domain.utility.LocalizedCode;
import oracle.retail.stores.foundation.manager.data.DataException;

/**
 * Reads the store's code lists from table CODE (one row per store, list, code and locale).
 */
public class CodeListDataTransaction extends DataTransaction
{
    public LocalizedCodeIfc getCode(CodeSearchCriteriaIfc criteria) throws DataException
    {
        // The extra condition adds a third placeholder, bound to the requested code, so the list
        // holds at most that one code with all its locales.
        List<LocalizedCode> codes = readCodes(criteria, " AND CODE = ?", criteria.getCode());
        if (codes.isEmpty())
        {
            // A missing code is reported as NO_DATA instead of a null return, so callers never
            // receive null.
            throw noData("code " + criteria.getCode() + " of list " + criteria.getListID());
        }
        return codes.get(0);
    }

    public CodeListIfc getCodeList(CodeListSearchCriteriaIfc criteria) throws DataException
    {
        List<LocalizedCode> codes = readCodes(criteria, "", null);
        if (codes.isEmpty())
        {
            throw noData("code list " + criteria.getListID());
        }
        CodeList list = new CodeList();
        list.setListID(criteria.getListID());
        // Entries are added in the query's code order, so the list keeps ascending code order.
        for (LocalizedCode code : codes)
        {
            list.addEntry(code);
        }
        return list;
    }

    public List<String> getCodeListIDs(CodeListSearchCriteriaIfc criteria) throws DataException
    {
        List<String> ids = new ArrayList<String>();
        Connection conn = getConnection();
        try (PreparedStatement ps = conn.prepareStatement(
                "SELECT DISTINCT LIST_ID FROM CODE WHERE STORE_ID = ? ORDER BY LIST_ID"))
        {
            ps.setString(1, criteria.getStoreID());
            try (ResultSet rs = ps.executeQuery())
            {
                while (rs.next())
                {
                    ids.add(rs.getString(1));
                }
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading code list IDs", e);
        }
        if (ids.isEmpty())
        {
            throw noData("code lists of store " + criteria.getStoreID());
        }
        return ids;
    }

    /**
     * Reads the codes of the criteria's list, in code order, with their text in each locale.
     */
    protected List<LocalizedCode> readCodes(CodeListSearchCriteriaIfc criteria, String condition, String value)
            throws DataException
    {
        List<LocalizedCode> codes = new ArrayList<LocalizedCode>();
        Connection conn = getConnection();
        try (PreparedStatement ps = conn.prepareStatement("SELECT CODE, LOCALE, TEXT FROM CODE"
                + " WHERE STORE_ID = ? AND LIST_ID = ?" + condition + " ORDER BY CODE, LOCALE"))
        {
            ps.setString(1, criteria.getStoreID());
            ps.setString(2, criteria.getListID());
            // The third parameter is bound only when a value is given, so a condition holding a
            // placeholder must always come with a non-null value.
            if (value != null)
            {
                ps.setString(3, value);
            }
            try (ResultSet rs = ps.executeQuery())
            {
                LocalizedCode code = null;
                while (rs.next())
                {
                    // Rows are sorted by code, so all locales of one code are consecutive and a
                    // new LocalizedCode starts whenever the code changes; rows (A,en), (A,fr),
                    // (B,en) give A with two texts and B with one.
                    if (code == null || !code.getCode().equals(rs.getString(1)))
                    {
                        code = new LocalizedCode(rs.getString(1));
                        codes.add(code);
                    }
                    // Each row's locale column is parsed as a language tag, such as "en-US", and
                    // becomes the key for that row's text.
                    code.setText(Locale.forLanguageTag(rs.getString(2)), rs.getString(3));
                }
            }
        }
        catch (SQLException e)
        {
            throw sqlError("Reading code list " + criteria.getListID(), e);
        }
        return codes;
    }
}
