/*
 * Subclasses implement both halves of a web service exchange: formatConnectorMessage builds the
 * outgoing request from a message, and translateConnectorResponse turns the reply back into a
 * MessageResponseIfc.
 */
package oracle.retail.stores.commext.message.formatter;

import java.io.Serializable;

import oracle.retail.stores.commext.connector.webservice.WebServiceRequest;
import oracle.retail.stores.commext.message.MessageException;
import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.message.MessageResponseIfc;

/**
 * Base of the formatters that turn messages into web service requests and web service
 * replies back into message responses.
 */
public abstract class AxisFormatter
{
    public abstract Serializable formatConnectorMessage(MessageIfc message) throws MessageException;

    public abstract MessageResponseIfc translateConnectorResponse(Serializable response) throws MessageException;

    /**
     * Builds the web service request for a request bean, to be answered with an object of
     * responseClass.
     */
    protected Serializable getWebserviceRequest(Serializable request, Class<?> responseClass)
    {
        // The result is typed Serializable, so a subclass can return it directly from
        // formatConnectorMessage.
        return new WebServiceRequest(request, responseClass);
    }
}
