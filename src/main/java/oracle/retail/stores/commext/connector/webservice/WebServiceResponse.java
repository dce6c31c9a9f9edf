/*
 * Wraps the object read from a web service reply; the output is fixed at construction and may be
 * any serializable type.
 */
package oracle.retail.stores.commext.connector.webservice;

import java.io.Serializable;

/**
 * The reply of a web service call: the object read from the response.
 */
public class WebServiceResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Serializable output;

    public WebServiceResponse(Serializable output)
    {
        this.output = output;
    }

    public Serializable getOutput()
    {
        return output;
    }
}
