/*
 * Declares the read side of a code list: its ID and its entries.
 */
package oracle.retail.stores.domain.utility;

import java.util.List;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;

/**
 * A named list of localized codes.
 */
public interface CodeListIfc
{
    String getListID();

    List<LocalizedCodeIfc> getEntries();
}
