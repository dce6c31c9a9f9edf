/*
 * Holds the rule name of one applied tax; the name is the only state and can be given at
 * construction or replaced later through the setter.
 */
package oracle.retail.stores.domain.tax;

/**
 * One tax applied to an amount, known by its rule name.
 */
public class TaxInformation implements TaxInformationIfc
{
    private static final long serialVersionUID = 1L;

    protected String taxRuleName;

    public TaxInformation()
    {
    }

    public TaxInformation(String taxRuleName)
    {
        this.taxRuleName = taxRuleName;
    }

    public String getTaxRuleName()
    {
        return taxRuleName;
    }

    public void setTaxRuleName(String name)
    {
        taxRuleName = name;
    }
}
