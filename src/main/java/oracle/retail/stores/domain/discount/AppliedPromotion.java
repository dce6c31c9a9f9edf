/*
 * Serializable record of a promotion's name. The no-argument constructor leaves the name null and
 * there is no setter, so the name can only be given at construction.
 */
package oracle.retail.stores.domain.discount;

import java.io.Serializable;

/**
 * A promotion that set the price of a line item.
 */
public class AppliedPromotion implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String promotionName;

    public AppliedPromotion()
    {
    }

    public AppliedPromotion(String promotionName)
    {
        this.promotionName = promotionName;
    }

    public String getPromotionName()
    {
        return promotionName;
    }
}
