package oracle.retail.stores.pos.formatter;

import java.io.Serializable;

import oracle.retail.stores.commext.connector.webservice.WebServiceResponse;
import oracle.retail.stores.commext.message.MessageException;
import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.message.MessageResponse;
import oracle.retail.stores.commext.message.MessageResponseIfc;
import oracle.retail.stores.commext.message.formatter.AxisFormatter;
import oracle.retail.stores.label.app.CreateLabelBatch;
import oracle.retail.stores.label.app.CreateLabelBatchResponse;

/**
 * LATRequestTicketFormatter
 */
public class LATRequestTicketFormatter extends AxisFormatter
{
    /**
     * Returns the web service request built from a CreateLabelBatch Axis bean
     * 
     * @param message The Message as an input parameter to the web service
     * @return The web service request wrapping a CreateLabelBatch Axis bean
     * @throws MessageException
     */
    @Override
    public Serializable formatConnectorMessage(MessageIfc message) throws MessageException
    {
        LATRequestTicketBean latRequest = null;
        if (message.getMessageData() != null)
        {
            // The message data must be an LATRequestTicketBean; any other type fails this cast
            // with a ClassCastException.
            latRequest = (LATRequestTicketBean)message.getMessageData();
        }
        // The response class tells the Axis call what type to read the reply into;
        // translateConnectorResponse casts its output back to this same type.
        return(getWebserviceRequest(create(latRequest), CreateLabelBatchResponse.class));
    }
    
    /**
     * Translates the response and returns a MessageResponseIfc
     * 
     * @param response The response
     * @return The MessageResponseIfc that is returned based on the successful call
     */
    @Override
    public MessageResponseIfc translateConnectorResponse(Serializable response) throws MessageException
    {
        WebServiceResponse res = (WebServiceResponse)response;
        // The output must be the CreateLabelBatchResponse requested above, and its get_return
        // value becomes the payload of the message response.
        return(new MessageResponse(((CreateLabelBatchResponse)res.getOutput()).get_return()));
    }
    
    /**
     * Copies item number, store ID, locale and user ID onto a new Axis request bean.
     */
    private CreateLabelBatch create(LATRequestTicketBean bean)
    {
        CreateLabelBatch labelBatch = new CreateLabelBatch();
        labelBatch.setItemNumber(bean.getItemNumber());
        labelBatch.setStoreId(bean.getStoreId());
        labelBatch.setLocale(bean.getLocale());
        labelBatch.setUserID(bean.getUserID());
        return(labelBatch);
    }

}
