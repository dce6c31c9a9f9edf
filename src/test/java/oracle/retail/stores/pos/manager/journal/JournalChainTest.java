/*
 * Follows journal entries through two stages. The first is POSJournalFormatter's ejournal XML for
 * a single entry. The second is the full path from journaling calls in a running store to
 * persistent ObjectMessages on the EJournal JMS queue. The parse helper flattens an ejournalEntry
 * document into a map of child tag to text, plus the schema location. Both tests compare against
 * that map.
 */
package oracle.retail.stores.pos.manager.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.retail.stores.domain.customer.Customer;
import oracle.retail.stores.domain.employee.Employee;
import oracle.retail.stores.domain.transaction.SaleReturnTransaction;
import oracle.retail.stores.domain.transaction.TransactionID;
import oracle.retail.stores.domain.utility.EYSDate;
import oracle.retail.stores.foundation.manager.ifc.journal.JournalableIfc;
import oracle.retail.stores.foundation.manager.journal.JournalEntry;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.Gateway;
import oracle.retail.stores.foundation.utility.xml.XMLUtility;
import oracle.retail.stores.pos.appmanager.send.SendManager;
import oracle.retail.stores.pos.services.modifyitem.ItemCargo;
import oracle.retail.stores.pos.utility.TransactionUtility;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * Journal entries as ejournal XML, and their way through the JournalManager to the EJournal queue.
 */
public class JournalChainTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** @return the text of each child of the ejournalEntry, and "xsd" and "tape" */
    static Map<String, String> parse(String xml) throws Exception
    {
        // The values are read from the children of the root's first child element; "xsd" comes
        // from the root's schema-location attribute.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Map<String, String> values = new HashMap<String, String>();
        values.put("xsd", root.getAttribute("xsi:noNamespaceSchemaLocation"));
        for (Element child : XMLUtility.getChildElements(XMLUtility.getChildElements(root)[0]))
        {
            values.put(child.getTagName(), XMLUtility.getElementText(child));
        }
        return values;
    }

    @Test
    public void formatJournalWritesTheEntryAsEjournalXML() throws Exception
    {
        POSJournalFormatter formatter = new POSJournalFormatter();
        formatter.initialize();
        // The text contains < and &, so the test can check that the tape is wrapped in CDATA and
        // comes back unchanged.
        JournalEntry entry = new JournalEntry(JournalableIfc.ENTRY_TYPE_TRANSACTION, "E1", "042411290157", "04241",
            "129", new EYSDate(java.sql.Date.valueOf("2024-06-03")), "Sale <1> & more");
        String xml = formatter.formatJournal(entry);
        Map<String, String> values = parse(xml);
        // startTime and endTime are both the entry's timestamp, at millisecond precision and
        // without a zone.
        String stamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(entry.getTimestampAs360Date().dateValue());
        assertEquals("ejournal.xsd", values.get("xsd"));
        assertEquals(stamp, values.get("startTime"));
        assertEquals(stamp, values.get("endTime"));
        assertEquals("2024-06-03", values.get("BusinessDayDate"));
        // the ID is longer than the sequence number length (4): its sequence number is journaled
        assertEquals("0157", values.get("SequenceNumber"));
        assertEquals("129", values.get("WorkstationID"));
        assertEquals("04241", values.get("RetailStoreID"));
        assertEquals("transaction", values.get("type"));
        assertEquals("true", values.get("normalCompletion"));
        assertEquals("Sale <1> & more", values.get("tape"));
        assertTrue(xml, xml.contains("<![CDATA[Sale <1> & more]]>"));
    }

    @Test
    public void journaledTextsArriveOnTheEJournalQueue() throws Exception
    {
        // The runtime is started by hand, so the queue's broker runs inside this JVM.
        System.setProperty("DataManager.url", "jdbc:h2:" + tmp.getRoot() + "/store");
        Dispatcher.main(new String[] { "classpath://config/conduit/StoreConduitScript.xml" });
        // With create=false the vm transport connects to the broker the conduit already started in
        // this JVM instead of making a new one.
        Connection connection = new ActiveMQConnectionFactory(
            "vm://localhost?create=false").createConnection();
        try
        {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            javax.jms.MessageConsumer consumer = session.createConsumer(session.createQueue("EJournal"));

            TransactionUtility.journalExternalOrder("EXT-42");
            // receive waits at most 10 seconds; on a timeout it returns null, and the next line
            // then throws.
            ObjectMessage message = (ObjectMessage) consumer.receive(10000);
            assertEquals(DeliveryMode.PERSISTENT, message.getJMSDeliveryMode());
            // The time to live is seven days: 7 x 24 x 60 x 60 x 1000 = 604800000 ms.
            assertEquals(7L * 24 * 60 * 60 * 1000, message.getJMSExpiration() - message.getJMSTimestamp());
            Map<String, String> values = parse((String) message.getObject());
            assertEquals("nontransaction", values.get("type"));
            // An entry that is not for a transaction carries sequence number 0.
            assertEquals("0", values.get("SequenceNumber"));
            // the store, workstation and business day of the register of the application settings
            assertEquals("04241", values.get("RetailStoreID"));
            assertEquals("129", values.get("WorkstationID"));
            assertEquals("2024-06-03", values.get("BusinessDayDate"));
            assertEquals("External Order Number: EXT-42", values.get("tape"));

            SaleReturnTransaction txn = new SaleReturnTransaction();
            txn.initialize(new TransactionID("04241", "129", 157));
            Employee cashier = new Employee();
            cashier.setEmployeeID("E1");
            txn.setCashier(cashier);
            Customer customer = new Customer();
            customer.setCustomerID("C1");
            ItemCargo cargo = new ItemCargo();
            cargo.setTransaction(txn);
            cargo.setCustomer(customer);
            // Linking the customer journals a transaction entry, which is the second message on
            // the queue.
            new SendManager().linkCustomer(cargo);
            values = parse((String) ((ObjectMessage) consumer.receive(10000)).getObject());
            assertEquals("transaction", values.get("type"));
            // Sequence 157 is journaled padded to four digits.
            assertEquals("0157", values.get("SequenceNumber"));
            assertEquals("Customer Linked: C1", values.get("tape"));
        }
        finally
        {
            // The JMS connection is closed before the Dispatcher, and with it the broker, shuts
            // down.
            connection.close();
            Gateway.getDispatcher().shutdown();
        }
    }
}
