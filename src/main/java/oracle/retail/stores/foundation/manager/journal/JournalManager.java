/*
 * Runs each journal call as one pass: build a JournalEntry with store, workstation and business
 * day looked up at that moment, format it, hand it to the handler, and log any failure instead of
 * throwing. initialize must run first; it points JMSBroker at the configured URL, then loads and
 * initializes the formatter and handler classes by name. shutdown closes the process-wide broker
 * connection, which every JMSBroker user shares.
 */
package oracle.retail.stores.foundation.manager.journal;

import javax.jms.JMSException;

import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.arts.DataTransactionFactory;
import oracle.retail.stores.domain.arts.FinancialTotalsDataTransaction;
import oracle.retail.stores.domain.store.StoreIfc;
import oracle.retail.stores.domain.store.WorkstationIfc;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.comm.jms.JMSBroker;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.manager.ifc.JournalManagerIfc;
import oracle.retail.stores.foundation.manager.ifc.journal.JMSJournalHandlerIfc;
import oracle.retail.stores.foundation.manager.ifc.journal.JournalFormatterIfc;
import oracle.retail.stores.foundation.manager.ifc.journal.JournalableIfc;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.tour.manager.Manager;

//--------------------------------------------------------------------------
/**
    Journals texts: each becomes an entry that the formatter of the settings
    turns into XML and the handler of the settings delivers. The store and
    workstation are the StoreID and WorkstationID of the "application"
    properties; the business day is that of their register in the store
    database.
**/
//--------------------------------------------------------------------------
public class JournalManager extends Manager implements JournalManagerIfc
{
    /**
     * Used when the settings name no other class; either class needs an accessible no-argument
     * constructor for the reflective creation below.
     */
    public static final String DEFAULT_FORMATTER = "oracle.retail.stores.pos.manager.journal.POSJournalFormatter";

    public static final String DEFAULT_HANDLER = "oracle.retail.stores.pos.manager.journal.POSJMSJournalHandler";

    protected JournalFormatterIfc formatter;

    protected JMSJournalHandlerIfc handler;

    /**
     * Creates the formatter and the handler named by the settings "formatter" and "handler",
     * after pointing the JMS broker at the setting "brokerURL".
     */
    @Override
    public void initialize() throws Exception
    {
        // Must precede handler.initialize(), which connects to its queue, because JMSBroker reads
        // the URL only when its connection is first opened.
        JMSBroker.setBrokerURL(getProperty("brokerURL", JMSBroker.DEFAULT_BROKER_URL));
        formatter = (JournalFormatterIfc) Class.forName(getProperty("formatter", DEFAULT_FORMATTER))
                .getDeclaredConstructor().newInstance();
        // Each object is initialized right after creation; a failure in either escapes initialize,
        // and a formatter failure leaves handler unset.
        formatter.initialize();
        handler = (JMSJournalHandlerIfc) Class.forName(getProperty("handler", DEFAULT_HANDLER))
                .getDeclaredConstructor().newInstance();
        handler.initialize();
    }

    public void journal(String text)
    {
        journal(JournalableIfc.ENTRY_TYPE_NONTRANSACTION, null, null, text);
    }

    public void journal(String employeeID, String transactionID, String text)
    {
        journal(JournalableIfc.ENTRY_TYPE_TRANSACTION, employeeID, transactionID, text);
    }

    /**
     * Makes the entry, formats it and hands it to the handler; a failure is logged, as the
     * journal must not stop the sale.
     */
    protected void journal(int entryType, String employeeID, String transactionID, String text)
    {
        try
        {
            // Evaluated inside out: the business day is read from the database on every call, then
            // the entry is formatted and the text added; a failure in any step skips the later
            // ones.
            handler.addEntry(formatter.formatJournal(new JournalEntry(entryType, employeeID, transactionID,
                    getStoreID(), getWorkstationID(), getBusinessDay(), text)));
        }
        catch (Exception e)
        {
            // Catches every Exception, so a DataException from the business day read, a formatting
            // error or a JMSException all end here; the text is logged with the stack trace and
            // the entry is dropped.
            logger.error("Could not journal: " + text, e);
        }
    }

    /**
     * Reads the business day of the register named by the store and workstation.
     */
    protected EYSDate getBusinessDay() throws DataException
    {
        // Builds a workstation carrying both IDs, with the store attached, as the key for the
        // register status read.
        StoreIfc store = DomainGateway.getFactory().getStoreInstance();
        store.setStoreID(getStoreID());
        WorkstationIfc workstation = DomainGateway.getFactory().getWorkstationInstance();
        workstation.setWorkstationID(getWorkstationID());
        workstation.setStore(store);
        // The persistence transaction is created by name on every call; the register's business
        // date is returned as is.
        return ((FinancialTotalsDataTransaction)DataTransactionFactory.create("persistence_FinancialTotalsDataTransaction"))
                .readRegisterStatus(workstation).getBusinessDate();
    }

    protected String getStoreID()
    {
        // null when the application properties lack StoreID; the entry then carries null.
        return Gateway.getProperty("application", "StoreID", null);
    }

    protected String getWorkstationID()
    {
        return Gateway.getProperty("application", "WorkstationID", null);
    }

    /**
     * Closes the connection to the broker.
     */
    @Override
    public void shutdown()
    {
        try
        {
            // Static close drops the shared JMSBroker instance too, so any later sender in this
            // process opens a new connection.
            JMSBroker.close();
        }
        catch (JMSException e)
        {
            logger.error("Could not close the JMS connection", e);
        }
    }
}
