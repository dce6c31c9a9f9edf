/*
 * Pairs a request bean with the class its reply should be read into; getWebserviceRequest in
 * AxisFormatter builds it, and both fields are fixed at construction.
 */
package oracle.retail.stores.commext.connector.webservice;

import java.io.Serializable;

/**
 * A web service call to make: the request bean and the class to read the reply into.
 */
public class WebServiceRequest implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Serializable request;

    private final Class<?> responseClass;

    public WebServiceRequest(Serializable request, Class<?> responseClass)
    {
        this.request = request;
        this.responseClass = responseClass;
    }

    public Serializable getRequest()
    {
        return request;
    }

    public Class<?> getResponseClass()
    {
        return responseClass;
    }
}
