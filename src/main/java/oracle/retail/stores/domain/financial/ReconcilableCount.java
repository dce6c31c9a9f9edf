/*
 * Pairs an entered and an expected financial count so they can be compared. Each side starts as
 * its own empty count, and a setter replaces a side entirely, as FinancialTotals does with its
 * padded copies.
 */
package oracle.retail.stores.domain.financial;

import java.io.Serializable;

/**
 * Entered and expected counts; both start empty.
 */
public class ReconcilableCount implements ReconcilableCountIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected FinancialCountIfc entered = new FinancialCount();
    protected FinancialCountIfc expected = new FinancialCount();

    public FinancialCountIfc getEntered()
    {
        return entered;
    }

    public void setEntered(FinancialCountIfc entered)
    {
        this.entered = entered;
    }

    public FinancialCountIfc getExpected()
    {
        return expected;
    }

    public void setExpected(FinancialCountIfc expected)
    {
        this.expected = expected;
    }
}
