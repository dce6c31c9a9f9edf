package oracle.retail.stores.pos.reports;

import java.io.Serializable;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.financial.FinancialCountTenderItemIfc;

/**
 * This class is a wrapper for the expected and entered tender in order to get the
 * tender totals.
 *
 */
public class SummaryReportTender implements Serializable
{
    private static final long serialVersionUID = 5522268255798296508L;
    /**
     * Float and till-count settings are read from the owning report, so results change when that
     * report changes.
     */
    private SummaryReport summaryReport = null;
    private FinancialCountTenderItemIfc expectedTender = null;
    private FinancialCountTenderItemIfc enteredTender = null;


    /**
     * Constructor for a SummaryReportTender.
     *
     * @param summaryReport The summary report associated with the tender
     * @param expectedTender the expected tender
     * @param enteredTender The entered tender
     */
    public SummaryReportTender(SummaryReport summaryReport,
                                FinancialCountTenderItemIfc expectedTender,
                                FinancialCountTenderItemIfc enteredTender)
    {
        this.summaryReport = summaryReport;
        this.expectedTender = expectedTender;
        this.enteredTender = enteredTender;
    }

    /**
     * Returns the expected tender.
     *
     * @return expected tender
     */
    public FinancialCountTenderItemIfc getExpectedTender()
    {
        return expectedTender;
    }

    /**
     * Returns the entered tender.
     *
     * @return entered tender
     */
    public FinancialCountTenderItemIfc getEnteredTender()
    {
        return enteredTender;
    }

    /**
     * Gets the expected tender amount in, subtracting float open if the
     * tender is base currency cash.
     *
     * @return expected tender amount in
     */
    public CurrencyIfc getAmountIn()
    {
        // For base currency cash the float figures are taken out of the expected totals: amount in
        // 1000 with an open float of 100 reports 900.
        CurrencyIfc in = expectedTender.getAmountIn();
        // tender type 0 is cash
        if ((expectedTender.getTenderType() == 0)
            && (expectedTender.getCurrencyCode().equals(summaryReport.baseCountryCode)))
        {
            in = in.subtract(summaryReport.getFloatOpen());
        }
        return in;
    }

    /**
     * Gets the expected tender amount out, subtracting float close if the
     * tender is base currency cash.
     *
     * @return expected tender amount out
     */
    public CurrencyIfc getAmountOut()
    {
        CurrencyIfc out = expectedTender.getAmountOut();
        // This uses the same base currency cash test as getAmountIn. An out amount of 200 with a
        // close float of 150 reports 50.
        if ((expectedTender.getTenderType() == 0)
                && (expectedTender.getCurrencyCode().equals(summaryReport.baseCountryCode)))
        {
            out = out.subtract(summaryReport.getFloatClose());
        }
        return out;
    }

    /**
     * Gets the expected tender items out, subtracting one if the register
     * has a cash float close.
     *
     * @return expected items out
     */
    public int getNumberItemsOut()
    {
        // The closing float counts as one item out; it is removed only when the cash float close
        // is non-zero.
        int itemsOut = expectedTender.getNumberItemsOut();
        CurrencyIfc floatAmt = DomainGateway.getBaseCurrencyInstance();
        // getFloatClose(0) reads only the first cash summary item, and the result is compared with
        // a zero base currency amount.
        if ((expectedTender.getTenderType() == 0)
                && (expectedTender.getCurrencyCode().equals(summaryReport.baseCountryCode))
                && !summaryReport.getFloatClose(0).equals(floatAmt))
        {
            itemsOut--;
        }
        return itemsOut;
    }

    /**
     * Gets the expected tender items in, subtracting one if the register
     * has a cash float open.
     *
     * @return expected items in
     */
    public int getNumberItemsIn()
    {
        int itemsIn = expectedTender.getNumberItemsIn();
        CurrencyIfc floatAmt = DomainGateway.getBaseCurrencyInstance();
        // The opening float counts as one item in, and this item is removed only when the cash
        // float open is non-zero.
        if ((expectedTender.getTenderType() == 0)
                && (expectedTender.getCurrencyCode().equals(summaryReport.baseCountryCode))
                && !summaryReport.getFloatOpen(0).equals(floatAmt))
        {
            itemsIn--;
        }
        return itemsIn;
    }

    /**
     * Gets the expected amount total.
     *
     * @return expected tender amount total
     */
    public CurrencyIfc getAmountTotal()
    {
        if ((expectedTender.getTenderType() == 0)
            && (expectedTender.getCurrencyCode().equals(summaryReport.baseCountryCode)))
        {
            // The adjusted figures combine: (1000 - 100) - (200 - 150) = 850, which differs from
            // the raw expected total.
            return getAmountIn().subtract(getAmountOut());
        }
        else
        {
            return expectedTender.getAmountTotal();
        }
    }

    /**
     * Gets the entered total.
     *
     * @return entered tender amount total
     */
    public CurrencyIfc getAmountCounted()
    {
        // The entered tender is read only when the till is counted at close, so it can be null
        // otherwise.
        if (summaryReport.countTillAtClose)
        {
            return enteredTender.getAmountTotal();
        }
        else
        {
            // When the till is not counted at close, counted equals expected and the over/short is
            // always zero.
            return expectedTender.getAmountTotal();
        }
    }

    /**
     * Gets the variance between entered and expected amounts.
     *
     * @return variance between entered and expected amounts
     */
    public CurrencyIfc getAmountOverShort()
    {
        // The unadjusted expected total is used here, not getAmountTotal, so float adjustments do
        // not enter the variance.
        return getAmountCounted().subtract(expectedTender.getAmountTotal());
    }

    /**
     * Gets a representation of the tender type: the tender sub type for
     * tender type 1, otherwise the type number.
     *
     * @return string formatted to be printed
     */
    public String getTenderType()
    {
        String tenderType = null;
        int type = expectedTender.getTenderType();
        // For tender type 1 the printed label is the sub type; every other type prints its number.
        if (type == 1)
        {
            tenderType = expectedTender.getTenderSubType();
        }
        else
        {
            tenderType = Integer.toString(type);
        }
        return tenderType;
    }

    /**
     * Gets a formatted representation of the tender label (the currency code if
     * the currency is not the default).
     *
     * @return string formatted to be printed
     */
    public String getTenderLabel()
    {
        String tenderLabel = null;
        if (!expectedTender.getCurrencyCode().equals(summaryReport.baseCountryCode))
        {
            // Display the currency if it is not the default
            tenderLabel = expectedTender.getCurrencyCode();
        }
        // Null for base currency tenders, so the label is left out for them.
        return tenderLabel;
    }
}
