/*
 * Contract of the send manager: check send limits and item eligibility against the item cargo,
 * signalling refusal with SendException, then process the items, price shipping by weight and test
 * a single item.
 */
package oracle.retail.stores.pos.appmanager.send;

import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.pos.services.modifyitem.ItemCargo;

/**
 * Checks and prices the items that are sent to a customer.
 */
public interface SendManagerIfc
{
    void checkForMaximumSends(int maxSends, ItemCargo cargo) throws SendException;

    void validateItemsForSend(ItemCargo cargo) throws SendException;

    void processItemsForSend(ItemCargo cargo);

    CurrencyIfc calculateShippingByWeight(AbstractTransactionLineItemIfc[] sendItems);

    boolean checkValidSendItem(SaleReturnLineItemIfc item);
}
