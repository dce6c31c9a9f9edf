/*
 * Extends PLUItem with a reference to the GiftCard being sold, so price, descriptions and selling
 * rules come from PLUItem while the card data is a separate, replaceable field.
 */
package oracle.retail.stores.domain.stock;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;

/**
 * A PLU item that sells a gift card.
 */
public class GiftCardPLUItem extends PLUItem implements GiftCardPLUItemIfc
{
    private static final long serialVersionUID = 1L;

    protected GiftCard giftCard;

    public GiftCardPLUItem()
    {
    }

    public GiftCardPLUItem(String itemID, String description, CurrencyIfc price, GiftCard giftCard)
    {
        super(itemID, description, price);
        this.giftCard = giftCard;
    }

    public GiftCard getGiftCard()
    {
        return giftCard;
    }

    public void setGiftCard(GiftCard giftCard)
    {
        this.giftCard = giftCard;
    }
}
