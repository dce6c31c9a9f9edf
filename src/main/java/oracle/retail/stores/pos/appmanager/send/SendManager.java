package oracle.retail.stores.pos.appmanager.send;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import oracle.retail.stores.commerceservices.CommerceServiceIfc;
import oracle.retail.stores.commerceservices.FactoryException;
import oracle.retail.stores.commerceservices.ServiceFactory;
import oracle.retail.stores.commerceservices.common.currency.CurrencyIfc;
import oracle.retail.stores.commerceservices.item.ItemService;
import oracle.retail.stores.common.utility.Util;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.ReadShippingMethodTransaction;
import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransactionIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.manager.ifc.JournalManagerIfc;
import oracle.retail.stores.foundation.manager.ifc.ParameterManagerIfc;
import oracle.retail.stores.foundation.manager.parameter.ParameterException;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.appmanager.ApplicationManagerIfc;
import oracle.retail.stores.pos.services.modifyitem.ItemCargo;
import oracle.retail.stores.pos.services.sale.SaleCargo;
import oracle.retail.stores.utility.I18NHelper;

import org.apache.log4j.Logger;

/**
 * Deals with the logic surrounding sending items
 * 
 */
public class SendManager implements ApplicationManagerIfc, SendManagerIfc
{
    /**
     * Shared by all instances; failures that this class swallows, such as factory, data and
     * parameter errors, are only logged here.
     */
    private static Logger logger = Logger.getLogger(SendManager.class);

    /**
     * Returns a service from the SOA registry.
     * 
     * @param id Identifier represents service
     * @return Service if an only if registry returned a service.
     */
    CommerceServiceIfc getCommerceService(String id)
    {
        // Stays null if the factory throws, so callers receive null rather than an exception.
        CommerceServiceIfc service = null;
        try
        {
            service = ServiceFactory.create(id);

        }
        catch (FactoryException e)
        {
            logger.error("Could not create Commerce Service: " + id, e);
        }
        return service;
    }

    /**
     * Verifes that the number of packages currently on the transaction is less
     * than the allowed number of packages.
     * 
     * @param maxSends The maximum number of allowed packages that can be on a
     *            transaction.
     * @param cargo The cargo for the transaction in question.
     * @throws SendException Thrown if the maximum number of packages has been
     *             reached.
     * @see oracle.retail.stores.pos.appmanager.send.SendManagerIfc#checkForMaximumSends(int,
     *      oracle.retail.stores.pos.services.modifyitem.ItemCargo)
     */
    public void checkForMaximumSends(int maxSends, ItemCargo cargo) throws SendException
    {
        // With no transaction, there is no package count to check, so the item is always allowed.
        if (cargo.getTransaction() != null)
        {
            // The limit is reached at equality: with maxSends 3 and 3 packages already counted, a
            // new send is refused unless an exemption below applies.
            if (cargo.getTransaction().getTransactionTotals().getItemSendPackagesCount() >= maxSends)
            {
                // If here we've exceeded the maximum, so check if the
                // item has already sent something, then we allow it
                boolean containSendItem = false;
                // check the items for any other send items already present.
                int size = cargo.getItems().length;
                // A selected item that already has a send label does not add a new package, so one
                // such item exempts the whole selection from the limit.
                for (int i = 0; i < size; i++)
                {
                    // keep track if a send item was found
                    if (cargo.getItems()[i].getSendLabelCount() > 0)
                    {
                        containSendItem = true;
                    }

                }
                // throw the exception back to the app unless we've found
                // an item with a send already associated
                if (containSendItem == false)
                {
                    // Code 1 means the maximum package count was reached.
                    throw new SendException(1);
                }

            }

        }

    }

    /**
     * Verify if the item is eligible for send by making a request to the
     * ItemService
     * 
     * @param cargo The cargo holding the items to validate
     * @throws SendException thrown if the conditions for the items are not met
     * @see oracle.retail.stores.pos.appmanager.send.SendManagerIfc#validateItemsForSend(oracle.retail.stores.pos.services.modifyitem.ItemCargo)
     */
    public void validateItemsForSend(ItemCargo cargo) throws SendException
    {
        // All ineligible items are collected before throwing, so the exception lists every
        // rejected item ID, not just the first.
        List invalidItemIDs = new LinkedList();
        SaleReturnLineItemIfc[] items = cargo.getItems();
        // The service is looked up again on every call rather than cached.
        ItemService itemService = (ItemService)getCommerceService("ItemService");
        for (int i = 0; i < items.length; i++)
        {
            // Handle items that don't meet the send criteria
            if (itemService.isEligibleForSend(items[i]) == false)
            {
                invalidItemIDs.add(items[i].getItemID());
            }
        }
        if (invalidItemIDs.size() > 0)
        {
            throw new SendException(invalidItemIDs, "One or more items found to be inelligible for Send");
        }
    }

    /**
     * If an item is already in a send, prevent it from being added to another
     * send.
     * 
     * @param cargo
     * @throws SendException
     */
    public void checkItemAlreadyInSend(ItemCargo cargo) throws SendException
    {
        SaleReturnLineItemIfc[] items = cargo.getItems();
        String sendLabelIndex = null;

        // The loop stops at the first item flagged for send, so only that item's label is
        // reported.
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].getItemSendFlag() && (sendLabelIndex == null))
            {
                sendLabelIndex = Integer.toString(items[i].getSendLabelCount());
                break;
            }
        }

        if (sendLabelIndex != null)
        {
            // Code 4 means an item is already in a send; the label index tells the caller which
            // send it belongs to.
            SendException sendEx = new SendException(4);
            sendEx.setSendLabelIndex(sendLabelIndex);
            throw sendEx;
        }
    }

    /**
     * Inspect items, throw multiple sends exception if more then one different
     * send exists.
     * 
     * @param cargo
     * @throws SendException - if one or more items found from different sends
     */
    public void checkItemsFromMultipleSends(ItemCargo cargo) throws SendException
    {
        SaleReturnLineItemIfc[] items = cargo.getItems();
        checkItemsFromMultipleSends(items);
    }

    /**
     * @param cargo
     * @param allSelected
     * @throws SendException - if one or more items found from different sends
     */
    public void checkItemsFromMultipleSends(SaleCargo cargo, int[] allSelected) throws SendException
    {
        SaleReturnTransactionIfc transaction = cargo.getTransaction();
        // The entries of allSelected are indices into the transaction's line items, and each
        // retrieved line item is cast to a sale/return item.
        SaleReturnLineItemIfc[] items = new SaleReturnLineItemIfc[allSelected.length];
        for (int i = 0; i < allSelected.length; i++)
        {
            int index = allSelected[i];
            items[i] = (SaleReturnLineItemIfc)transaction.retrieveItemByIndex(index);
        }
        checkItemsFromMultipleSends(items);
    }

    /**
     * Inspect items, throw multiple sends exception if more then one different
     * send exists.
     * 
     * @param items
     * @throws SendException - if one or more items found from different sends
     */
    protected void checkItemsFromMultipleSends(SaleReturnLineItemIfc[] items) throws SendException
    {
        // Holds the distinct send labels seen so far; labels are compared as strings.
        Set multipleSends = new HashSet();
        for (int i = 0; i < items.length; i++)
        {
            // Items not flagged for send are ignored, so a mix of send and non-send items passes.
            if (items[i].getItemSendFlag())
            {
                int sendCount = items[i].getSendLabelCount();
                // add returns false for a label already seen, so repeated labels never fail;
                // labels 1, 1, 2 throw only when 2 is reached.
                if (multipleSends.add(Integer.toString(sendCount)) == true)
                {
                    if (multipleSends.size() > 1)
                    {
                        // multiple sends encountered
                        throw new SendException(3);
                    }
                }
            }
        }

    }

    /**
     * Does nothing in this implementation.
     * 
     * @param cargo The cargo for the transaction in question.
     * @see oracle.retail.stores.pos.appmanager.send.SendManagerIfc#processItemsForSend(oracle.retail.stores.pos.services.modifyitem.ItemCargo)
     */
    public void processItemsForSend(ItemCargo cargo)
    {

    }

    /**
     * Check if the customer has been linked with the transaction.
     * 
     * @param cargo
     * @return True if there is a customer linked within the cargo.
     */
    public boolean isCustomerLinked(ItemCargo cargo)
    {
        boolean result = false;
        SaleReturnTransactionIfc txn = cargo.getTransaction();
        if (txn != null)
        {
            CustomerIfc customer = txn.getCustomer();
            if (customer != null)
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * Link the customer to the transaction
     * 
     * @param cargo
     */
    public void linkCustomer(ItemCargo cargo)
    {
        SaleReturnTransactionIfc txn = cargo.getTransaction();
        CustomerIfc customer = cargo.getCustomer();
        if ((txn != null) && (customer != null))
        {

            // An existing customer on the transaction is kept; the new one is neither linked nor
            // journaled, and no warning is logged.
            if (txn.getCustomer() == null)
            {
                txn.linkCustomer(customer);
                StringBuffer sb = new StringBuffer();
                Object[] dataArgs = new Object[]{customer.getCustomerID()};
                // The journal entry starts on a new line and carries the linked customer's ID.
                sb.append(Util.EOL
                        + I18NHelper.getString("EJournal",
                                "JournalEntry.LinkCustomerLabel",
                                dataArgs));

                JournalManagerIfc journal = (JournalManagerIfc)Gateway.getDispatcher().getManager(
                        "JournalManager");

                journal.journal(txn.getCashier().getEmployeeID(), txn.getTransactionID(), sb.toString());
            }
        }
        else
        {
            // Reached only when the transaction or the cargo customer is null.
            logger.warn("SendManger#linkCustomer() unable to link trans=" + txn + " with " + customer);
        }
    }

    /*
     * Calculate the shipping charges for the sendItems provided
     * 
     * @see
     * oracle.retail.stores.pos.appmanager.send.SendManagerIfc#calculateShippingByWeight
     * (oracle.retail.stores.domain.lineitem.AbstractTransactionLineItemIfc[])
     */
    public CurrencyIfc calculateShippingByWeight(AbstractTransactionLineItemIfc[] sendItems)
    {
        CurrencyIfc calculatedCharge = DomainGateway.getBaseCurrencyInstance();

        SaleReturnLineItemIfc item = null;
        CurrencyIfc weigth = null;

        for (int i = 0; i < sendItems.length; i++)
        {
            // The total is reset for each line item; only the running charge carries across items.
            BigDecimal totalWeight = new BigDecimal("0.00");

            item = (SaleReturnLineItemIfc)sendItems[i];
            // Have to add the weight for the number of quantity of this item
            for ( int j = 0; j < item.getItemQuantityDecimal().intValue(); j++ )
            {   
                    totalWeight = totalWeight.add(item.getPLUItem().getItemWeight());
            }

            // The summed weight is turned directly into a base currency amount, with one weight
            // unit counted as one currency unit; 3 units of weight 1.50 add 4.50 to the charge.
            weigth = DomainGateway.getBaseCurrencyInstance(totalWeight);
            if (weigth != null)
            {

                calculatedCharge = calculatedCharge.add(weigth);
            }
        }
        return calculatedCharge;
    }

    /**
     * Calculate the shipping charges for the sendItems provided
     * 
     * @param sendItems
     * @return the calculated shipping charge
     */
    public CurrencyIfc calculateShippingByDollarAmount(AbstractTransactionLineItemIfc[] sendItems)
    {
        // Step 1: add up the price of the items
        // Step 2:check the shippingRate table compare the amount to with the
        // amount ranges defined
        // Step 3:return the corresponding shipping charge
        CurrencyIfc calculatedCharge = DomainGateway.getBaseCurrencyInstance();
        CurrencyIfc total = DomainGateway.getBaseCurrencyInstance();

        // total up the items
        SaleReturnLineItemIfc item = null;
        for (int i = 0; i < sendItems.length; i++)
        {
            item = (SaleReturnLineItemIfc)sendItems[i];
            // Uses the price after discounts, so discounts can move the total into a cheaper price
            // range.
            total = total.add(item.getExtendedDiscountedSellingPrice());
        }

        // create read transaction
        ReadShippingMethodTransaction shippingTransaction = null;
        shippingTransaction = (ReadShippingMethodTransaction)DataTransactionFactory
                .create("persistence_ReadShippingMethodTransaction");

        try
        {
            // If the read fails, the default amount created at the top of the method is returned.
            calculatedCharge = shippingTransaction.readShippingChargeByPriceRange(total);
        }
        catch (DataException e)
        {
            logger.error(Util.throwableToString(e));
        }
        return calculatedCharge;
    }

    /**
     * Reads the ShippingCalculation parameter.
     * 
     * @param pm the parameter manager to read from
     * @return the shipping calculation type, "Weight" if it can't be read
     */
    public String getShippingCalculationType(ParameterManagerIfc pm)
    {
        // This default survives only when the parameter read throws; a value that was read
        // successfully is used even if it matches no known type.
        String type = "Weight"; // make a default of weight
        try
        {
            type = pm.getStringValue("ShippingCalculation");
            // Trimmed so that values padded with spaces still match "Amount" or "FlatRate" in
            // getShippingCharge.
            type = type.trim();
            if (logger.isInfoEnabled())
            {
                logger.info("Parameter read: ShippingCalculation = [" + type + "]");
            }
        }

        // just log the exception if a parameter can't be found
        catch (ParameterException e)
        {
            logger.error("" + Util.throwableToString(e) + "");
        }
        return type;
    }

    /**
     * Called to get the shipping charge by one of three methods depending on the
     * value of parameter ShippingCalculation. The types are: Amount - totals the
     * item amounts and looks up the charge by price range; FlatRate - returns a
     * zero base currency amount; any other value - uses the known weights of
     * the items.
     * 
     * @param shippingCalculation - Value from paramter ShippingCalculation
     * @param lineItems
     * @return the shipping charge
     */
    public CurrencyIfc getShippingCharge(String shippingCalculation, AbstractTransactionLineItemIfc[] lineItems)
    {
        CurrencyIfc shippingCharge = null;
        // The comparison is case-sensitive. Any value other than "Amount" or "FlatRate", including
        // "Weight", falls through to the weight calculation.
        if (shippingCalculation.equals("Amount"))
        {
            shippingCharge = calculateShippingByDollarAmount(lineItems);
        }
        else
        {
            if (shippingCalculation.compareTo("FlatRate") == 0)
            {
                // A flat rate charges nothing on the send itself.
                shippingCharge = DomainGateway.getBaseCurrencyInstance();
            }
            else
            {
                shippingCharge = calculateShippingByWeight(lineItems);
            }
        }
        return shippingCharge;
    }

    /**
     * Verify if the item is eligible for send
     * 
     * @param item The sale/return item in question
     * @return True if the item is eligible for send
     * @see oracle.retail.stores.pos.appmanager.send.SendManagerIfc#checkValidSendItem(oracle.retail.stores.domain.lineitem.SaleReturnLineItemIfc)
     */
    public boolean checkValidSendItem(SaleReturnLineItemIfc item)
    {
        boolean isValid = false;
        ItemService itemService = (ItemService)getCommerceService("ItemService");
        // The item is valid only when the ItemService reports it eligible; this is the same check
        // validateItemsForSend applies to every cargo item.
        if (itemService.isEligibleForSend(item) == true)
        {
            isValid = true;
        }

        return isValid;
    }

}
