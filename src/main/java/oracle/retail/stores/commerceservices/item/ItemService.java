/*
 * Stateless item service made by ServiceFactory; send eligibility is decided wholly by the
 * isSendEligible flag of the line item's PLU item, read through getPLUItem.
 */
package oracle.retail.stores.commerceservices.item;

import oracle.retail.stores.commerceservices.CommerceServiceIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;

/**
 * Answers questions about items, such as whether a line item may be sent to a customer.
 */
public class ItemService implements CommerceServiceIfc
{
    /**
     * @return whether the line item's PLU item may be sent; false for a line item without one
     */
    public boolean isEligibleForSend(SaleReturnLineItemIfc item)
    {
        return item.getPLUItem() != null && item.getPLUItem().isSendEligible();
    }
}
