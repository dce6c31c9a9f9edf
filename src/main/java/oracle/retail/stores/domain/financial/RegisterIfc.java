/*
 * Extends the shared financial entity contract with a workstation, tills and transaction
 * numbering. The current till is one of the tills from getTills, chosen by ID.
 */
package oracle.retail.stores.domain.financial;

import oracle.retail.stores.domain.store.WorkstationIfc;
import oracle.retail.stores.domain.utility.EYSDate;

/**
 * A register: the financial entity of a workstation, with its business date, tills and the
 * sequence number of its last transaction.
 */
public interface RegisterIfc extends AbstractFinancialEntityIfc
{
    WorkstationIfc getWorkstation();

    void setWorkstation(WorkstationIfc workstation);

    EYSDate getBusinessDate();

    void setTotals(FinancialTotalsIfc totals);

    /** @return the till whose ID is the current till ID, or null */
    TillIfc getCurrentTill();

    /**
     * Add tills through addTill, not by changing the returned array.
     */
    TillIfc[] getTills();

    void addTill(TillIfc till);

    int getLastTransactionSequenceNumber();

    void setLastTransactionSequenceNumber(int number);
}
