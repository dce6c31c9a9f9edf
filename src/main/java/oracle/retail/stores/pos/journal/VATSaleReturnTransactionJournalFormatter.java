/*
 * Journals sale and return transactions for VAT. The header gains a line with the store's VAT
 * number, read from the parameter manager. Totals, and the tax of a canceled transaction, are
 * written by the VAT helper from the formatter's transaction instead of from the passed totals.
 * Subtotal lines are suppressed, and shipping lines carry a short tax-rule indicator taken from
 * the package's first tax information.
 */
package oracle.retail.stores.pos.journal;

import oracle.retail.stores.domain.lineitem.SendPackageLineItemIfc;
import oracle.retail.stores.domain.tax.TaxInformationContainerIfc;
import oracle.retail.stores.domain.tax.TaxInformationIfc;
import oracle.retail.stores.domain.transaction.TransactionTaxIfc;
import oracle.retail.stores.domain.transaction.TransactionTotalsIfc;
import oracle.retail.stores.foundation.manager.parameter.ParameterException;
import oracle.retail.stores.foundation.utility.Util;
import oracle.retail.stores.pos.receipt.VATHelper;
import oracle.retail.stores.utility.I18NHelper;

import org.apache.log4j.Logger;

public class VATSaleReturnTransactionJournalFormatter extends
        SaleReturnTransactionJournalFormatter
{
    private static Logger logger = Logger
            .getLogger(VATSaleReturnTransactionJournalFormatter.class);

    protected VATHelper helper = new VATHelper();

    @Override
    public String journalHeader()
    {
        // The VAT line is appended after the inherited header. If the parameter manager is
        // missing, or the lookup throws, the header comes back unchanged and the problem is only
        // logged.
        StringBuffer journalBuffer = new StringBuffer(super.journalHeader());
        try
        {
            if (parameterManager != null)
            {
                String vatNumber = parameterManager
                        .getStringValue("StoresVATNumber");
                dataArgs = new Object[]
                { vatNumber };
                journalBuffer.append(Util.EOL);
                journalBuffer.append(I18NHelper.getString("EJournal",
                        "JournalEntry.VATLabel", dataArgs, locale));
            } else
            {
                logger.warn("ParameterManager not set on VATSaleReturnTransactionJournalFormatter");
            }
        } catch (ParameterException pe)
        {
            logger.error("Could not retrieve store's VAT number.", pe);
        }

        return journalBuffer.toString();
    }

    /**
     * The totals and tax arguments are ignored; the VAT helper reads everything from the held
     * transaction, so the transaction must be set before this is called.
     */
    @Override
    public void formatTotals(StringBuffer sb, TransactionTotalsIfc totals,
            TransactionTaxIfc tax)
    {
        // journal the VAT tax totals
        helper.journalVATTaxTotals(sb, saleReturnTransaction, false);
    }

    /**
     * Prevent printing subtotal of Canceled transaction.
     */
    @Override
    protected void formatSubtotal(StringBuffer sb, String subtotalString)
    {
    }

    /**
     * Prevent printing the canceled subtotal.
     */
    protected void formatCanceledSubtotal(String subTotalString, StringBuffer sb)
    {
    }

    /**
     * Journals the VAT tax totals in place of the canceled tax.
     */
    protected void formatCanceledTax(String taxTotalString, StringBuffer sb)
    {
        // Canceled transactions get the same VAT totals block as completed ones.
        helper.journalVATTaxTotals(sb, saleReturnTransaction, false);
    }

    /**
     * Get the shipping tax indicator.
     * Only the first tax information of the package is used.
     * @param sendPackageLineItem
     * @return the tax rule name, at most two characters long
     */
    @Override
    protected String getShippingTaxIndicator(
            SendPackageLineItemIfc sendPackageLineItem)
    {
        // A single space is the default, so a null package or a package without tax information
        // still yields a one-character indicator.
        String indicator = " ";
        if (sendPackageLineItem != null)
        {
            TaxInformationContainerIfc taxContainer = sendPackageLineItem
                    .getTaxInformationContainer();
            TaxInformationIfc[] taxInfomations = taxContainer
                    .getOrderedTaxInformation();
            // Only the first ordered entry counts; an empty array or a null first entry keeps the
            // blank default.
            if (taxInfomations.length > 0 && (taxInfomations[0] != null))
            {
                TaxInformationIfc ti = taxInfomations[0];
                indicator = ti.getTaxRuleName();
            }
        }
        // A rule name such as "ABCD" is cut to "AB"; names of up to two characters pass through
        // unchanged.
        if (indicator.length() > 2)
        {
            indicator = indicator.substring(0, 2);
        }

        return indicator;
    }
}
