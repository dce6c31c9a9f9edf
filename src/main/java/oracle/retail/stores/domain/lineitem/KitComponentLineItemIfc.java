package oracle.retail.stores.domain.lineitem;

/**
 * A component line of a kit; it is a sale/return line of its own.
 */
public interface KitComponentLineItemIfc extends SaleReturnLineItemIfc
{
}
