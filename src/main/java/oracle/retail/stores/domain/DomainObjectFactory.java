/*
 * Central place where domain objects are created, mostly returned through their interface types.
 * Every method builds a fresh object with its no-argument constructor, so the factory itself keeps
 * no state and callers never share an instance. DomainGateway holds the one factory of the
 * process.
 */
package oracle.retail.stores.domain;

import oracle.retail.stores.domain.customer.Customer;
import oracle.retail.stores.domain.customer.CustomerIfc;
import oracle.retail.stores.domain.financial.StoreSafe;
import oracle.retail.stores.domain.financial.StoreSafeIfc;
import oracle.retail.stores.domain.store.Store;
import oracle.retail.stores.domain.store.StoreIfc;
import oracle.retail.stores.domain.store.Workstation;
import oracle.retail.stores.domain.store.WorkstationIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.transaction.SearchCriteria;
import oracle.retail.stores.domain.transaction.SearchCriteriaIfc;
import oracle.retail.stores.domain.transaction.TransactionID;
import oracle.retail.stores.domain.transaction.TransactionIDIfc;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.utility.Address;
import oracle.retail.stores.domain.utility.AddressIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.domain.utility.EYSTime;
import oracle.retail.stores.domain.utility.InstantCredit;
import oracle.retail.stores.domain.utility.InstantCreditIfc;

/**
 * Creates new domain objects; each call returns a new instance.
 */
public class DomainObjectFactory
{
    public TransactionIDIfc getTransactionIDInstance()
    {
        // The ID comes back empty; RingUpSale instead builds a TransactionID directly from store,
        // workstation and sequence number.
        return new TransactionID();
    }

    public CustomerIfc getCustomerInstance()
    {
        return new Customer();
    }

    public AddressIfc getAddressInstance()
    {
        return new Address();
    }

    public InstantCreditIfc getInstantCreditInstance()
    {
        return new InstantCredit();
    }

    /** @return the current date and time */
    public EYSDate getEYSDateInstance()
    {
        return new EYSDate();
    }

    /** @return the current time of day */
    public EYSTime getEYSTimeInstance()
    {
        return new EYSTime();
    }

    public SearchCriteriaIfc getSearchCriteriaInstance()
    {
        // The criteria come back empty; callers fill in only what they search on, as RingUpSale
        // sets just the item ID before the PLU lookup.
        return new SearchCriteria();
    }

    public StoreIfc getStoreInstance()
    {
        return new Store();
    }

    public WorkstationIfc getWorkstationInstance()
    {
        return new Workstation();
    }

    /** @return a new sale/return transaction */
    public TransactionIfc getTransactionInstance()
    {
        // Declared as TransactionIfc, but the object is always a SaleReturnTransaction; callers
        // needing the sale methods must cast.
        return new SaleReturnTransaction();
    }

    public StoreSafeIfc getStoreSafeInstance()
    {
        return new StoreSafe();
    }
}
