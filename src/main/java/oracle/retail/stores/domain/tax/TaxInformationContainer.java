/*
 * Collects applied taxes in an ArrayList, so the order of addition is kept and duplicates or nulls
 * are stored as given.
 */
package oracle.retail.stores.domain.tax;

import java.util.ArrayList;
import java.util.List;

/**
 * The taxes applied to an amount, in the order they were added.
 */
public class TaxInformationContainer implements TaxInformationContainerIfc
{
    private static final long serialVersionUID = 1L;

    protected List<TaxInformationIfc> taxInformation = new ArrayList<TaxInformationIfc>();

    public TaxInformationIfc[] getOrderedTaxInformation()
    {
        // Returns a new array on each call, so a caller that reorders it does not affect the
        // container; the elements themselves are shared.
        return taxInformation.toArray(new TaxInformationIfc[taxInformation.size()]);
    }

    public void addTaxInformation(TaxInformationIfc information)
    {
        taxInformation.add(information);
    }
}
