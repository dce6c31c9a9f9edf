/*
 * Drives TransactionUtility.processNewSaleLineItem with in-memory items and transactions and no
 * database. The tests show what a new line takes on: special-order eligibility by order type,
 * transaction-level send and gift receipt, permanent selling price, entry method, size code,
 * serial and the alteration flag. The boolean argument chooses the Scan entry method, and the two
 * strings after it are the size code and the serial. checkDuplicateSerialNumber is checked against
 * other lines of the same item.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.discount.ItemDiscountStrategy;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.stock.GiftCard;
import oracle.retail.stores.domain.stock.GiftCardPLUItem;
import oracle.retail.stores.domain.stock.PLUItem;
import oracle.retail.stores.domain.transaction.OrderTransaction;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.utility.EntryMethod;

import org.junit.Test;

/**
 * New sale line items and duplicate serial numbers.
 */
public class TransactionUtilityTest
{
    private static CurrencyIfc money(String amount)
    {
        return DomainGateway.getBaseCurrencyInstance(amount);
    }

    private static SaleReturnLineItem line(PLUItem item, String serial)
    {
        // The quantity is always one; a null serial leaves the line without one.
        SaleReturnLineItem line = new SaleReturnLineItem(item, BigDecimal.ONE);
        line.setItemSerial(serial);
        return line;
    }

    @Test
    public void specialOrdersRefuseIneligibleItems()
    {
        OrderTransaction order = new OrderTransaction();
        order.setOrderType(1);
        PLUItem item = new PLUItem("100", "Shirt", money("10"));
        SaleReturnLineItem srli = line(item, null);
        // The line is refused before anything is applied: entry method and size code stay null
        // even though true, M and SN1 were passed.
        assertFalse(TransactionUtility.processNewSaleLineItem(order, srli, true, "M", "SN1", null));
        assertNull(srli.getEntryMethod());
        assertNull(srli.getItemSizeCode());
        // Order type 2 skips the eligibility check, so the same ineligible item is accepted.
        order.setOrderType(2);
        assertTrue(TransactionUtility.processNewSaleLineItem(order, srli, false, null, null, null));
        order.setOrderType(1);
        item.setSpecialOrderEligible(true);
        // Back at type 1, making the item eligible is enough to let it in.
        assertTrue(TransactionUtility.processNewSaleLineItem(order, srli, false, null, null, null));
    }

    @Test
    public void newLineItemTakesSendGiftReceiptPriceEntryAndCodes()
    {
        SaleReturnTransaction sale = new SaleReturnTransaction();
        sale.getTransactionTotals().setTransactionLevelSendAssigned(true);
        // Send and gift receipt are set at transaction level before any line is processed, so each
        // new line picks both up.
        sale.setTransactionGiftReceiptAssigned(true);
        PLUItem item = new PLUItem("100", "Suit", money("200"));
        item.setAlterationItem(true);
        GiftCardPLUItem card = new GiftCardPLUItem("300", "Gift card", money("25"),
                new GiftCard("6000", GiftCard.REQUEST_RELOAD, money("0")));
        SaleReturnLineItem suit = line(item, null);
        SaleReturnLineItem cardLine = line(card, null);
        // The prices change after the lines are created. The suit's permanent selling price stays
        // at 200, while the gift card line follows the new 50.
        item.setPrice(money("180"));
        card.setPrice(money("50"));
        assertTrue(TransactionUtility.processNewSaleLineItem(sale, suit, true, "42R", "SN1", null));
        // A blank size code and an empty serial are stored as null, and false leaves the entry
        // method unset.
        assertTrue(TransactionUtility.processNewSaleLineItem(sale, cardLine, false, " ", "", null));
        assertTrue(suit.getItemSendFlag());
        // A send line gets a label count of one.
        assertEquals(1, suit.getSendLabelCount());
        assertTrue(suit.isGiftReceiptItem());
        assertEquals(money("200"), suit.getItemPrice().getPermanentSellingPrice());
        assertEquals(money("50"), cardLine.getItemPrice().getPermanentSellingPrice());
        assertEquals(EntryMethod.Scan, suit.getEntryMethod());
        assertNull(cardLine.getEntryMethod());
        assertEquals("42R", suit.getItemSizeCode());
        assertNull(cardLine.getItemSizeCode());
        assertEquals("SN1", suit.getItemSerial());
        assertNull(cardLine.getItemSerial());
        assertTrue(suit.getAlterationItemFlag());
        // The gift card item has no alteration setting, so its line's flag stays false.
        assertFalse(cardLine.getAlterationItemFlag());

        // an item not eligible for send, a damaged item, and a sale without send or gift receipt
        item.setSendEligible(false);
        // This line is not send eligible and carries a damage discount; neither send nor gift
        // receipt is copied, although the transaction still has both.
        SaleReturnLineItem damaged = line(item, null);
        ItemDiscountStrategy damage = new ItemDiscountStrategy();
        damage.setDamageDiscount(true);
        damaged.addItemDiscount(damage);
        assertTrue(TransactionUtility.processNewSaleLineItem(sale, damaged, false, null, null, null));
        assertFalse(damaged.getItemSendFlag());
        assertEquals(0, damaged.getSendLabelCount());
        assertFalse(damaged.isGiftReceiptItem());
        item.setSendEligible(true);
        SaleReturnLineItem plain = line(item, null);
        // With send eligibility back on, a fresh transaction without send or gift receipt leaves
        // both flags false.
        assertTrue(TransactionUtility.processNewSaleLineItem(new SaleReturnTransaction(), plain, false, null, null, null));
        assertFalse(plain.getItemSendFlag());
        assertFalse(plain.isGiftReceiptItem());
    }

    @Test
    public void duplicateSerialsAreFoundOnOtherLinesOfTheSameItem()
    {
        SaleReturnTransaction sale = new SaleReturnTransaction();
        PLUItem item = new PLUItem("100", "Phone", money("300"));
        sale.addLineItem(line(item, "SN1"));
        sale.addLineItem(line(item, null));
        sale.addLineItem(line(new PLUItem("200", "Case", money("20")), "SN2"));
        SaleReturnLineItemIfc[] lines = sale.getLineItems();
        // Matching ignores case: sn1 finds SN1 on the first line of item 100, while the line of
        // item 100 without a serial is passed over.
        assertTrue(TransactionUtility.checkDuplicateSerialNumber(5, "100", "sn1", lines));
        // The same search with 0 as the first argument finds nothing.
        assertFalse(TransactionUtility.checkDuplicateSerialNumber(0, "100", "SN1", lines));
        // The serial has to be on a line with the same item ID.
        assertFalse(TransactionUtility.checkDuplicateSerialNumber(5, "200", "SN1", lines));
        // SN2 exists only on item 200, so item 100 has no duplicate.
        assertFalse(TransactionUtility.checkDuplicateSerialNumber(5, "100", "SN2", lines));
        // A null line array means no duplicate rather than an error.
        assertFalse(TransactionUtility.checkDuplicateSerialNumber(5, "100", "SN1", null));
    }
}
