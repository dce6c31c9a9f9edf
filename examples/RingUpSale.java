// Rings up a sale of two starting items through the application's own classes and saves it.
// Run from the project root after `mvn -B package`:
//   java -cp "target/pos-1.0.0.jar:target/lib/*" examples/RingUpSale.java
import java.math.BigDecimal;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.PLUTransaction;
import oracle.retail.stores.domain.arts.TransactionWriteDataTransaction;
import oracle.retail.stores.domain.financial.RegisterIfc;
import oracle.retail.stores.domain.lineitem.SaleReturnLineItem;
import oracle.retail.stores.domain.stock.PLUItemIfc;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.transaction.SearchCriteriaIfc;
import oracle.retail.stores.domain.transaction.TransactionID;
import oracle.retail.stores.domain.transaction.TransactionIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.ifc.ParameterManagerIfc;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.pos.journal.SaleReturnLineItemJournalFormatter;
import oracle.retail.stores.pos.utility.TransactionUtility;
import oracle.retail.stores.pos.utility.performancetestharness.PTHRegisterLookup;

public class RingUpSale
{
    public static void main(String[] args) throws Exception
    {
        // Loads the conduit script before any step below asks Gateway.getDispatcher() for a
        // manager, so it must stay first.
        Dispatcher.main(new String[] {"classpath://config/conduit/StoreConduitScript.xml"});
        ParameterManagerIfc parameters = (ParameterManagerIfc)Gateway.getDispatcher().getManager("ParameterManager");
        RegisterIfc register = PTHRegisterLookup.lookUpRegister("04241", "129");

        SaleReturnTransaction sale = new SaleReturnTransaction();
        // The new sequence number is one past the register's last, so a last number of 41 gives
        // 42; the store and workstation IDs repeat those given to the lookup.
        sale.initialize(new TransactionID("04241", "129", register.getLastTransactionSequenceNumber() + 1));
        sale.setBusinessDay(register.getBusinessDate());
        sale.setWorkstation(register.getWorkstation());
        // Business day, workstation and till all come from the same register that is later passed
        // to saveTransaction.
        sale.setTillID(register.getCurrentTill().getTillID());
        sale.setTimestampBegin(new EYSDate());
        sale.setTransactionType(1);

        for (String itemID : new String[] {"1001", "1002"})
        {
            SearchCriteriaIfc inquiry = DomainGateway.getFactory().getSearchCriteriaInstance();
            inquiry.setItemID(itemID);
            // Each item is read by ID through a PLUTransaction made by DataTransactionFactory;
            // every pass of the loop makes a new criteria object and a new data transaction.
            PLUItemIfc item = ((PLUTransaction)DataTransactionFactory.create("persistence_PLUTransaction")).getPLUItem(inquiry);
            SaleReturnLineItem line = new SaleReturnLineItem(item, BigDecimal.ONE);
            // Each line carries quantity one and goes through
            // TransactionUtility.processNewSaleLineItem with the sale and the parameter manager
            // before it is added to the sale.
            TransactionUtility.processNewSaleLineItem(sale, line, true, null, null, parameters);
            sale.addLineItem(line);
            SaleReturnLineItemJournalFormatter formatter = new SaleReturnLineItemJournalFormatter();
            formatter.setLineItem(line);
            // The formatter is given the finished line, so the journal text printed reflects it as
            // added to the sale.
            System.out.println(formatter.toJournalString());
        }

        // End time and completed status are set before the save so the stored transaction carries
        // them.
        sale.setTimestampEnd(new EYSDate());
        sale.setTransactionStatus(TransactionIfc.STATUS_COMPLETED);
        ((TransactionWriteDataTransaction)DataTransactionFactory.create("persistence_TransactionWriteDataTransaction"))
                .saveTransaction(sale, null, register.getCurrentTill(), register);
        System.out.println("Saved sale, sequence number " + sale.getTransactionSequenceNumber());
        // Stops the dispatcher started at the top once the sale has been saved.
        Gateway.getDispatcher().shutdown();
    }
}
