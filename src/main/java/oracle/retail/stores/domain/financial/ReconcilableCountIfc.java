/*
 * Declares the entered and expected sides of a count to reconcile, each read and replaced as a
 * whole.
 */
package oracle.retail.stores.domain.financial;

/**
 * A count that is entered (counted) and expected (recorded), to be reconciled.
 */
public interface ReconcilableCountIfc
{
    FinancialCountIfc getEntered();

    void setEntered(FinancialCountIfc count);

    FinancialCountIfc getExpected();

    void setExpected(FinancialCountIfc count);
}
