/*
 * Adds tenders and a return ticket to a retail transaction; tenders are added one at a time with
 * addTender and read back as an array.
 */
package oracle.retail.stores.domain.transaction;

import oracle.retail.stores.domain.tender.TenderLineItemIfc;

/**
 * A transaction that takes tenders.
 */
public interface TenderableTransactionIfc extends RetailTransactionIfc
{
    TenderLineItemIfc[] getTenderLineItems();

    void addTender(TenderLineItemIfc tender);

    /** @return the ticket ID of the return authorization, or null */
    String getReturnTicket();

    void setReturnTicket(String ticket);
}
