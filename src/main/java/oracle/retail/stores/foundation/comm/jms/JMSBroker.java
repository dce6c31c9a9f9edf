/*
 * Shares one lazily opened ActiveMQ connection for the whole process through a class-wide
 * singleton. Callers set the URL, get the instance and ask it for queue senders; the first request
 * opens and starts the connection with whatever URL is set at that moment. close() ends the
 * connection and drops the instance, so a later getInstance begins again from scratch.
 */
package oracle.retail.stores.foundation.comm.jms;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;

//--------------------------------------------------------------------------
/**
    The one connection of this process to the message broker. The broker URL
    is set before the first sender is asked for; the default URL starts an
    embedded broker in this process.
**/
//--------------------------------------------------------------------------
public class JMSBroker
{
    /** embedded broker that keeps its messages in memory */
    public static final String DEFAULT_BROKER_URL = "vm://localhost?broker.persistent=false&broker.useJmx=false";

    protected static JMSBroker instance = null;

    /**
     * Read only when a connection is opened, so changing it after the first sender has no effect
     * until close() and a fresh instance.
     */
    protected static String brokerURL = DEFAULT_BROKER_URL;

    protected Connection connection = null;

    public static synchronized JMSBroker getInstance()
    {
        if (instance == null)
        {
            instance = new JMSBroker();
        }
        return instance;
    }

    /** sets the URL that the next connection uses */
    public static synchronized void setBrokerURL(String url)
    {
        brokerURL = url;
    }

    /**
     * Returns a sender to the named queue, connecting to the broker first if needed.
     */
    public synchronized JMSQueueSender getQueueSender(String queueName) throws JMSException
    {
        if (connection == null)
        {
            connection = new ActiveMQConnectionFactory(brokerURL).createConnection();
            connection.start();
        }
        // Each sender gets its own non-transacted, auto-acknowledge session on the shared
        // connection; closing the connection closes these sessions with it.
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        return new JMSQueueSender(session, session.createProducer(session.createQueue(queueName)));
    }

    /**
     * Closes the connection and its senders; the next getInstance() starts afresh.
     */
    public static synchronized void close() throws JMSException
    {
        if (instance != null && instance.connection != null)
        {
            instance.connection.close();
        }
        // Cleared even when no connection was ever opened, so the next getInstance builds a new
        // object that reads brokerURL again.
        instance = null;
    }
}
