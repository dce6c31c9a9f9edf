package oracle.retail.stores.pos.journal;

import java.util.Locale;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.order.OrderIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.transaction.TransactionTaxIfc;
import oracle.retail.stores.domain.transaction.TransactionTotalsIfc;
import oracle.retail.stores.domain.transaction.VoidTransactionIfc;
import oracle.retail.stores.foundation.utility.LocaleMap;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.utility.I18NHelper;

//----------------------------------------------------------------------------
/**
    This class formats a VoidTransaction for journaling
**/
//----------------------------------------------------------------------------
public class VoidTransactionJournalFormatter
    extends AbstractTransactionJournalFormatter
{
    /**
        Current Transaction
    **/
    protected VoidTransactionIfc voidTransaction;

    /**
        Journal Locale
    **/
    protected static Locale journalLocale = LocaleMap.getLocale("locale_Journaling") ;

    /**
        Data arguments for I18n
    **/
    protected static Object dataArgs[];

   //---------------------------------------------------------------------
   /**
        Returns a string describing the information contained in this
        VoidTransaction. This string is placed into the transaction journal.<BR>
        <P>

        @return a string describing the transaction without its last line end
    **/
    //---------------------------------------------------------------------
   @Override
   public String toJournalString()
   {
       // Everything from the last line break onward is dropped. Text ending in a break loses only
       // that break; text with more after its last break loses that tail too. Text with no break
       // is returned unchanged.
       String resultString = super.toJournalString();
       int eolIndex = resultString.lastIndexOf(Util.EOL);
       
       if (eolIndex >= 0)
       {
           resultString = resultString.substring(0,eolIndex);
       }
       
       return resultString;
   }

   //---------------------------------------------------------------------
   /**
       Returns a string describing the sub total and tax total of
        a transaction. This string is placed into the transaction journal.<BR>
        <P>
       @param sb string buffer
       @param totals transaction totals
       @param tax transaction tax
   **/
   //---------------------------------------------------------------------
   @Override
   public void formatTotals(StringBuffer sb, TransactionTotalsIfc totals, TransactionTaxIfc tax)
   {
       // display subtotal reversal
       CurrencyIfc subTotalAmount = totals.getPreTaxSubtotal().negate();
       // The subtotal is reversed by negating it, so a 25.00 pre-tax subtotal journals as -25.00.
       // Each entry starts with its own line break and none trails.
       String subTotal = subTotalAmount.toGroupFormattedString();
       dataArgs = new Object[1];
       dataArgs[0] = subTotal;
       sb.append(Util.EOL);
       sb.append(I18NHelper.getString("EJournal",
               "JournalEntry.SubtotalReversedLabel", dataArgs, journalLocale));

       // display tax reversal
       CurrencyIfc taxTotalAmount = totals.getTaxTotal().negate();
       // The tax total is negated the same way, so 2.00 journals as -2.00.
       String taxTotal = taxTotalAmount.toGroupFormattedString();
       dataArgs = new Object[1];
       dataArgs[0] = taxTotal;
       sb.append(Util.EOL);
       sb.append(I18NHelper.getString("EJournal",
               "JournalEntry.TotalSalesTaxReversedLabel", dataArgs, journalLocale));
   }

   //---------------------------------------------------------------------
   /**
       Sets the voidTransaction attribute of the VoidTransactionJournalFormatter object.
       <BR>
       @param  transaction current VoidTransction.
    **/
    //---------------------------------------------------------------------
   @Override
   public void setTransaction(TransactionIfc transaction)
   {
       // The typed field is set before the superclass receives the transaction; the cast requires
       // a VoidTransactionIfc.
       voidTransaction = (VoidTransactionIfc)transaction;
       super.setTransaction(transaction);
   }

   //---------------------------------------------------------------------
   /**
       Returns a formatted string describing when a Voided transaction is
       suspended.

       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalCanceledSuspendedTransaction()
   {
       // A void adds no text when canceled after suspension.
       return("");
   }

   //---------------------------------------------------------------------
   /**
       Returns a formatted string describing when a Voided transaction is
       canceled.

       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalCanceledTransaction()
   {
       // A void adds no canceled-transaction text.
       return("");
   }

   //---------------------------------------------------------------------
   /**
       Returns a formatted string for the transaction header.

       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalHeader()
   {
       // A void adds no header; only the reversal totals and whatever the parent adds remain.
       return("");
   }

   //---------------------------------------------------------------------
   /**
       Returns a formatted string for the line items.

       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalLineItems()
   {
       // Line items are not repeated for a void.
       return("");
   }

   //---------------------------------------------------------------------
   /**
       Returns the formatted string describing the order.

       @param order
       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalOrder(OrderIfc order)
   {
       // Order details are not journaled for a void.
       return("");
   }

   //---------------------------------------------------------------------
   /**
       Returns the formatted string describing the totals for an order.
       <P>
       @param order
       @param serviceType
       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalOrderTotals(OrderIfc order, int serviceType)
   {
       // Order totals are not journaled for a void, whatever the service type.
       return "";
   }

   //---------------------------------------------------------------------
   /**
       Returns a formatted string listing the shipping info for the transaction.

       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalShippingInfo(SaleReturnLineItemIfc[] saleReturnItems)
   {
       // Shipping info is not journaled for a void.
       return("");
   }

   //---------------------------------------------------------------------
   /**
       Returns a formatted string describing the subtotals and taxes
       of a transaction that has transaction level shipping.

       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalSubTotalsForTransactionLevelSend()
   {
       // Transaction-level send subtotals are not journaled for a void.
       return("");
   }

   //---------------------------------------------------------------------
   /**
       Returns a formatted string listing the totals for the transaction.

       @return an empty string
   **/
   //---------------------------------------------------------------------
   @Override
   public String journalTotals()
   {
       // Empty here, so the reversed subtotal and tax from formatTotals stand in for the totals
       // section.
       return("");
   }

}
