/*
 * Fills the journal sections for sale/return transactions: each line item is handed to a new
 * line-item or kit-component formatter, and the order, subtotal, tax, send charges, grand total
 * and sent items each become one I18NHelper text, most preceded by a line end. Every section
 * stores its message arguments in the shared dataArgs field just before the lookup. The
 * transaction must be set through setTransaction, which also keeps it typed as
 * SaleReturnTransactionIfc for the section methods.
 */
package oracle.retail.stores.pos.journal;

import oracle.retail.stores.domain.lineitem.KitComponentLineItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.lineitem.SendPackageLineItemIfc;
import oracle.retail.stores.domain.order.OrderIfc;
import oracle.retail.stores.domain.tax.TaxIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionTaxIfc;
import oracle.retail.stores.domain.transaction.TransactionTotalsIfc;
import oracle.retail.stores.foundation.manager.ifc.ParameterManagerIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.utility.I18NHelper;

//----------------------------------------------------------------------------
/**
    Formats a sale/return transaction for journaling: its line items, order,
    subtotal, tax and total, and what it sends.
**/
//----------------------------------------------------------------------------
public class SaleReturnTransactionJournalFormatter extends AbstractTransactionJournalFormatter
{
    /** parameters of the running dispatcher, null without one */
    protected ParameterManagerIfc parameterManager;

    /** arguments of the text being journaled */
    protected Object[] dataArgs;

    /** the transaction to journal */
    protected SaleReturnTransactionIfc saleReturnTransaction;

    public SaleReturnTransactionJournalFormatter()
    {
        // Without a running dispatcher the parameter manager stays null; it is looked up once
        // here, not on each call.
        if (Gateway.getDispatcher() != null)
        {
            parameterManager = (ParameterManagerIfc) Gateway.getDispatcher().getManager("ParameterManager");
        }
    }

    /**
     * @param transaction a SaleReturnTransactionIfc
     */
    @Override
    public void setTransaction(TransactionIfc transaction)
    {
        super.setTransaction(transaction);
        // The base field is assigned first, so a transaction that is not a
        // SaleReturnTransactionIfc leaves that field set and then throws ClassCastException.
        saleReturnTransaction = (SaleReturnTransactionIfc) transaction;
    }

    /**
     * @return the journal text of each line; a kit component gives its component text
     */
    @Override
    public String journalLineItems()
    {
        StringBuilder sb = new StringBuilder();
        for (SaleReturnLineItemIfc lineItem : saleReturnTransaction.getLineItems())
        {
            // Kit components are also SaleReturnLineItemIfc, so this test must come before the
            // general branch, or they would be journaled as plain lines.
            if (lineItem instanceof KitComponentLineItemIfc)
            {
                // A new formatter for each line carries no state from one line to the next.
                KitComponentLineItemJournalFormatter formatter = new KitComponentLineItemJournalFormatter();
                formatter.setLineItem(lineItem);
                sb.append(formatter.toComponentJournalString());
            }
            else
            {
                SaleReturnLineItemJournalFormatter formatter = new SaleReturnLineItemJournalFormatter();
                formatter.setLineItem(lineItem);
                sb.append(formatter.toJournalString());
            }
        }
        // A transaction with no line items gives an empty string.
        return sb.toString();
    }

    @Override
    public String journalOrder(OrderIfc order)
    {
        dataArgs = new Object[] { order.getOrderID() };
        return Util.EOL + I18NHelper.getString("EJournal", "JournalEntry.OrderLabel", dataArgs, locale);
    }

    /**
     * @param serviceType the order type
     */
    @Override
    public String journalOrderTotals(OrderIfc order, int serviceType)
    {
        // The order type is written as its decimal number, so 2 becomes "2", beside the order
        // total in grouped format.
        dataArgs = new Object[] { Integer.toString(serviceType), order.getOrderTotal().toGroupFormattedString() };
        return Util.EOL + I18NHelper.getString("EJournal", "JournalEntry.OrderTotalLabel", dataArgs, locale);
    }

    /**
     * Journals the subtotal and the tax total.
     */
    @Override
    public void formatTotals(StringBuffer sb, TransactionTotalsIfc totals, TransactionTaxIfc tax)
    {
        // The subtotal goes first through formatSubtotal, so it shares its label with the canceled
        // subtotal.
        formatSubtotal(sb, totals.getPreTaxSubtotal().toGroupFormattedString());
        dataArgs = new Object[] { totals.getTaxTotal().toGroupFormattedString() };
        sb.append(Util.EOL).append(I18NHelper.getString("EJournal", "JournalEntry.TaxTotalLabel", dataArgs, locale));
    }

    protected void formatSubtotal(StringBuffer sb, String subtotalString)
    {
        // dataArgs is replaced right before each lookup, so no argument carries over from an
        // earlier section.
        dataArgs = new Object[] { subtotalString };
        sb.append(Util.EOL).append(I18NHelper.getString("EJournal", "JournalEntry.SubtotalLabel", dataArgs, locale));
    }

    /**
     * @return the canceled label, then the subtotal and tax that were canceled
     */
    @Override
    public String journalCanceledTransaction()
    {
        // Starts from the base label text, then reads the totals from the transaction itself,
        // since toJournalString skips formatTotals for canceled transactions.
        StringBuffer sb = new StringBuffer(super.journalCanceledTransaction());
        TransactionTotalsIfc totals = saleReturnTransaction.getTransactionTotals();
        formatCanceledSubtotal(totals.getPreTaxSubtotal().toGroupFormattedString(), sb);
        formatCanceledTax(totals.getTaxTotal().toGroupFormattedString(), sb);
        return sb.toString();
    }

    protected void formatCanceledSubtotal(String subTotalString, StringBuffer sb)
    {
        formatSubtotal(sb, subTotalString);
    }

    protected void formatCanceledTax(String taxTotalString, StringBuffer sb)
    {
        dataArgs = new Object[] { taxTotalString };
        // Uses the same TaxTotalLabel key as formatTotals, so a canceled entry shows tax in the
        // same form.
        sb.append(Util.EOL).append(I18NHelper.getString("EJournal", "JournalEntry.TaxTotalLabel", dataArgs, locale));
    }

    /**
     * @return the shipping charge and its tax indicator of each package
     */
    @Override
    public String journalSubTotalsForTransactionLevelSend()
    {
        StringBuilder sb = new StringBuilder();
        // One line per package; with no packages the result is empty.
        for (SendPackageLineItemIfc sendPackage : saleReturnTransaction.getSendPackages())
        {
            dataArgs = new Object[] { sendPackage.getShippingCharge().toGroupFormattedString(),
                getShippingTaxIndicator(sendPackage) };
            sb.append(Util.EOL).append(
                I18NHelper.getString("EJournal", "JournalEntry.ShippingChargeLabel", dataArgs, locale));
        }
        return sb.toString();
    }

    @Override
    public String journalTotals()
    {
        // Reads the grand total of the transaction set here, not the original that toJournalString
        // picks for a void's other totals.
        dataArgs = new Object[] { saleReturnTransaction.getTransactionTotals().getGrandTotal().toGroupFormattedString() };
        return Util.EOL + I18NHelper.getString("EJournal", "JournalEntry.TotalLabel", dataArgs, locale);
    }

    /**
     * @return the item ID and send label of each item that is sent
     */
    @Override
    public String journalShippingInfo(SaleReturnLineItemIfc[] saleReturnItems)
    {
        StringBuilder sb = new StringBuilder();
        for (SaleReturnLineItemIfc lineItem : saleReturnItems)
        {
            // Only items flagged for send are listed; an item with ID "A1" and a getSendLabelCount
            // of 2 gives the arguments "A1" and "2".
            if (lineItem.getItemSendFlag())
            {
                dataArgs = new Object[] { lineItem.getItemID(), Integer.toString(lineItem.getSendLabelCount()) };
                sb.append(Util.EOL).append(
                    I18NHelper.getString("EJournal", "JournalEntry.SendItemLabel", dataArgs, locale));
            }
        }
        return sb.toString();
    }

    /**
     * @return the flag of a taxed shipping charge when the package carries tax information,
     *         else the flag of a non-taxable one
     */
    protected String getShippingTaxIndicator(SendPackageLineItemIfc sendPackageLineItem)
    {
        // Any ordered tax information marks the charge as taxed: a package with two entries maps
        // to TAX_MODE_STANDARD and one with none to TAX_MODE_NON_TAXABLE, each then looked up in
        // TAX_MODE_CHAR.
        boolean taxed = sendPackageLineItem.getTaxInformationContainer().getOrderedTaxInformation().length > 0;
        return TaxIfc.TAX_MODE_CHAR[taxed ? TaxIfc.TAX_MODE_STANDARD : TaxIfc.TAX_MODE_NON_TAXABLE];
    }
}
