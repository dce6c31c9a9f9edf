package oracle.retail.stores.pos.reports;

import java.math.BigDecimal;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialCount;
import oracle.retail.stores.domain.financial.FinancialCountTenderItem;
import oracle.retail.stores.domain.financial.FinancialTotals;
import oracle.retail.stores.domain.financial.FinancialTotalsIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.pos.receipt.PrintableDocumentParameterBean;

/**
 * Base class for register reports, providing the common "get" and "set"
 * methods for store, register, cashier, associate and date attributes.
 *
 *
 */
public abstract class RegisterReport extends PrintableDocumentParameterBean
{

    private static final long serialVersionUID = 8142754213979995049L;

    /**
     * revision number supplied by version control
     */
    public static final String revisionNumber = "$Revision: /main/18 $";

    /**
     * Store identification.
     */
    protected String storeID = "";
    /**
     * Register identification
     */
    protected String registerID = "";
    /**
     * Cashier identification
     */
    protected String cashierID = "";
    /**
     * Employee name, used when printing associate reports.
     */
    protected String assocName = "";
    /**
     * Employee id, used when printing associate reports.
     */
    protected String assocID = "";
    /**
     * Start date/time.
     */
    protected EYSDate startDate = null;

    /**
     * End date/time.
     */
    protected EYSDate endDate = null;

    /**
     * Returns the storeID attribute.
     *
     * @return The storeID value.
     */
    public String getStoreID()
    {
        return storeID;
    }

    /**
     * Sets the current cashier ID.
     *
     * @param cashierID cashier ID
     */
    public void setCashierID(String cashierID)
    {
        this.cashierID = cashierID;
    }

    /**
     * Returns the cashierID attribute.
     *
     * @return The cashierID value.
     */
    public String getCashierID()
    {
        return cashierID;
    }

    /**
     * Returns register id attribute.
     *
     * @return registerID string
     */
    public String getRegisterID()
    {
        return registerID;
    }

    /**
     * Returns the associate name.
     *
     * @return associate name
     */
    public String getAssocName()
    {
        return assocName;
    }

    /**
     * Returns the associate id.
     *
     * @return associate id
     */
    public String getAssocID()
    {
        return assocID;
    }


    /**
     * Returns the start date attribute as a formatted date string.
     *
     * @return start date string
     */
    public String getStartDateString()
    {
        String dateString = "";
        if (startDate != null)
        {
            dateString = startDate.toFormattedString();
        }
        return dateString;
    }

    /**
     * Returns the end date attribute as a formatted date string.
     *
     * @return end date string
     */
    public String getEndDateString()
    {
        String dateString = "";
        if (endDate != null)
        {
            dateString = endDate.toFormattedString();
        }
        return dateString;
    }

    /**
     * Sets the storeID attribute.
     *
     * @param storeID the store ID
     */
    public void setStoreID(String storeID)
    {
        this.storeID = storeID;
    }

    /**
     * Sets the register id attribute.
     *
     * @param registerID register id
     */
    public void setRegisterID(String registerID)
    {
        this.registerID = registerID;

    }

    /**
     * Sets the associate name string.
     *
     * @param assocName associate name
     */
    public void setAssocName(String assocName)
    {
        this.assocName = assocName;
    }

    /**
     * Sets the associate id string.
     *
     * @param assocID associate id
     */
    public void setAssocID(String assocID)
    {
        this.assocID = assocID;
    }

    /**
     * Sets the start date attribute.
     *
     * @param date the start date value to set
     */
    public void setStartDate(EYSDate date)
    {
        this.startDate = date;
    }

    /**
     * Sets the end date attribute.
     *
     * @param date the end date value to set
     */
    public void setEndDate(EYSDate date)
    {
        this.endDate = date;
    }

    /**
     * Return Start Date
     *
     * @return Start Date
     */
    public EYSDate getStartDate()
    {
        return startDate;
    }

    /**
     * Return End Time
     *
     * @return EndTime
     */
    public EYSDate getEndDate()
    {
        return endDate;
    }

    /**
     * Creates a FinancialTotalsIfc object with dummy data.
     *
     * @return FinancialTotalsIfc object
     */
    protected FinancialTotalsIfc getFinTotalsData()
    {
        // initialize data for setting garbage values in the financial totals
        // object
        FinancialTotalsIfc ft = new FinancialTotals();
        // Fixed sample figures for layout and testing, not read from any store data; the inline
        // comments repeat each value.
        ft.setAmountGrossTaxableItemSales(DomainGateway.getBaseCurrencyInstance("7150.95")); //7150.95
        ft.setUnitsGrossTaxableItemSales(new BigDecimal("819")); //819
        ft.setAmountGrossNonTaxableItemSales(DomainGateway.getBaseCurrencyInstance("1231.65"));//1231.65
        ft.setUnitsGrossNonTaxableItemSales(new BigDecimal("398"));//398
        ft.setAmountTaxTransactionSales(DomainGateway.getBaseCurrencyInstance("382.87"));//382.87
        ft.setAmountGrossTaxableItemReturns(DomainGateway.getBaseCurrencyInstance("970.95"));//970.95
        ft.setUnitsGrossTaxableItemReturns(new BigDecimal("239"));//239
        ft.setAmountGrossNonTaxableItemReturns(DomainGateway.getBaseCurrencyInstance("211.65"));//211.65
        ft.setUnitsGrossNonTaxableItemReturns(new BigDecimal("81"));//81
        ft.setAmountTaxTransactionReturns(DomainGateway.getBaseCurrencyInstance("93.14"));//93.14
        ft.setAmountGrossTaxableTransactionSales(DomainGateway.getBaseCurrencyInstance("7350.95"));//7350.95
        ft.setCountGrossTaxableTransactionSales(212);//212
        ft.setAmountGrossNonTaxableTransactionSales(DomainGateway.getBaseCurrencyInstance("1031.65"));//1031.65
        ft.setCountGrossNonTaxableTransactionSales(153);//153
        // AmountTaxTransactionSales is set a second time here, so 482.87 replaces the 382.87 set
        // earlier and is the value the totals keep.
        ft.setAmountTaxTransactionSales(DomainGateway.getBaseCurrencyInstance("482.87"));//482.87
        ft.setAmountGrossTaxableTransactionReturns(DomainGateway.getBaseCurrencyInstance("510.95"));//510.95
        ft.setCountGrossTaxableTransactionReturns(78);//78
        ft.setAmountGrossNonTaxableTransactionReturns(DomainGateway.getBaseCurrencyInstance("131.65"));//131.65
        ft.setCountGrossNonTaxableTransactionReturns(38);//38
        // AmountTaxTransactionReturns is likewise set again, so 43.14 replaces the earlier 93.14.
        ft.setAmountTaxTransactionReturns(DomainGateway.getBaseCurrencyInstance("43.14"));//43.14
        ft.setAmountTransactionDiscounts(DomainGateway.getBaseCurrencyInstance("11150.95"));//11150.95
        ft.setNumberTransactionDiscounts(1319);//1319
        ft.setAmountItemDiscounts(DomainGateway.getBaseCurrencyInstance("11150.95"));//11150.95
        ft.setNumberItemDiscounts(1319);//1319
        ft.setAmountPostVoids(DomainGateway.getBaseCurrencyInstance("11150.95"));//11150.95
        ft.setNumberPostVoids(1319);//1319
        ft.setAmountLineVoids(DomainGateway.getBaseCurrencyInstance("11150.95"));//11150.95
        ft.setUnitsLineVoids(new BigDecimal("1319"));//1319
        ft.setAmountCancelledTransactions(DomainGateway.getBaseCurrencyInstance("11150.95"));//11150.95
        // The discount, void and cancel totals all share 11150.95 and 1319, so these lines cannot
        // be told apart on a printed sample.
        ft.setNumberCancelledTransactions(1319);
        // fill an expected and an entered count with 5 tender items each

        // Entered and expected counts
        FinancialCount expectedCount = new FinancialCount();
        FinancialCount enteredCount = new FinancialCount();

        // The loop runs exactly twice: the first pass fills expectedCount, then the swap at the
        // end of the body points the second pass at enteredCount.
        FinancialCount countToFill = expectedCount; // first fill expected,
                                                        // then entered

        for (int cntFC = 0; cntFC < 2; cntFC++)
        {
            // create 5 tender items
            FinancialCountTenderItem items[] = new FinancialCountTenderItem[5];
            for (int cntFCTI = 0; cntFCTI < 5; cntFCTI++)
            {
                items[cntFCTI] = new FinancialCountTenderItem();
                // Descriptions run TenderType0 to TenderType4; each item has 532.71 in over 135
                // items and 142.15 out over 20 items.
                items[cntFCTI].setDescription("TenderType" + cntFCTI);//"TenderType"
                items[cntFCTI].setAmountIn(DomainGateway.getBaseCurrencyInstance("532.71"));//532.71
                items[cntFCTI].setNumberItemsIn(135);//135
                items[cntFCTI].setAmountOut(DomainGateway.getBaseCurrencyInstance("142.15"));//142.15
                items[cntFCTI].setNumberItemsOut(20);//20
            }

            countToFill.setTenderItems(items);
            // Reassigning after setTenderItems is what makes the second pass fill the entered
            // count; moving it ahead of that call would leave expected empty.
            countToFill = enteredCount; // next time fill entered one
        }

        // attach 2 FinancialCount Objects to each FloatCount object
        ft.getStartingFloatCount().setEntered(enteredCount);
        ft.getStartingFloatCount().setExpected(expectedCount);
        ft.getEndingFloatCount().setEntered(enteredCount);
        ft.getEndingFloatCount().setExpected(expectedCount);
        ft.getCombinedCount().setEntered(enteredCount);
        ft.getCombinedCount().setExpected(expectedCount);

        return ft;
    }
    
    /**
     * Retrieve the Revision Number
     */
    public String getRevisionNumber()
    {
        return RegisterReport.revisionNumber;
    }
}
