/*
 * Adds no state or behaviour of its own: both constructors defer to SaleReturnLineItem, so
 * pricing, quantity and tax work exactly as for any sale or return line.
 */
package oracle.retail.stores.domain.lineitem;

import java.math.BigDecimal;

import oracle.retail.stores.domain.stock.PLUItemIfc;

/**
 * A component line of a kit.
 */
public class KitComponentLineItem extends SaleReturnLineItem implements KitComponentLineItemIfc
{
    private static final long serialVersionUID = 1L;

    public KitComponentLineItem()
    {
    }

    public KitComponentLineItem(PLUItemIfc pluItem, BigDecimal quantity)
    {
        super(pluItem, quantity);
    }
}
