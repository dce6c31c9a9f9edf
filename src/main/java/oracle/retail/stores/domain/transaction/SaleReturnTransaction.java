/*
 * Keeps the line items, tenders, send packages, linked customer and tax settings of a sale or
 * return, and keeps its totals in step with the line items. Adding a line numbers it by its
 * position and recomputes the totals; reading the totals recomputes them again, first filling
 * missing item tax rates from the transaction tax and then pricing each line. The array getters
 * hand out copies, so callers cannot add or remove list entries directly.
 */
package oracle.retail.stores.domain.transaction;

import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.lineitem.SendPackageLineItemIfc;
import oracle.retail.stores.domain.tender.TenderLineItemIfc;

/**
 * A sale or return (type 1). Its totals are computed from its line items; a line item whose
 * item tax has no rate gets the default rate of the transaction tax.
 */
public class SaleReturnTransaction extends Transaction implements SaleReturnTransactionIfc
{
    private static final long serialVersionUID = 1L;

    /** Type of a sale/return transaction */
    public static final int TYPE_SALE = 1;

    /**
     * List order is the line number: addLineItem gives each item its index in this list, starting
     * at 0.
     */
    protected List<SaleReturnLineItemIfc> lineItems = new ArrayList<SaleReturnLineItemIfc>();

    protected List<TenderLineItemIfc> tenderLineItems = new ArrayList<TenderLineItemIfc>();

    protected TransactionTotalsIfc transactionTotals = new TransactionTotals();

    protected TransactionTaxIfc transactionTax = new TransactionTax();

    protected List<SendPackageLineItemIfc> sendPackages = new ArrayList<SendPackageLineItemIfc>();

    protected CustomerIfc customer;

    protected boolean transactionGiftReceiptAssigned;

    protected String returnTicket;

    public SaleReturnTransaction()
    {
        // OrderTransaction overwrites this type in its own constructor after this one runs.
        transactionType = TYPE_SALE;
    }

    public SaleReturnLineItemIfc[] getLineItems()
    {
        return lineItems.toArray(new SaleReturnLineItemIfc[lineItems.size()]);
    }

    public void addLineItem(SaleReturnLineItemIfc lineItem)
    {
        // The number is taken before the add, so the first item gets 0 and the second 1, which
        // matches the index retrieveItemByIndex expects.
        lineItem.setLineNumber(lineItems.size());
        lineItems.add(lineItem);
        updateTransactionTotals();
    }

    public AbstractTransactionLineItemIfc retrieveItemByIndex(int index)
    {
        // Reads the list directly, so an index outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        return lineItems.get(index);
    }

    /** Recomputes each line item, then the transaction totals. */
    public void updateTransactionTotals()
    {
        for (SaleReturnLineItemIfc lineItem : lineItems)
        {
            // Only a missing rate is filled, so a rate already set on the line is kept; once
            // filled, a later change to the transaction tax no longer reaches that line.
            if (lineItem.getItemTax() != null && lineItem.getItemTax().getDefaultRate() == null)
            {
                lineItem.getItemTax().setDefaultRate(transactionTax.getDefaultRate());
            }
            lineItem.calculateLineItemPrice();
        }
        // Receives a fresh array of the lines after each one has been priced, so the totals see
        // the updated line amounts.
        transactionTotals.updateTransactionTotals(getLineItems());
    }

    public TransactionTotalsIfc getTransactionTotals()
    {
        // Every read recomputes, so the returned totals always reflect the current line items, at
        // the cost of repricing every line on each call.
        updateTransactionTotals();
        return transactionTotals;
    }

    public TransactionTaxIfc getTransactionTax()
    {
        return transactionTax;
    }

    public void setTransactionTax(TransactionTaxIfc tax)
    {
        // A new transaction tax only reaches lines whose item tax rate is still null at the next
        // recomputation.
        transactionTax = tax;
    }

    public SendPackageLineItemIfc[] getSendPackages()
    {
        return sendPackages.toArray(new SendPackageLineItemIfc[sendPackages.size()]);
    }

    public void addSendPackage(SendPackageLineItemIfc sendPackage)
    {
        sendPackages.add(sendPackage);
    }

    public CustomerIfc getCustomer()
    {
        return customer;
    }

    public void linkCustomer(CustomerIfc customer)
    {
        this.customer = customer;
    }

    public boolean isTransactionGiftReceiptAssigned()
    {
        return transactionGiftReceiptAssigned;
    }

    public void setTransactionGiftReceiptAssigned(boolean assigned)
    {
        transactionGiftReceiptAssigned = assigned;
    }

    public TenderLineItemIfc[] getTenderLineItems()
    {
        return tenderLineItems.toArray(new TenderLineItemIfc[tenderLineItems.size()]);
    }

    public void addTender(TenderLineItemIfc tender)
    {
        tenderLineItems.add(tender);
    }

    public String getReturnTicket()
    {
        return returnTicket;
    }

    public void setReturnTicket(String ticket)
    {
        returnTicket = ticket;
    }
}
