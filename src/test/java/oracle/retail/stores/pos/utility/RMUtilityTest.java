/*
 * Builds RPIFinalResultIfc values with RMUtility from one return transaction, using getFinalResult
 * with an online response and getOfflineFinalResult with the request alone, and also tests
 * getReturnItemList. setUp gives each test a fresh transaction and a request with two items, of
 * which only the first carries original transaction details. assertReturnKeys checks the fields
 * that every result copies from the transaction, whichever method built it.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.employee.Employee;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.ReturnItem;
import oracle.retail.stores.domain.lineitem.ReturnItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.manager.rm.RPIFinalResultIfc;
import oracle.retail.stores.domain.manager.rm.RPIItemResponse;
import oracle.retail.stores.domain.manager.rm.RPIItemReturnResult;
import oracle.retail.stores.domain.manager.rm.RPIRequest;
import oracle.retail.stores.domain.manager.rm.RPIResponse;
import oracle.retail.stores.domain.manager.rm.RPIReturnItemInfo;
import oracle.retail.stores.domain.manager.rm.RPITransactionInfo;
import oracle.retail.stores.domain.stock.PLUItem;
import oracle.retail.stores.domain.store.Store;
import oracle.retail.stores.domain.store.Workstation;
import oracle.retail.stores.domain.tender.TenderLineItem;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.utility.EYSDate;

import org.junit.Before;
import org.junit.Test;

/**
 * Return authorization results built from a return transaction.
 */
public class RMUtilityTest
{
    private final RMUtility rm = RMUtility.getInstance();
    private SaleReturnTransaction ret;
    private RPIRequest request;
    /**
     * Kept as a field so the test can check that the result holds this very Calendar object.
     */
    private final Calendar originalDay = new GregorianCalendar(2024, Calendar.MAY, 2);

    private static TenderLineItem tender(String type, String amount)
    {
        TenderLineItem tender = new TenderLineItem();
        tender.setTypeCodeString(type);
        // A null amount stays null, and the results pass it through as a tender type without an
        // amount.
        tender.setAmountTender(amount == null ? null : DomainGateway.getBaseCurrencyInstance(amount));
        return tender;
    }

    private static SaleReturnLineItem line(String itemID, String returnedQuantity)
    {
        // Every line holds one unit of an item priced at 10, with itemID as both its ID and its
        // description.
        SaleReturnLineItem line = new SaleReturnLineItem(new PLUItem(itemID, itemID, DomainGateway.getBaseCurrencyInstance("10")), BigDecimal.ONE);
        // Only a non-null quantity attaches a ReturnItem, and only such lines count as returns
        // below.
        if (returnedQuantity != null)
        {
            ReturnItem returnItem = new ReturnItem();
            returnItem.setItemQuantity(new BigDecimal(returnedQuantity));
            line.setReturnItem(returnItem);
        }
        return line;
    }

    @Before
    public void setUp()
    {
        Store store = new Store();
        store.setStoreID("04241");
        Workstation workstation = new Workstation();
        workstation.setStore(store);
        workstation.setWorkstationID("129");
        ret = new SaleReturnTransaction();
        ret.setWorkstation(workstation);
        ret.setBusinessDay(new EYSDate(new GregorianCalendar(2024, Calendar.JUNE, 3).getTime()));
        ret.setTransactionSequenceNumber(1234);
        Employee cashier = new Employee();
        cashier.setEmployeeID("50001");
        ret.setCashier(cashier);
        // The saved ticket is what a result falls back to when there is no response.
        ret.setReturnTicket("T-SAVED");
        ret.addTender(tender("CASH", "-25.00"));
        ret.addTender(tender("CHCK", null));
        // The first request item has quantity 1 and original transaction details; the second has
        // quantity 3 and none. The last argument is the return date that offline results expose.
        request = new RPIRequest(Arrays.asList(
                new RPIReturnItemInfo(new BigDecimal("1"), new RPITransactionInfo("04242", "130", BigInteger.TEN, originalDay)),
                new RPIReturnItemInfo(new BigDecimal("3"), null)), new GregorianCalendar(2024, Calendar.JUNE, 4));
    }

    private void assertReturnKeys(RPIFinalResultIfc result, boolean voided)
    {
        // The voided flag given to the RMUtility method comes back as getReturnVoided.
        assertEquals(Boolean.valueOf(voided), result.getReturnVoided());
        assertEquals("04241", result.getReturnStoreID());
        assertEquals("129", result.getReturnWorkstationID());
        assertEquals(BigInteger.valueOf(1234), result.getReturnTxnSequenceNo());
        // Only the day is compared; it comes from the transaction's business day, not from the
        // request's return date.
        assertEquals(3, result.getReturnBusinessDate().get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void finalResults()
    {
        // Item 100 has an overridable code and a quantity; item 200 is denied outright and has no
        // quantity.
        RPIResponse response = new RPIResponse("T-1", "Mgr Overridable Denial", Arrays.asList(
                new RPIItemResponse("100", "Contingent Authorization", new BigDecimal("2")),
                new RPIItemResponse("200", "Denial", null)));

        // A voided return carries the identifying fields and the ticket but no item results.
        RPIFinalResultIfc result = rm.getFinalResult(ret, request, response, true);
        assertReturnKeys(result, true);
        assertEquals("T-1", result.getTicketID());
        assertNull(result.getItemReturnResults());
        // Without a response, the ticket comes from the transaction.
        assertEquals("T-SAVED", rm.getFinalResult(ret, request, null, true).getTicketID());
        result = rm.getFinalResult(ret, request, null, false);
        assertReturnKeys(result, false);
        // When the return is neither voided nor answered, the result has neither a ticket nor item
        // results.
        assertNull(result.getTicketID());
        assertNull(result.getItemReturnResults());

        result = rm.getFinalResult(ret, request, response, false);
        assertEquals("T-1", result.getTicketID());
        List<RPIItemReturnResult> items = result.getItemReturnResults();
        assertEquals(2, items.size());
        RPIItemReturnResult first = items.get(0);
        assertEquals("100", first.getItemID());
        // Contingent Authorization becomes Authorized, the cashier's ID is recorded as manager,
        // and both override flags are set.
        assertEquals("Authorized", first.getReturnCode());
        // The quantity is the one in the response, 2, not the request's 1.
        assertEquals(new BigDecimal("2"), first.getQuantity());
        assertEquals("50001", first.getManagerID());
        assertTrue(first.isOverrideObtained() && first.isTenderOverride());
        // The original transaction fields come from the request item in the same list position.
        assertEquals("04242", first.getOriginalStoreID());
        assertEquals("130", first.getOriginalWorkstationID());
        assertEquals(BigInteger.TEN, first.getOriginalTxnSequenceNo());
        assertSame(originalDay, first.getOriginalBusinessDate());
        assertEquals(2, first.getReturnTenderTypes().size());
        assertEquals("CASH", first.getReturnTenderTypes().get(0).getType());
        // The cash amount of -25.00 comes back positive; compareTo ignores scale, so 25 equals
        // 25.00.
        assertEquals(0, new BigDecimal("25").compareTo(first.getReturnTenderTypes().get(0).getAmount()));
        assertNull(first.getReturnTenderTypes().get(1).getAmount());
        RPIItemReturnResult second = items.get(1);
        assertEquals("Denial", second.getReturnCode());
        // The response gives no quantity, so the request's 3 is used.
        assertEquals(new BigDecimal("3"), second.getQuantity());
        assertNull(second.getOriginalStoreID());
        // Every item gets the full list of both tenders.
        assertEquals(2, second.getReturnTenderTypes().size());

        response = new RPIResponse("T-2", "Authorization", Arrays.asList(new RPIItemResponse("100", "Authorization", null)));
        first = rm.getFinalResult(ret, request, response, false).getItemReturnResults().get(0);
        // With plain Authorization codes, no override is recorded and no manager ID is set.
        assertNull(first.getManagerID());
        assertFalse(first.isOverrideObtained());
    }

    @Test
    public void offlineResultsAndReturnItems()
    {
        ret.addLineItem(line("100", "1"));
        ret.addLineItem(line("150", null));
        ret.addLineItem(line("200", "2"));
        // Offline results come from the transaction's return lines, paired in order with the
        // request's items, and they keep the request object and its return date.
        RPIFinalResultIfc result = rm.getOfflineFinalResult(ret, request, false);
        assertReturnKeys(result, false);
        assertSame(request, result.getOfflineRequest());
        assertSame(request.getReturnDate(), result.getOfflineDate());
        List<RPIItemReturnResult> items = result.getItemReturnResults();
        assertEquals(2, items.size());
        assertEquals("100", items.get(0).getItemID());
        assertEquals("Authorized", items.get(0).getReturnCode());
        // The quantity here comes from the line's ReturnItem, so the second item gets 2 rather
        // than the request's 3.
        assertEquals(new BigDecimal("1"), items.get(0).getQuantity());
        assertEquals("04242", items.get(0).getOriginalStoreID());
        assertEquals("200", items.get(1).getItemID());
        assertEquals(new BigDecimal("2"), items.get(1).getQuantity());
        assertNull(items.get(1).getOriginalStoreID());
        assertEquals("CHCK", items.get(1).getReturnTenderTypes().get(1).getType());
        // Offline, the tender types keep the transaction's order, with CHCK second, but even the
        // cash entry has no amount.
        assertNull(items.get(1).getReturnTenderTypes().get(0).getAmount());
        // A voided offline return has no item results.
        assertNull(rm.getOfflineFinalResult(ret, request, true).getItemReturnResults());

        List<ReturnItemIfc> returns = rm.getReturnItemList(ret.getLineItems());
        assertEquals(2, returns.size());
        assertEquals("200", returns.get(1).getPLUItem().getItem().getItemID());
        // The same three lines in an array typed AbstractTransactionLineItemIfc[] give an empty
        // list, so the result depends on the array's runtime type, not only on its elements.
        AbstractTransactionLineItemIfc[] wider = Arrays.copyOf(ret.getLineItems(), 3, AbstractTransactionLineItemIfc[].class);
        assertTrue(rm.getReturnItemList(wider).isEmpty());
        // A null array gives an empty list, not null.
        assertTrue(rm.getReturnItemList(null).isEmpty());
    }
}
