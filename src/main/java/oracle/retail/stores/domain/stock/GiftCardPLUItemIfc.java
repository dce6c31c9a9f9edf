/*
 * Adds access to the attached GiftCard on top of the PLU item contract.
 */
package oracle.retail.stores.domain.stock;

/**
 * A PLU item that sells a gift card.
 */
public interface GiftCardPLUItemIfc extends PLUItemIfc
{
    GiftCard getGiftCard();

    void setGiftCard(GiftCard giftCard);
}
