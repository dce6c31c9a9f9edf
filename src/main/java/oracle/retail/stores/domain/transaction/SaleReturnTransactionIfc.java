/*
 * Declares a sale or return transaction that also takes tenders. Line items go in through
 * addLineItem, which numbers each item and updates the totals, so getTransactionTotals reflects
 * every added item. Tax settings, send packages, the linked customer and a gift receipt flag are
 * kept beside the items.
 */
package oracle.retail.stores.domain.transaction;

import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.lineitem.SendPackageLineItemIfc;

/**
 * A sale or return: line items, customer, totals and tax.
 */
public interface SaleReturnTransactionIfc extends TenderableTransactionIfc
{
    /** @return the line items, in an array created as SaleReturnLineItemIfc[] */
    SaleReturnLineItemIfc[] getLineItems();

    /** Adds a line item, numbers it with its index and updates the totals. */
    void addLineItem(SaleReturnLineItemIfc lineItem);

    /** @return the line item at the index (0 is the first) */
    AbstractTransactionLineItemIfc retrieveItemByIndex(int index);

    /** @return the totals, brought up to date with the line items */
    TransactionTotalsIfc getTransactionTotals();

    TransactionTaxIfc getTransactionTax();

    /** @return the packages the transaction sends, in the order they were added */
    SendPackageLineItemIfc[] getSendPackages();

    void addSendPackage(SendPackageLineItemIfc sendPackage);

    CustomerIfc getCustomer();

    /**
     * Links the customer to this transaction; getCustomer returns that customer afterwards.
     */
    void linkCustomer(CustomerIfc customer);

    boolean isTransactionGiftReceiptAssigned();

    void setTransactionGiftReceiptAssigned(boolean assigned);
}
