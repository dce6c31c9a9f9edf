/*
 * Pairs one session with the producer made on it for a single queue, so messages are built by that
 * session and sent by that producer; JMSBroker.getQueueSender creates the pair.
 */
package oracle.retail.stores.foundation.comm.jms;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

//--------------------------------------------------------------------------
/**
    Sends messages to one queue through its own session.
**/
//--------------------------------------------------------------------------
public class JMSQueueSender
{
    /**
     * Kept because JMS messages are created by a session; createObjectMessage needs the one that
     * owns producer.
     */
    protected Session session;
    protected MessageProducer producer;

    public JMSQueueSender(Session session, MessageProducer producer)
    {
        this.session = session;
        this.producer = producer;
    }

    /** @param mode javax.jms.DeliveryMode.PERSISTENT or NON_PERSISTENT */
    public void setDeliveryMode(int mode) throws JMSException
    {
        // Applies to every later send through this producer, not to messages already sent.
        producer.setDeliveryMode(mode);
    }

    /** @param millis time to live of each message sent; 0 is unlimited */
    public void setTimeToLive(long millis) throws JMSException
    {
        producer.setTimeToLive(millis);
    }

    public ObjectMessage createObjectMessage(Serializable item) throws JMSException
    {
        return session.createObjectMessage(item);
    }

    public void send(Message message) throws JMSException
    {
        // Sends with the producer's current delivery mode and time to live.
        producer.send(message);
    }
}
