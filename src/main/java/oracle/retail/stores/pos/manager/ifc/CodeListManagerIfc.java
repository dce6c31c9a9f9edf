/*
 * Each lookup takes a criteria object; getCodeList and getCodeListIDs share one criteria type, so
 * the same criteria can fetch either a whole list or only the matching IDs.
 */
package oracle.retail.stores.pos.manager.ifc;

import java.util.List;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;
import oracle.retail.stores.domain.utility.CodeListIfc;
import oracle.retail.stores.domain.utility.CodeListSearchCriteriaIfc;
import oracle.retail.stores.domain.utility.CodeSearchCriteriaIfc;

/**
 * Looks up codes, code lists and code list IDs.
 */
public interface CodeListManagerIfc
{
    public LocalizedCodeIfc getCode(CodeSearchCriteriaIfc criteria);

    public CodeListIfc getCodeList(CodeListSearchCriteriaIfc criteria);

    public List<String> getCodeListIDs(CodeListSearchCriteriaIfc criteria);
}
