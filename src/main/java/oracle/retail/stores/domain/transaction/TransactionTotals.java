/*
 * Computes and holds a transaction's money totals and its send package count from its line items.
 * updateTransactionTotals rebuilds the pre-tax subtotal, the tax total and the package count from
 * scratch. The grand total is summed from those two on every call, and only the setter changes the
 * transaction-level send flag.
 */
package oracle.retail.stores.domain.transaction;

import java.util.HashSet;
import java.util.Set;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;

/**
 * Totals of a transaction, computed from its line items.
 */
public class TransactionTotals implements TransactionTotalsIfc
{
    private static final long serialVersionUID = 1L;

    protected CurrencyIfc preTaxSubtotal = DomainGateway.getBaseCurrencyInstance();

    protected CurrencyIfc taxTotal = DomainGateway.getBaseCurrencyInstance();

    protected int itemSendPackagesCount;

    protected boolean transactionLevelSendAssigned;

    public CurrencyIfc getPreTaxSubtotal()
    {
        return preTaxSubtotal;
    }

    public CurrencyIfc getTaxTotal()
    {
        return taxTotal;
    }

    public CurrencyIfc getGrandTotal()
    {
        return preTaxSubtotal.add(taxTotal);
    }

    public int getItemSendPackagesCount()
    {
        return itemSendPackagesCount;
    }

    public boolean isTransactionLevelSendAssigned()
    {
        return transactionLevelSendAssigned;
    }

    public void setTransactionLevelSendAssigned(boolean assigned)
    {
        transactionLevelSendAssigned = assigned;
    }

    public void updateTransactionTotals(SaleReturnLineItemIfc[] lineItems)
    {
        // The sums go into locals and reach the fields only after the loop, so a line item that
        // throws leaves the old totals in place. An empty array gives zero totals and a count of
        // 0.
        CurrencyIfc subtotal = DomainGateway.getBaseCurrencyInstance();
        CurrencyIfc tax = DomainGateway.getBaseCurrencyInstance();
        Set<Integer> sendLabels = new HashSet<Integer>();
        for (SaleReturnLineItemIfc lineItem : lineItems)
        {
            subtotal = subtotal.add(lineItem.getExtendedDiscountedSellingPrice());
            tax = tax.add(lineItem.getItemTaxAmount());
            if (lineItem.getItemSendFlag())
            {
                // The set keeps distinct label counts, so send items labelled 1, 1 and 2 count as
                // 2 packages.
                sendLabels.add(lineItem.getSendLabelCount());
            }
        }
        preTaxSubtotal = subtotal;
        taxTotal = tax;
        itemSendPackagesCount = sendLabels.size();
    }
}
