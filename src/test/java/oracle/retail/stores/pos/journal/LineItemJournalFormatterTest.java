/*
 * Checks the journal text of single line items. One test covers sale and return lines,
 * age-restricted lines, related lines and removed lines; another covers weighed quantities. The
 * others cover manual discounts and markdowns as they are added or deleted, and kit components.
 * The shared helpers build a 10.00 "Shirt" line with a chosen quantity and tax, wrap it in a
 * SaleReturnLineItemJournalFormatter, and join the expected lines. The other journal test reuses
 * these helpers.
 */
package oracle.retail.stores.pos.journal;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.Locale;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.discount.ItemDiscountStrategy;
import oracle.retail.stores.domain.employee.Employee;
import oracle.retail.stores.domain.lineitem.KitComponentLineItem;
import oracle.retail.stores.domain.lineitem.ReturnItem;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.stock.PLUItem;
import oracle.retail.stores.domain.stock.UnitOfMeasure;
import oracle.retail.stores.domain.tax.ItemTax;
import oracle.retail.stores.domain.tax.TaxIfc;
import oracle.retail.stores.domain.transaction.TransactionID;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.domain.utility.LocalizedCode;
import oracle.retail.stores.foundation.utility.Util;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The journal texts of sale/return lines, manual discounts and kit components.
 */
public class LineItemJournalFormatterTest
{
    @BeforeClass
    public static void usLocale()
    {
        // Amounts and dates are formatted with the default locale, so US is fixed for the class;
        // the return line's date then reads 1/15/2024.
        Locale.setDefault(Locale.US);
    }

    static String lines(String... lines)
    {
        // Expected texts are joined with Util.EOL, the separator the formatted text is compared
        // against.
        return String.join(Util.EOL, lines);
    }

    static SaleReturnLineItem line(String quantity, int taxMode, String rate)
    {
        // The line is created with quantity 1. The real quantity is set afterwards, so a negative
        // value such as -1 can be given.
        SaleReturnLineItem line = new SaleReturnLineItem(
            new PLUItem("1001", "Shirt", DomainGateway.getBaseCurrencyInstance("10.00")), BigDecimal.ONE);
        line.getItemPrice().setItemTax(new ItemTax(taxMode, 1, new BigDecimal(rate)));
        line.setItemQuantity(new BigDecimal(quantity));
        return line;
    }

    static SaleReturnLineItemJournalFormatter formatter(SaleReturnLineItem line)
    {
        SaleReturnLineItemJournalFormatter formatter = new SaleReturnLineItemJournalFormatter();
        formatter.setLineItem(line);
        return formatter;
    }

    static LocalizedCode reason(String code, String text)
    {
        LocalizedCode reason = new LocalizedCode(code);
        reason.setText(Locale.US, text);
        return reason;
    }

    @Test
    public void saleReturnAgeRestrictedRelatedAndRemovedLines()
    {
        SaleReturnLineItem sale = line("2", TaxIfc.TAX_MODE_OVERRIDE_RATE, "0.10");
        // 2 x 10.00 = 20.00, and the override rate of 10% gives tax 2.00. The line is marked R,
        // whereas the standard-tax lines below are marked T.
        String saleText = lines("", "", "1001  20.00 R", "Shirt", "2 @ 10.00", "Tax OverrideRate 10%: 2.00", "");
        assertEquals(saleText, formatter(sale).toJournalString());

        SaleReturnLineItem ret = line("-1", TaxIfc.TAX_MODE_STANDARD, "0.10");
        ReturnItem returnItem = new ReturnItem();
        // Store 04241, workstation 129 and sequence 157 are journaled together as 042411290157.
        returnItem.setOriginalTransactionID(new TransactionID("04241", "129", 157));
        returnItem.setOriginalTransactionBusinessDate(new EYSDate(new GregorianCalendar(2024, 0, 15).getTime()));
        returnItem.setFromRetrievedTransaction(true);
        returnItem.setReason(reason("DEF", "Defective"));
        Employee associate = new Employee();
        associate.setEmployeeID("E7");
        returnItem.setSalesAssociate(associate);
        ret.setReturnItem(returnItem);
        // the message of a return line is the one of transaction type 22
        ret.setItemMessageID("21", "1", "Thank you");
        ret.setItemMessageID("22", "1", "Returns within 30 days");
        // Quantity -1 is shown as (1) and the amount as -10.00. The original transaction,
        // retrieval flag, reason and associate follow the description, and the message for type 22
        // comes last.
        assertEquals(lines("", "", "1001  -10.00 T", "Shirt", "(1) @ 10.00", "Orig. Trans.: 042411290157 1/15/2024",
            "Retrieved: Yes", "Item Returned", "Reason Code: Defective", "Sales Associate: E7",
            "Returns within 30 days", ""), formatter(ret).toJournalString());

        ((PLUItem) sale.getPLUItem()).setRestrictiveAge(18);
        // A restrictive age appends the minimum age and the given date of birth after the normal
        // text.
        assertEquals(saleText + lines("", "Minimum Age: 18", "Date of Birth: 5/1/1990"),
            formatter(sale).toJournalString(new EYSDate(new GregorianCalendar(1990, 4, 1).getTime())));
        // A date in year 1 is expected to be journaled as "Skipped" instead of a birth date.
        EYSDate unknown = new EYSDate(new GregorianCalendar(1, 0, 1).getTime());
        assertEquals(saleText + lines("", "Minimum Age: 18", "Date of Birth: Skipped"),
            formatter(sale).toJournalString(unknown));

        // Related sequence 0 together with the item number argument adds the related-item line.
        // The age is reset to 0 so its lines don't appear.
        sale.setRelatedItemSequenceNumber(0);
        ((PLUItem) sale.getPLUItem()).setRestrictiveAge(0);
        assertEquals(saleText + lines("", "Related Item for Item 2002"),
            formatter(sale).toJournalString(null, "2002"));

        sale.getItemPrice().setPriceOverride(true);
        // The removal text has no blank lines around it and negates the amount to -20.00. The
        // quantity appears in brackets, and the price override adds the asterisk.
        assertEquals(lines("1001  -20.00 R", "Shirt", "(2) @ 10.00 *", "Tax OverrideRate 10%: 2.00", "Item Deleted"),
            formatter(sale).toJournalRemoveString());
    }

    /** A weighed quantity is journaled at two decimal places. */
    @Test
    public void unitOfMeasureLineRoundsItsQuantity()
    {
        // 1.235 x 10.00 = 12.35, and the quantity is shown rounded to 1.24. With a 0 rate no tax
        // line is printed.
        SaleReturnLineItem weighed = line("1.235", TaxIfc.TAX_MODE_STANDARD, "0");
        ((PLUItem) weighed.getPLUItem()).setUnitOfMeasure(new UnitOfMeasure("LB"));
        assertEquals(lines("", "", "1001  12.35 T", "Shirt", "1.24 @ 10.00", ""), formatter(weighed).toJournalString());
    }

    static ItemDiscountStrategy discount(int method, String amount, String rate, LocalizedCode reason)
    {
        ItemDiscountStrategy discount = new ItemDiscountStrategy();
        discount.setDiscountMethod(method);
        discount.setDiscountAmount(DomainGateway.getBaseCurrencyInstance(amount));
        discount.setDiscountRate(new BigDecimal(rate));
        discount.setReason(reason);
        // Every discount starts with assignment basis 1; the employee and damage cases below
        // change it.
        discount.setAssignmentBasis(1);
        return discount;
    }

    @Test
    public void manualDiscountsAddedAndRemoved()
    {
        // All discounts below apply to this line of 3 units at 10.00.
        SaleReturnLineItemJournalFormatter formatter = formatter(line("3", TaxIfc.TAX_MODE_STANDARD, "0"));
        // an amount is taken once per unit
        ItemDiscountStrategy amount = discount(2, "1.50", "0", reason("R1", "Price Match"));
        // 1.50 x 3 units = 4.50. The amount is negative when the discount is added and positive
        // when it is deleted, and "Deleted" joins the label.
        assertEquals(lines("", "", "Item: 1001  -4.50", "Amount Discount", "Discount Reason: R1-Price Match"),
            formatter.toJournalManualDiscount(amount, false));
        assertEquals(lines("", "", "Item: 1001  4.50", "Amount Deleted Discount", "Discount Reason: R1-Price Match"),
            formatter.toJournalManualDiscount(amount, true));

        ItemDiscountStrategy percent = discount(1, "4.50", "0.15", reason("R1", "Price Match"));
        // A rate of 0.15 is printed as 15%. The amount is 4.50, which is also 15% of 30.00.
        assertEquals(lines("", "", "Item: 1001  -4.50", "15% Discount", "Discount Reason: R1-Price Match"),
            formatter.toJournalManualDiscount(percent, false));

        ItemDiscountStrategy markdown = discount(2, "2.00", "0", reason("R2", "Clearance"));
        // Accounting method 1 makes this a markdown. 2.00 x 3 = 6.00, and "Markdown" replaces
        // "Discount" in both the label and the reason line.
        markdown.setAccountingMethod(1);
        assertEquals(lines("", "", "Item: 1001  6.00", "Amount Deleted Markdown", "Markdown Reason: R2-Clearance"),
            formatter.toJournalManualDiscount(markdown, true));

        ItemDiscountStrategy employee = discount(1, "3.00", "0.10", null);
        employee.setAssignmentBasis(5);
        employee.setDiscountEmployeeID("E9");
        // Basis 5 with an employee ID gives the employee discount label, and the ID replaces the
        // reason line.
        assertEquals(lines("", "", "Item: 1001  -3.00", "10% Employee Discount", "Employee ID: E9"),
            formatter.toJournalManualDiscount(employee, false));

        ItemDiscountStrategy damage = discount(2, "5.00", "0", null);
        damage.setAssignmentBasis(0);
        damage.setDamageDiscount(true);
        // Basis 0 with the damage flag: 5.00 x 3 = 15.00. The damage line ends with a trailing
        // space and has no reason.
        assertEquals(lines("", "", "Item: 1001  -15.00", "Amount Discount", "Damage Discount "),
            formatter.toJournalManualDiscount(damage, false));
    }

    @Test
    public void kitComponentLine()
    {
        KitComponentLineItem component = new KitComponentLineItem(
            new PLUItem("K1", "Kit Part", DomainGateway.getBaseCurrencyInstance("5.00")), BigDecimal.ONE);
        component.getItemPrice().setItemTax(new ItemTax(TaxIfc.TAX_MODE_OVERRIDE_RATE, 1, new BigDecimal("0.10")));
        component.setItemSerial("SN1");
        // The extended price and tax are calculated before formatting, giving 5.00 and 10% tax of
        // 0.50.
        component.calculateLineItemPrice();
        KitComponentLineItemJournalFormatter formatter = new KitComponentLineItemJournalFormatter();
        formatter.setLineItem(component);
        // The component layout differs from a sale line. It has one leading blank, the tax
        // override written on the item line, the serial number, and the tax line after two blank
        // lines.
        assertEquals(lines("", "K1 5.00 Tax Rate Override", "Kit Part", "1 @ 5.00", "Serial Number: SN1", "", "",
            "Tax OverrideRate 10%: 0.50"), formatter.toComponentJournalString());
    }
}
