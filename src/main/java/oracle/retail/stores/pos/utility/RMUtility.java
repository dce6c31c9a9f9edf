package oracle.retail.stores.pos.utility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.ReturnItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.manager.rm.RPIFinalResult;
import oracle.retail.stores.domain.manager.rm.RPIFinalResultIfc;
import oracle.retail.stores.domain.manager.rm.RPIItemResponse;
import oracle.retail.stores.domain.manager.rm.RPIItemReturnResult;
import oracle.retail.stores.domain.manager.rm.RPIRequestIfc;
import oracle.retail.stores.domain.manager.rm.RPIResponseIfc;
import oracle.retail.stores.domain.manager.rm.RPIReturnItemInfo;
import oracle.retail.stores.domain.manager.rm.RPITenderType;
import oracle.retail.stores.domain.manager.rm.RPITransactionInfo;
import oracle.retail.stores.domain.stock.ItemIfc;
import oracle.retail.stores.domain.tender.TenderLineItemIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransactionIfc;
import oracle.retail.stores.domain.transaction.TenderableTransactionIfc;

/**
 * Utility class for building RPI return results.
 * 
 * 
 */
public class RMUtility
{
	/**
	 * singleton instance
	 */
	protected static RMUtility singleton = null;

	protected RMUtility()
	{
	}

	/**
	 * return singleton instance
	 * @return singleton instance
	 */
	public static RMUtility getInstance()
	{
		if(singleton == null)
		{
			singleton = new RMUtility();
		}
		return singleton;
	}
	
	/**
	 * Returns a RPIFinalResult object with ReturnVoidedFlag and ItemReturnResults set
	 * @param transaction
	 * @param rpiRequest
	 * @param rpiResponse
	 * @param isVoided
	 * @return the final result
	 */
	public RPIFinalResultIfc getFinalResult(TenderableTransactionIfc transaction, RPIRequestIfc rpiRequest, RPIResponseIfc rpiResponse, boolean isVoided)
	{
		RPIFinalResultIfc rpiFinalResult = new RPIFinalResult();
		
		rpiFinalResult.setReturnVoided(Boolean.valueOf(isVoided));
		// Runs before the branches, so voided, approved and null-response results all carry the
		// return store, workstation, date and sequence number.
		setTransactionInfo(transaction,rpiFinalResult);

		if (isVoided)
		{
			// A voided return records only the ticket ID, taken from the response when there is
			// one, and gets no item results.
			if (rpiResponse != null)
			{
				rpiFinalResult.setTicketID(rpiResponse.getTicketID());
			}
			else
			{
				rpiFinalResult.setTicketID(transaction.getReturnTicket());
			}
		}
		else if (rpiResponse != null)
		{
			rpiFinalResult.setTicketID(rpiResponse.getTicketID());
			List<RPIItemReturnResult> itemReturnResults = new ArrayList<RPIItemReturnResult> ();

			List<RPIItemResponse> rpiItemResponses = rpiResponse.getItemRefundResponse();
			Iterator<RPIItemResponse> iter = rpiItemResponses.iterator();

			List<RPIReturnItemInfo> rpiItemRequests = rpiRequest.getReturnItemList();
			Iterator<RPIReturnItemInfo> requestIter = rpiItemRequests.iterator();
			
			// both lists need to have the same number of entries
			while(iter.hasNext() && requestIter.hasNext())
			{
				RPIItemResponse itemResponse = iter.next();
				RPIReturnItemInfo itemRequest = requestIter.next();
				RPIItemReturnResult itemReturnResult = new RPIItemReturnResult();

				itemReturnResult.setItemID(itemResponse.getItemID());
				// if return is authorized, set the return code to be "Authorized"
				if(itemResponse.getApproveDenyCode().equalsIgnoreCase("Authorization")
					|| itemResponse.getApproveDenyCode().equalsIgnoreCase("Contingent Authorization"))
				{
					itemReturnResult.setReturnCode("Authorized");
				}
				else if(itemResponse.getApproveDenyCode().equalsIgnoreCase("Mgr Overridable Denial")
						|| itemResponse.getApproveDenyCode().equalsIgnoreCase("Denial"))
				{
					itemReturnResult.setReturnCode("Denial");
				}

				// With no approved quantity, the requested quantity is reported.
				if(itemResponse.getApprovedQuantity() == null)
				{
					itemReturnResult.setQuantity(itemRequest.getQuantity());
				}
				else
				{
				itemReturnResult.setQuantity(itemResponse.getApprovedQuantity());
				}

				// This tests the overall response code, not the item's. On a manager-overridable
				// denial every item records the cashier's employee ID as manager, plus both
				// override flags.
				if(rpiResponse.getApproveDenyCode().equalsIgnoreCase("Mgr Overridable Denial"))
				{
					itemReturnResult.setManagerID(transaction.getCashier().getEmployeeID());
					itemReturnResult.setOverrideObtained(true);
					itemReturnResult.setTenderOverride(true);
				}

				RPITransactionInfo originalTransactionInfo = itemRequest.getOriginalTransactionInfo();
				
				// if the original transaction iformation exists, set the information
				if(originalTransactionInfo != null)
				{
					itemReturnResult.setOriginalStoreID(originalTransactionInfo.getStoreID());
					itemReturnResult.setOriginalWorkstationID(originalTransactionInfo.getWorkstationID());
					itemReturnResult.setOriginalTxnSequenceNo(originalTransactionInfo.getSequenceNumber());
					itemReturnResult.setOriginalBusinessDate(originalTransactionInfo.getBusinessDate());
				}

				// Each item gets every tender line of the transaction, not a per-item share.
				TenderLineItemIfc[] tenderLineItem = transaction.getTenderLineItems();
				for(int i = 0; i < tenderLineItem.length; i++)
				{
					RPITenderType tenderType = new RPITenderType();
					tenderType.setType(tenderLineItem[i].getTypeCodeString());

					// set the amount of the tender that has been refunded
					if(tenderLineItem[i].getAmountTender() != null)
					{
						// The amount is negated, so a tender of -25.00 is reported as 25.00.
						tenderType.setAmount(tenderLineItem[i].getAmountTender().getDecimalValue().negate());
					}
					// Adds directly to the list held by the result object, so that list must be
					// mutable.
					itemReturnResult.getReturnTenderTypes().add(tenderType);
				}

				itemReturnResults.add(itemReturnResult);
			}

			rpiFinalResult.setItemReturnResults(itemReturnResults);
		}

		return rpiFinalResult;
	}

	/**
	 * Returns a RPIFinalResult object with ReturnVoidedFlag, 
	 * OfflineDate, OfflineRequest and ItemReturnResults set
	 * @param transaction
	 * @param rpiRequest
	 * @param isVoided
	 * @return the offline final result
	 */
	public RPIFinalResultIfc getOfflineFinalResult(TenderableTransactionIfc transaction, RPIRequestIfc rpiRequest, boolean isVoided)
	{
		RPIFinalResultIfc rpiFinalResult = new RPIFinalResult();
		rpiFinalResult.setOfflineDate(rpiRequest.getReturnDate());
		rpiFinalResult.setOfflineRequest(rpiRequest);
		rpiFinalResult.setReturnVoided(Boolean.valueOf(isVoided));
		setTransactionInfo(transaction,rpiFinalResult);

		if (!isVoided)
		{
			// Offline results mark every item "Authorized" and take quantities from the
			// transaction, not from a response.
			List<RPIItemReturnResult> itemReturnResults = getRPIReturnItemList(transaction, rpiRequest);
			rpiFinalResult.setItemReturnResults(itemReturnResults);
		}
		return rpiFinalResult;
	} 

	private void setTransactionInfo(TenderableTransactionIfc transaction, RPIFinalResultIfc rpiFinalResult)
	{
		// set up the return store id and workstation id
		rpiFinalResult.setReturnStoreID(transaction.getWorkstation().getStoreID());
		rpiFinalResult.setReturnBusinessDate(transaction.getBusinessDay().toGregorianCalendar());
		rpiFinalResult.setReturnWorkstationID(transaction.getWorkstation().getWorkstationID());
		
		// Goes through the decimal string to build the BigInteger; for example, 1234 becomes 1234.
		String returnSeqNo = Long.toString(transaction.getTransactionSequenceNumber());
		rpiFinalResult.setReturnTxnSequenceNo(new BigInteger(returnSeqNo));
	}
	
	/**
	 * Gets RPI return information from the current transaction. This will be used to pass
	 * to the offline return results.
	 * 
	 * @param transaction
	 * @param rpiRequest
	 * @return Information related to the return.
	 */
	public List<RPIItemReturnResult> getRPIReturnItemList(TenderableTransactionIfc transaction, RPIRequestIfc rpiRequest)
	{
		List<RPIItemReturnResult> rpiItemReturnResultList = new ArrayList<RPIItemReturnResult>();
		
		SaleReturnTransactionIfc txn = null;
		
		// get the return from the transaction
		if (transaction instanceof SaleReturnTransactionIfc)
		{
			txn = (SaleReturnTransactionIfc)transaction;
		}
		
		if (txn != null)
		{
			// Collect the return items from the sale return line items
			AbstractTransactionLineItemIfc[] saleReturnLineItems = txn.getLineItems();
			List<ReturnItemIfc> returnLineItems = getReturnItemList(saleReturnLineItems);
			ReturnItemIfc[] returnItems = new ReturnItemIfc[returnLineItems.size()];    		
			returnLineItems.toArray(returnItems);
	
			List<RPIReturnItemInfo> rpiItemRequests = rpiRequest.getReturnItemList();
			Iterator<RPIReturnItemInfo> requestIter = rpiItemRequests.iterator();

			// both lists need to have the same number of entries
			for(int i = 0; i < returnItems.length && requestIter.hasNext(); i++)
			{
				ReturnItemIfc returnItem = returnItems[i];
				
				ItemIfc item = returnItem.getPLUItem().getItem();
				RPIItemReturnResult itemReturnResult = new RPIItemReturnResult();
	
				itemReturnResult.setItemID(item.getItemID());
				itemReturnResult.setQuantity(returnItem.getItemQuantity());
				itemReturnResult.setReturnCode("Authorized");
	
				RPIReturnItemInfo itemRequest = requestIter.next();
				RPITransactionInfo originalTransactionInfo = itemRequest.getOriginalTransactionInfo();
	
				// if the original transaction iformation exists, set the information
				if(originalTransactionInfo != null)
				{
					itemReturnResult.setOriginalStoreID(originalTransactionInfo.getStoreID());
					itemReturnResult.setOriginalWorkstationID(originalTransactionInfo.getWorkstationID());
					itemReturnResult.setOriginalTxnSequenceNo(originalTransactionInfo.getSequenceNumber());
					itemReturnResult.setOriginalBusinessDate(originalTransactionInfo.getBusinessDate());
				}
				
				List<RPITenderType> returnTenderTypes = new ArrayList<RPITenderType>();
	
				// Offline tender entries carry the type only, with no amount, unlike the online
				// result.
				TenderLineItemIfc[] tenderLineItem = transaction.getTenderLineItems();
				for(int j = 0; j < tenderLineItem.length; j++)
				{
					RPITenderType tenderType = new RPITenderType();
					tenderType.setType(tenderLineItem[j].getTypeCodeString());
	
					returnTenderTypes.add(tenderType);
				}
				itemReturnResult.setReturnTenderTypes(returnTenderTypes);
				
				rpiItemReturnResultList.add(itemReturnResult);
			}
		}
		return rpiItemReturnResultList;
	}

	/**
	 * Returns a list of ReturnItemIfc obtained from the transaction's SaleReturnLineItems.
	 * 
	 * @param saleReturnLineItems
	 * @return List of returned items.
	 */
	public List<ReturnItemIfc> getReturnItemList(AbstractTransactionLineItemIfc[] saleReturnLineItems)
	{
		List<ReturnItemIfc> returnLineItems = new ArrayList<ReturnItemIfc>();
		
		// This tests the array's runtime component type, not each element. A null array, or one
		// declared with a wider type, yields an empty list even if it holds sale return items.
		if (saleReturnLineItems instanceof SaleReturnLineItemIfc[])
		{
			// navigate through all
			// line items
			for (int i = 0; i < saleReturnLineItems.length; i++)
			{
				SaleReturnLineItemIfc saleReturnLineItem = (SaleReturnLineItemIfc)saleReturnLineItems[i];
				
				ReturnItemIfc returnItem = saleReturnLineItem.getReturnItem();
				if (returnItem != null)
				{
					// set the PLU and Tax of the returned item
					returnItem.setPLUItem(saleReturnLineItem.getPLUItem());
					returnItem.setItemTax(saleReturnLineItem.getItemTax());
					returnLineItems.add(returnItem);
				}
			}
		}
		return returnLineItems;
	}
	
	
}
