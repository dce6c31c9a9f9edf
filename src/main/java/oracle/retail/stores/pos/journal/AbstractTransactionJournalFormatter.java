/*
 * Builds a transaction's electronic journal entry as one string: toJournalString sets the order of
 * sections, and the base class writes the header and cancel labels, while subclasses supply line
 * items, order, totals, send charges and shipping text through abstract methods. setTransaction
 * must be called before any journal method, since they all read the transaction field. Texts come
 * from I18NHelper under the EJournal group, in the journaling locale read once when the formatter
 * is created.
 */
package oracle.retail.stores.pos.journal;

import java.util.Locale;

import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.order.OrderIfc;
import oracle.retail.stores.domain.transaction.OrderTransactionIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionTaxIfc;
import oracle.retail.stores.domain.transaction.TransactionTotalsIfc;
import oracle.retail.stores.domain.transaction.VoidTransactionIfc;
import oracle.retail.stores.foundation.utility.LocaleMap;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.utility.I18NHelper;

//----------------------------------------------------------------------------
/**
    Puts the journal text of a transaction together from its sections; the
    sections that depend on the kind of transaction are left to subclasses.
**/
//----------------------------------------------------------------------------
public abstract class AbstractTransactionJournalFormatter
{
    /** the transaction to journal */
    protected TransactionIfc transaction;

    /** locale of the journal texts */
    protected Locale locale = LocaleMap.getLocale("locale_Journaling");

    public void setTransaction(TransactionIfc transaction)
    {
        this.transaction = transaction;
    }

    //------------------------------------------------------------------------
    /**
        Returns the header and the line items, then for a canceled transaction
        the cancel section, else the order, the totals, the shipping charges of
        a transaction-level send, the order totals and the shipping info. A
        void shows the totals of the transaction it voids.
        @return the journal text, ending with a line end
    **/
    //------------------------------------------------------------------------
    public String toJournalString()
    {
        StringBuffer sb = new StringBuffer(journalHeader());
        sb.append(journalLineItems());
        // Only the two cancel statuses skip the totals; every other status, including voids, takes
        // the else branch.
        int status = transaction.getTransactionStatus();
        if (status == TransactionIfc.STATUS_CANCELED)
        {
            sb.append(journalCanceledTransaction());
        }
        else if (status == TransactionIfc.STATUS_SUSPENDED_CANCELED)
        {
            sb.append(journalCanceledSuspendedTransaction());
        }
        else
        {
            // For a void, the totals, tax, order and shipping come from the transaction it voids,
            // while the header and line items above came from the void itself; any other
            // transaction must be a SaleReturnTransactionIfc, or this cast throws
            // ClassCastException.
            SaleReturnTransactionIfc sale = (transaction instanceof VoidTransactionIfc)
                ? ((VoidTransactionIfc) transaction).getOriginalTransaction()
                : (SaleReturnTransactionIfc) transaction;
            TransactionTotalsIfc totals = sale.getTransactionTotals();
            if (sale instanceof OrderTransactionIfc)
            {
                sb.append(journalOrder((OrderTransactionIfc) sale));
            }
            // formatTotals appends straight into sb instead of returning text.
            formatTotals(sb, totals, sale.getTransactionTax());
            // The per-package charges appear only when a send was assigned at the transaction
            // level.
            if (totals.isTransactionLevelSendAssigned())
            {
                sb.append(journalSubTotalsForTransactionLevelSend());
            }
            sb.append(journalTotals());
            if (sale instanceof OrderTransactionIfc)
            {
                OrderTransactionIfc order = (OrderTransactionIfc) sale;
                sb.append(journalOrderTotals(order, order.getOrderType()));
            }
            sb.append(journalShippingInfo(sale.getLineItems()));
        }
        // One line end closes every entry, whichever branch ran.
        sb.append(Util.EOL);
        return sb.toString();
    }

    /**
     * @return the transaction ID and type
     */
    public String journalHeader()
    {
        // The type indexes TYPE_DESCRIPTORS directly, so a type outside that array throws
        // ArrayIndexOutOfBoundsException.
        Object[] args = { transaction.getTransactionID(),
            TransactionIfc.TYPE_DESCRIPTORS[transaction.getTransactionType()] };
        return I18NHelper.getString("EJournal", "JournalEntry.TransactionHeaderLabel", args, locale);
    }

    public String journalCanceledTransaction()
    {
        // The leading line end puts the label on its own line after the line items.
        return Util.EOL + I18NHelper.getString("EJournal", "JournalEntry.TransactionCanceledLabel", null, locale);
    }

    public String journalCanceledSuspendedTransaction()
    {
        return Util.EOL
            + I18NHelper.getString("EJournal", "JournalEntry.SuspendedTransactionCanceledLabel", null, locale);
    }

    /**
     * Called right after the header; its text is appended with no separator added here.
     */
    public abstract String journalLineItems();

    public abstract String journalOrder(OrderIfc order);

    public abstract String journalOrderTotals(OrderIfc order, int serviceType);

    public abstract void formatTotals(StringBuffer sb, TransactionTotalsIfc totals, TransactionTaxIfc tax);

    public abstract String journalSubTotalsForTransactionLevelSend();

    public abstract String journalTotals();

    public abstract String journalShippingInfo(SaleReturnLineItemIfc[] saleReturnItems);
}
