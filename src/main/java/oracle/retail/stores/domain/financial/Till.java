/*
 * Stores a till's ID, status and totals. The totals start as a fresh FinancialTotals owned by this
 * till. The ID starts null, and Register.getCurrentTill skips tills with a null ID.
 */
package oracle.retail.stores.domain.financial;

import java.io.Serializable;

/**
 * A till with its ID, status (1 is open) and totals.
 */
public class Till implements TillIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected String tillID;
    protected int status;
    protected FinancialTotalsIfc totals = new FinancialTotals();

    public String getTillID()
    {
        return tillID;
    }

    public void setTillID(String tillID)
    {
        this.tillID = tillID;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public FinancialTotalsIfc getTotals()
    {
        return totals;
    }

    public void setTotals(FinancialTotalsIfc totals)
    {
        this.totals = totals;
    }
}
