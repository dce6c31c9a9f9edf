/*
 * Read view shared by registers and tills: their totals and an integer status code.
 */
package oracle.retail.stores.domain.financial;

/**
 * A financial entity (register or till) with a status and financial totals.
 */
public interface AbstractFinancialEntityIfc
{
    FinancialTotalsIfc getTotals();

    /** @return the status; 1 is open */
    int getStatus();
}
