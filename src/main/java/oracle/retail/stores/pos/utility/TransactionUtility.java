package oracle.retail.stores.pos.utility;

import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.Util;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.transaction.OrderTransaction;
import oracle.retail.stores.domain.transaction.OrderTransactionIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransactionIfc;
import oracle.retail.stores.domain.utility.EntryMethod;
import oracle.retail.stores.foundation.manager.ifc.JournalManagerIfc;
import oracle.retail.stores.foundation.manager.ifc.ParameterManagerIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.appmanager.ManagerException;
import oracle.retail.stores.pos.appmanager.ManagerFactory;
import oracle.retail.stores.pos.appmanager.send.SendManager;
import oracle.retail.stores.pos.appmanager.send.SendManagerIfc;
import oracle.retail.stores.utility.I18NHelper;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * This class will be responsible for containing utility methods for transactions
 * 
 */
public class TransactionUtility
{
	protected static final Logger logger = Logger.getLogger(TransactionUtility.class);
    
	
	/**
	 * Process all duties related to addition of new line item to a transaction
	 * 
	 * @param transaction
	 * @param srli
	 * @param isItemScaned
	 * @param itemSizeCode
	 * @param itemSerial
	 * @param pm
	 * @return boolean
	 */
	public static boolean processNewSaleLineItem(SaleReturnTransactionIfc transaction, SaleReturnLineItemIfc srli, 
			boolean isItemScaned, String itemSizeCode, String itemSerial, ParameterManagerIfc pm)
	{
		// An ineligible item returns before any field of srli is changed, so a false result leaves
		// the line item as it was.
		if(!isItemSpecialOrderEligible(transaction, srli))
		{
			return false;
		}
		
		// check eligibility for send
		if (transaction.getTransactionTotals().isTransactionLevelSendAssigned()) //check whether transaction send flag is true
		{
            SendManagerIfc sendMgr = null;
            try
            {
                sendMgr = (SendManagerIfc)ManagerFactory.create("SendManager");
            }
            catch (ManagerException e)
            {
            	// If the factory cannot create the manager, one is built directly, so sendMgr is
            	// never null at the check below.
            	sendMgr = new SendManager();
            }
			if(sendMgr.checkValidSendItem(srli)) // check item is valid for send
			{
				// Only items the send manager accepts get the send flag and one label. Other items
				// keep their current values.
				srli.setItemSendFlag(true);
				srli.setSendLabelCount(1);
			}
		}
    	
		if (transaction.isTransactionGiftReceiptAssigned())
		{
			//If the gift receipt is active, by default gift receipts are
			//created for all items which do not have a damage discount.
			if (!srli.hasDamageDiscount())
			{
	        	// Items with a damage discount are left as they are, not set to false.
	        	srli.setGiftReceiptItem(true);
			}
		}

		// GiftCard issue and GiftCard reload need permanent selling price
		// to be set from its PLU price.
		if (srli.isGiftCardIssue() || srli.isGiftCardReload())
		{
			srli.getItemPrice().setPermanentSellingPrice(srli.getPLUItem().getPrice());
		}
		
		// set flag for entryMethod for a scanned item  in any transaction
		if (isItemScaned)
		{
			srli.setEntryMethod(EntryMethod.Scan);
		}
		
		// set itemSizeCode in SaleReturnLineItem from local variable, if it is not blank
		if(!StringUtils.isBlank(itemSizeCode))
		{
			// Null, empty or whitespace-only values leave the item's existing size code unchanged.
			// The same holds for the serial below.
			srli.setItemSizeCode(itemSizeCode);
		}

		// Update line item for alteration
		if (srli.getPLUItem().isAlterationItem())
		{
			srli.setAlterationItemFlag(true);
		}

		// set itemSerial in SaleReturnLineItem from local variable, if it is not blank
        if (!StringUtils.isBlank(itemSerial))
    	{
    		srli.setItemSerial(itemSerial);
    	}
		
		return true;
	}
	
	
	/**
	 * Assess the eligibility of line item for special order
	 * 
	 * @param transaction
	 * @param srli
	 * @return boolean
	 */
	public static boolean isItemSpecialOrderEligible(SaleReturnTransactionIfc transaction, SaleReturnLineItemIfc srli)
	{
		OrderTransactionIfc orderTransaction = null;
		int orderType = 0;
		boolean isSpecialOrderEligible = true;
		
		if(transaction instanceof OrderTransaction)
		{
			orderTransaction = (OrderTransactionIfc)transaction;
			orderType = orderTransaction.getOrderType();
		}
		// check eligibility of item for special order
		if (transaction.getTransactionType() == OrderTransaction.TYPE_ORDER_INITIATE && orderType != 2 
				&& !srli.getPLUItem().isSpecialOrderEligible())
		{
			// Only an order initiate transaction together with an order type other than 2 and a PLU
			// item not flagged eligible makes the item ineligible. Non-order transactions keep orderType 0.
			isSpecialOrderEligible = false;
		}
		return isSpecialOrderEligible;
	}
	
	
	/**
	 * Journal external order number
	 * 
	 * @param externalOrderNumber
	 */
	public static void journalExternalOrder(String externalOrderNumber)
	{
		JournalManagerIfc journal = (JournalManagerIfc) Gateway.getDispatcher().getManager("JournalManager");
		// With no JournalManager registered, nothing is journaled and no error is raised.
		if (journal != null)
		{
			Locale journalLocale = LocaleMap.getLocale("locale_Journaling");
	        // The entry is wrapped in Util.EOL on both sides so it stands on its own line in the
	        // journal.
	        StringBuilder sb = new StringBuilder().append(Util.EOL);
	        Object[] data = { externalOrderNumber };
	        sb.append(I18NHelper.getString("EJournal", "JournalEntry.ExternalOrderNumberLabel", data, journalLocale));
	        sb.append(Util.EOL);
	            
			// print external order number
			journal.journal(sb.toString());
		}
	}
	
	
	/**
	 * Check for duplicate serial number on the basis of line number and item id
	 * parameters.
	 * 
	 * @param lineNumber
	 * @param itemID
	 * @param itemSerial
	 * @param lineItems
	 * @return
	 */
	public static boolean checkDuplicateSerialNumber(int lineNumber, String itemID, String itemSerial, SaleReturnLineItemIfc[] lineItems)
	{
		// A null array means there is nothing to compare against, so no duplicate.
		if(lineItems == null)
		{
			return false;
		}
		
		for (SaleReturnLineItemIfc lineItem : lineItems)
		{
			// The line with the same line number is skipped so an item never matches itself. Item
			// ID and serial compare ignoring case, and a line item with a null serial never
			// matches. itemID, itemSerial and every array element must be non-null.
			if(lineNumber != lineItem.getLineNumber() && itemID.equalsIgnoreCase(lineItem.getItemID()) && itemSerial.equalsIgnoreCase(lineItem.getItemSerial()))
			{
				return true;
			}
		}
		return false;
	}
}
