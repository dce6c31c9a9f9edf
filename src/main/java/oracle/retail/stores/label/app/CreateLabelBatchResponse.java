/*
 * Serializable bean holding one string, the service's returned value, in the field _return with
 * matching get_return and set_return accessors.
 */
package oracle.retail.stores.label.app;

import java.io.Serializable;

/**
 * Response bean of the label web service: what the batch creation returned.
 */
public class CreateLabelBatchResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String _return;

    public String get_return()
    {
        return _return;
    }

    public void set_return(String value)
    {
        _return = value;
    }
}
