/*
 * Adds the code to the store and list IDs inherited from CodeListSearchCriteria, so one object
 * selects a single code.
 */
package oracle.retail.stores.domain.utility;

/**
 * Plain code search criteria.
 */
public class CodeSearchCriteria extends CodeListSearchCriteria implements CodeSearchCriteriaIfc
{
    private static final long serialVersionUID = 1L;

    private String code;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }
}
