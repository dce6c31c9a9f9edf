/*
 * Final step of journaling: initialize must come before addEntry, the item given is the formatted
 * entry, and delivery failures reach the caller as JMSException.
 */
package oracle.retail.stores.foundation.manager.ifc.journal;

import java.io.Serializable;

import javax.jms.JMSException;

//--------------------------------------------------------------------------
/**
    Delivers formatted journal entries to a JMS queue.
**/
//--------------------------------------------------------------------------
public interface JMSJournalHandlerIfc
{
    /** connects the handler to its queue */
    void initialize();

    void addEntry(Serializable item) throws JMSException;
}
