/*
 * Tests both directions of LATRequestTicketFormatter. A LATRequestTicketBean is formatted into a
 * WebServiceRequest that wraps a CreateLabelBatch built from the ticket's fields. A
 * CreateLabelBatchResponse wrapped in a WebServiceResponse is translated into a MessageResponse
 * that carries the reply's text.
 */
package oracle.retail.stores.pos.formatter;

import static org.junit.Assert.assertEquals;

import oracle.retail.stores.commext.connector.webservice.WebServiceRequest;
import oracle.retail.stores.commext.connector.webservice.WebServiceResponse;
import oracle.retail.stores.commext.message.MessageResponse;
import oracle.retail.stores.label.app.CreateLabelBatch;
import oracle.retail.stores.label.app.CreateLabelBatchResponse;

import org.junit.Test;

/**
 * The label request and its reply through LATRequestTicketFormatter.
 */
public class LATRequestTicketFormatterTest
{
    private final LATRequestTicketFormatter formatter = new LATRequestTicketFormatter();

    @Test
    public void formatsTheTicketIntoACreateLabelBatchRequest() throws Exception
    {
        LATRequestTicketBean ticket = new LATRequestTicketBean();
        ticket.setItemNumber("1234");
        ticket.setStoreId("04241");
        ticket.setLocale("en_US");
        ticket.setUserID("pos");
        // The formatter reads the ticket from the message it is given; here that message is a
        // lambda that returns the ticket.
        WebServiceRequest request = (WebServiceRequest)formatter.formatConnectorMessage(() -> ticket);
        CreateLabelBatch batch = (CreateLabelBatch)request.getRequest();
        // The four fields are joined with spaces, so one assertion shows whether each one was
        // copied unchanged.
        assertEquals("1234 04241 en_US pos",
                batch.getItemNumber() + " " + batch.getStoreId() + " " + batch.getLocale() + " " + batch.getUserID());
        // The request also names the class the web service reply is to be read into.
        assertEquals(CreateLabelBatchResponse.class, request.getResponseClass());
    }

    @Test
    public void translatesTheReplyIntoAMessageResponse() throws Exception
    {
        CreateLabelBatchResponse reply = new CreateLabelBatchResponse();
        reply.set_return("batch 17");
        // The reply's _return text is expected to come back unchanged as the response data.
        MessageResponse response = (MessageResponse)formatter.translateConnectorResponse(new WebServiceResponse(reply));
        assertEquals("batch 17", response.getResponseData());
    }
}
