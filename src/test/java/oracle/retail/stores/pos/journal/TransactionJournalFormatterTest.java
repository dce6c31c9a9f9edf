/*
 * Checks the journal text of whole transactions. These cover VAT sales with VAT number, per-rate
 * VAT totals and the shipping indicator; voids; canceled and suspended-canceled sales; and order
 * transactions. The sale helper fills a transaction of any SaleReturnTransaction subtype from
 * groups of item, price, quantity and rate. The journal helper sets the transaction on a formatter
 * and returns its text. A StoreRuntime class rule starts the store runtime once for all tests.
 */
package oracle.retail.stores.pos.journal;

import static oracle.retail.stores.pos.journal.LineItemJournalFormatterTest.lines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Locale;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.lineitem.SendPackageLineItem;
import oracle.retail.stores.domain.stock.PLUItem;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.tax.TaxInformation;
import oracle.retail.stores.domain.transaction.OrderTransaction;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.transaction.TransactionID;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.transaction.VoidTransaction;
import oracle.retail.stores.pos.StoreRuntime;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The journal texts of whole transactions: VAT sales, voids, canceled transactions and orders.
 */
public class TransactionJournalFormatterTest
{
    @ClassRule
    public static StoreRuntime store = new StoreRuntime();

    @BeforeClass
    public static void start() throws Exception
    {
        Locale.setDefault(Locale.US);
    }

    /**
     * The string arguments come in groups of four (item, price, quantity, tax rate). Every line
     * gets tax mode 0, and the quantity is set after the line is built.
     */
    static <T extends SaleReturnTransaction> T sale(T transaction, long sequenceNumber, String... itemPriceQuantityRate)
    {
        transaction.initialize(new TransactionID("04241", "129", sequenceNumber));
        for (int i = 0; i < itemPriceQuantityRate.length; i += 4)
        {
            SaleReturnLineItem line = new SaleReturnLineItem(new PLUItem(itemPriceQuantityRate[i], "Item",
                DomainGateway.getBaseCurrencyInstance(itemPriceQuantityRate[i + 1])), BigDecimal.ONE);
            line.getItemPrice().setItemTax(new ItemTax(0, 1, new BigDecimal(itemPriceQuantityRate[i + 3])));
            line.setItemQuantity(new BigDecimal(itemPriceQuantityRate[i + 2]));
            transaction.addLineItem(line);
        }
        return transaction;
    }

    static String journal(AbstractTransactionJournalFormatter formatter, TransactionIfc transaction)
    {
        formatter.setTransaction(transaction);
        return formatter.toJournalString();
    }

    @Test
    public void vatSaleHasVATNumberVATTotalsAndShippingIndicator()
    {
        // A is 2 x 10.00 at 20%, B is 5.00 at 5%, and C is 3.00 at 20%.
        SaleReturnTransaction txn = sale(new SaleReturnTransaction(), 1,
            "A", "10.00", "2", "0.20", "B", "5.00", "1", "0.05", "C", "3.00", "1", "0.20");
        SendPackageLineItem send = new SendPackageLineItem();
        send.setShippingCharge(DomainGateway.getBaseCurrencyInstance("7.50"));
        // With tax information on the package, its shipping charge is journaled with VA; a package
        // without it gets a single space, as the last assertion shows.
        send.getTaxInformationContainer().addTaxInformation(new TaxInformation("VAT20"));
        txn.addSendPackage(send);
        txn.getTransactionTotals().setTransactionLevelSendAssigned(true);
        VATSaleReturnTransactionJournalFormatter formatter = new VATSaleReturnTransactionJournalFormatter();
        String text = journal(formatter, txn);
        assertTrue(text, text.startsWith(lines("Trans.: 042411290001  Sale", "VAT Number: GB123456789", "",
            "A  20.00 T", "Item", "2 @ 10.00", "", "", "B  5.00 T")));
        // At 20% the net is 20.00 + 3.00 = 23.00 and the VAT is 4.60; at 5% the net is 5.00 and
        // the VAT 0.25. The total is 28.00 + 4.85 = 32.85, without the 7.50 shipping charge.
        assertTrue(text, text.endsWith(lines("", "VAT 20%: Net 23.00  VAT 4.60", "VAT 5%: Net 5.00  VAT 0.25",
            "Shipping Charge: 7.50 VA", "Total: 32.85", "")));
        assertFalse(text, text.contains("Subtotal"));
        assertEquals(" ", formatter.getShippingTaxIndicator(new SendPackageLineItem()));
    }

    @Test
    public void vatThatRoundsToZeroStaysUnderItsRate()
    {
        SaleReturnTransaction txn = sale(new SaleReturnTransaction(), 5, "A", "0.04", "1", "0.05");
        String text = journal(new VATSaleReturnTransactionJournalFormatter(), txn);
        // 5% of 0.04 is 0.002, which rounds to 0.00, yet the 5% row is still printed.
        assertTrue(text, text.contains("VAT 5%: Net 0.04  VAT 0.00"));
    }

    @Test
    public void voidShowsOnlyTheReversedSubtotalAndTax()
    {
        VoidTransaction voidTransaction = new VoidTransaction();
        voidTransaction.setOriginalTransaction(sale(new SaleReturnTransaction(), 2, "A", "12.50", "2", "0.08"));
        // 2 x 12.50 = 25.00 with 8% tax of 2.00; both are journaled negated and nothing else is
        // printed.
        assertEquals(lines("", "Subtotal Reversed: -25.00", "Total Sales Tax Reversed: -2.00"),
            journal(new VoidTransactionJournalFormatter(), voidTransaction));
    }

    @Test
    public void canceledTransactionsAndOrdersHaveTheirOwnSections()
    {
        SaleReturnTransaction canceled = sale(new SaleReturnTransaction(), 3, "A", "10.00", "1", "0.10");
        canceled.setTransactionStatus(TransactionIfc.STATUS_CANCELED);
        assertTrue(journal(new SaleReturnTransactionJournalFormatter(), canceled)
            .endsWith(lines("1 @ 10.00", "", "Transaction Canceled", "Subtotal: 10.00", "Tax: 1.00", "")));
        // VAT: no canceled subtotal, the VAT totals in place of the tax
        assertTrue(journal(new VATSaleReturnTransactionJournalFormatter(), canceled)
            .endsWith(lines("1 @ 10.00", "", "Transaction Canceled", "VAT 10%: Net 10.00  VAT 1.00", "")));
        canceled.setTransactionStatus(TransactionIfc.STATUS_SUSPENDED_CANCELED);
        // A suspended transaction that is canceled ends right after its heading, with no totals.
        assertTrue(journal(new SaleReturnTransactionJournalFormatter(), canceled)
            .endsWith(lines("1 @ 10.00", "", "Suspended Transaction Canceled", "")));

        OrderTransaction order = sale(new OrderTransaction(), 4, "A", "10.00", "1", "0.10");
        order.setOrderType(2);
        order.getLineItems()[0].setItemSendFlag(true);
        order.getLineItems()[0].setSendLabelCount(1);
        String text = journal(new SaleReturnTransactionJournalFormatter(), order);
        // Order type 2 is headed OrderInitiate.
        assertTrue(text, text.startsWith("Trans.: 042411290004  OrderInitiate"));
        // 10.00 plus 1.00 tax gives 11.00, which is repeated as the order-type total. The send
        // line names item A and its label 1.
        assertTrue(text, text.endsWith(lines("1 @ 10.00", "", "Order: 042411290004", "Subtotal: 10.00", "Tax: 1.00",
            "Total: 11.00", "Order Type 2 Total: 11.00", "Item A Send 1", "")));
    }
}
