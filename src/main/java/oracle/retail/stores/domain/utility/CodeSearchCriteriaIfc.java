/*
 * Extends the list criteria with the code, which is read only through getCode.
 */
package oracle.retail.stores.domain.utility;

/**
 * Selects one code: store, list ID and code.
 */
public interface CodeSearchCriteriaIfc extends CodeListSearchCriteriaIfc
{
    String getCode();
}
