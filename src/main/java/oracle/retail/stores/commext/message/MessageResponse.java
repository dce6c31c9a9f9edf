/*
 * Holds the connector's response data unchanged; it is set once in the constructor and may be any
 * object, null included.
 */
package oracle.retail.stores.commext.message;

import java.io.Serializable;

/**
 * A message response carrying the data the connector returned.
 */
public class MessageResponse implements MessageResponseIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private final Object responseData;

    public MessageResponse(Object responseData)
    {
        this.responseData = responseData;
    }

    public Object getResponseData()
    {
        return responseData;
    }
}
