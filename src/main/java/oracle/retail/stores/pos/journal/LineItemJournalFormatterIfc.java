/*
 * Contract for journaling one line item, which the sale/return formatter sets before asking for
 * text: its plain entry, optionally with a birth date or related item ID, its removal entry, or
 * the entry for a manual discount.
 */
package oracle.retail.stores.pos.journal;

import oracle.retail.stores.domain.discount.ItemDiscountStrategyIfc;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.utility.EYSDate;

//--------------------------------------------------------------------------
/**
    Formats a line item for the electronic journal.
**/
//--------------------------------------------------------------------------
public interface LineItemJournalFormatterIfc
{
    void setLineItem(AbstractTransactionLineItemIfc lineItem);

    String toJournalString();

    /** @param date the customer's date of birth, for an age-restricted item */
    String toJournalString(EYSDate date);

    /** @param itemId the item that this line is related to */
    String toJournalString(EYSDate date, String itemId);

    String toJournalRemoveString();

    /**
     * discountRemoved selects the entry for a discount taken off rather than applied.
     */
    String toJournalManualDiscount(ItemDiscountStrategyIfc discount, boolean discountRemoved);
}
