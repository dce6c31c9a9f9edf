/*
 * Keeps a register's workstation, business date, status, totals and tills. The current till is
 * found on each call by matching a stored ID against the till list. Because the ID and the list
 * are set separately, the current ID can be set before its till is added. Until that till is
 * added, getCurrentTill returns null.
 */
package oracle.retail.stores.domain.financial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.domain.store.WorkstationIfc;
import oracle.retail.stores.domain.utility.EYSDate;

/**
 * A register with its status (1 is open), totals and tills; the current till is found among
 * the tills by its ID.
 */
public class Register implements RegisterIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    protected WorkstationIfc workstation;
    protected EYSDate businessDate;
    protected int status;
    protected FinancialTotalsIfc totals = new FinancialTotals();
    /**
     * Tills keep the order they were added in. Duplicates are not rejected.
     */
    protected List<TillIfc> tills = new ArrayList<TillIfc>();
    /**
     * Only the ID is kept, not a reference to the till, so the lookup also finds a till that is
     * added later.
     */
    protected String currentTillID;
    protected int lastTransactionSequenceNumber;

    public WorkstationIfc getWorkstation()
    {
        return workstation;
    }

    public void setWorkstation(WorkstationIfc workstation)
    {
        this.workstation = workstation;
    }

    public EYSDate getBusinessDate()
    {
        return businessDate;
    }

    public void setBusinessDate(EYSDate businessDate)
    {
        this.businessDate = businessDate;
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

    public void setCurrentTillID(String currentTillID)
    {
        this.currentTillID = currentTillID;
    }

    public TillIfc getCurrentTill()
    {
        for (TillIfc till : tills)
        {
            // Tills with a null ID are skipped, and a null current ID matches nothing. When two
            // tills share an ID, the one added first wins.
            if (till.getTillID() != null && till.getTillID().equals(currentTillID))
            {
                return till;
            }
        }
        return null;
    }

    public TillIfc[] getTills()
    {
        // Returns a new array, so changing the array does not change the register's list.
        return tills.toArray(new TillIfc[tills.size()]);
    }

    public void addTill(TillIfc till)
    {
        tills.add(till);
    }

    public int getLastTransactionSequenceNumber()
    {
        return lastTransactionSequenceNumber;
    }

    public void setLastTransactionSequenceNumber(int number)
    {
        lastTransactionSequenceNumber = number;
    }
}
