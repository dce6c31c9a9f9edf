package oracle.retail.stores.domain.tax;

/**
 * Tax modes: the journal flag character and descriptor name of each, indexed by mode.
 */
public interface TaxIfc
{
    /** Taxed at the rate of the item */
    int TAX_MODE_STANDARD = 0;

    /** Exempt: no tax */
    int TAX_MODE_EXEMPT = 1;

    /** Taxed at a rate set for the line */
    int TAX_MODE_OVERRIDE_RATE = 2;

    /** Taxed by an amount set for the line */
    int TAX_MODE_OVERRIDE_AMOUNT = 3;

    /** Tax turned off for the line: no tax */
    int TAX_MODE_TOGGLE = 4;

    /** Taxed at a reduced rate set for the line */
    int TAX_MODE_REDUCED = 5;

    /** Item not taxable: no tax */
    int TAX_MODE_NON_TAXABLE = 6;

    /** Journal flag character of each tax mode */
    String[] TAX_MODE_CHAR = { "T", "E", "R", "A", "O", "D", "N" };

    /** Name of each tax mode; the journal text is JournalEntry.taxflag.&lt;name&gt; */
    String[] TAX_MODE_DESCRIPTOR = { "Standard", "Exempt", "OverrideRate", "OverrideAmount", "Toggle",
        "Reduced", "NonTaxable" };
}
