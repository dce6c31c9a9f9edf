/*
 * Serializable contract for an ordered collection of applied taxes, read back as an array and
 * grown one entry at a time.
 */
package oracle.retail.stores.domain.tax;

import java.io.Serializable;

/**
 * The taxes applied to an amount, in the order they were added.
 */
public interface TaxInformationContainerIfc extends Serializable
{
    TaxInformationIfc[] getOrderedTaxInformation();

    void addTaxInformation(TaxInformationIfc information);
}
