/*
 * Serializable contract for one applied tax, identified by a rule name that can be read and
 * replaced.
 */
package oracle.retail.stores.domain.tax;

import java.io.Serializable;

/**
 * One tax applied to an amount, known by its rule name.
 */
public interface TaxInformationIfc extends Serializable
{
    String getTaxRuleName();

    void setTaxRuleName(String name);
}
