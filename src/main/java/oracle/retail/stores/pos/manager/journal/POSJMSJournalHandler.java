package oracle.retail.stores.pos.manager.journal;

import java.io.Serializable;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import oracle.retail.stores.foundation.comm.jms.JMSBroker;
import oracle.retail.stores.foundation.comm.jms.JMSQueueSender;
import oracle.retail.stores.foundation.manager.ifc.journal.JMSJournalHandlerIfc;

import org.apache.log4j.Logger;

//--------------------------------------------------------------------------
/**
 * This class is used to handle e-journal request on the POS side by sending it
 * to a JMS queue.
 **/
// ----------------------------------------------------------------------------
public class POSJMSJournalHandler implements JMSJournalHandlerIfc
{

	//----------------------------------------------------------------------------
	/**
	 *      Class Constants
	 **/
	//----------------------------------------------------------------------------
	private static final Logger logger = Logger.getLogger(POSJMSJournalHandler.class);

	/**
	 * Revision number
	 **/
	public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";
	/**
	 * 60 * 60 * 1000 = 3,600,000 ms. With the default of 168 hours, the time to live is 168 *
	 * 3,600,000 = 604,800,000 ms, which is seven days.
	 */
	protected static final long MILLISECONDS_PER_HOUR = 60 * 60 * 1000;

	protected JMSQueueSender sender = null;
	protected String jmsSenderQueuePrefix = "queue/";
	/**
	 * Read only in initialize(). Changing it after a sender exists has no effect until
	 * initialize() runs again.
	 */
	protected int hoursToPersist = 168;
	protected String queueName = "EJournal";

	//---------------------------------------------------------------------
	public void initialize()
	{
		try
		{
			String queueName = getQueueName();
			/*
			 *  Get the queue sender from the JMS broker
			 */
			Object senderObj = JMSBroker.getInstance().getQueueSender(queueName);
			if (senderObj instanceof JMSQueueSender)
			{
				// valid queue sender, nothing to report
			}
			else
			{
				logger.error("POSJMSJournalHandler.initialize(): Invalid Queue Sender " + senderObj + ".");
				if (senderObj != null)
				{
					logger.error("POSJMSJournalHandler.initialize(): Invalid Queue Sender Class "
							+ senderObj.getClass().toString() + ".");
				}
			}
			// A non-null object of the wrong type throws ClassCastException here. A null object
			// causes a NullPointerException on the next line. Both are caught below, so sender is
			// left null in either case.
			sender = (JMSQueueSender) senderObj;

			/*
			 *  set the message delivery mode to persistent
			 */
			sender.setDeliveryMode(DeliveryMode.PERSISTENT);
			/*
			 * set the amount of time it takes for the message to
			 * expire, from the configured hours to persist.
			 */
			sender.setTimeToLive(hoursToPersist * MILLISECONDS_PER_HOUR);

		}
		catch (JMSException e)
		{
			logger.error("POSJMSJournalHandler.initialize() JMSException", e);
		}
		catch (Exception e)
		{
			logger.error("POSJMSJournalHandler.initialize() Exception", e);
		}
	}// end of initialize()

	/*
	 * Lazily initialize and return the sender for each invocation after
	 * startup.
	 */
	protected JMSQueueSender getSender()
	{
		// Runs initialize() again on every call while sender is null, so a broker that was
		// unavailable at startup can still be picked up later.
		if (sender == null)
		{
			initialize();
		}
		return sender;
	}//end of getSender()

	//---------------------------------------------------------------------
	/**
	 *  Adds an entry to the Journal
	 *  @param item the serializable entry to send
	 **/
	//---------------------------------------------------------------------
	public void addEntry(Serializable item) throws JMSException
	{
		try
		{
			logger.info(" Ejournal Entry being sent from Store Server is "+item);
			// Create a message, fill it, and send it
			JMSQueueSender queueSender = getSender();
			// With no sender the entry is dropped without any exception; only the info log above
			// records it.
			if (queueSender != null)
			{
				ObjectMessage msg = queueSender.createObjectMessage(item);
				queueSender.send(msg);
			}
		}
		catch (Exception ex)
		{
			logger.error("Exception occured when sending message to JMS queue", ex);
			// JMSExceptions are rethrown unchanged. Any other exception is wrapped with the
			// original as its linked exception, so callers only ever see JMSException.
			if (ex instanceof JMSException)
			{
				throw (JMSException) ex;

			}
			else
			{
				logger.error("POSJMSJournalHandler.addEntry() Exception", ex);
				JMSException je = new JMSException("Caught unknow exception in POSJMSJournalHandler.addEntry(); "
						+ "get linkedExeption for details.");
				je.setLinkedException(ex);
				throw je;
			}
		}
		catch (Throwable errors)
		{
			// Errors are caught here too. The new JMSException carries only the error's text,
			// because no linked exception is set.
			logger.error("Unknown error occured when sending message to JMS queue", errors);
			logger.error("POSJMSJournalHandler.addEntry() Error: " + errors.toString() + ".");
			logger.error(errors);
			JMSException je = new JMSException("Caught unknown error in POSJMSJournalHandler.addEntry(); "
					+ errors.toString());
			throw je;
		}
	}//end of addEntry()

	/**
	 * setJmsSenderQueuePrefix method
	 * 
	 * @param senderQueuePrefix set the prefix for the JMS sender queue.
	 * Default is "queue/"
	 **/
	//-----------------------------------------------------------------------
	public void setJmsSenderQueuePrefix(String senderQueuePrefix)
	{
		jmsSenderQueuePrefix = senderQueuePrefix;
	} //end of setJmsSenderQueuePrefix()
	
	/**
	 * Multiplied by a long constant in initialize(), so large hour values do not overflow int
	 * arithmetic.
	 */
	public int getHoursToPersist() {
		return hoursToPersist;
	}

	public void setHoursToPersist(int hoursToPersist) {
		this.hoursToPersist = hoursToPersist;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

}//end of class POSJMSJournalHandler
