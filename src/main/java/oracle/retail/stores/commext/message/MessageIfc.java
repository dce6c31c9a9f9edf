/*
 * Supplies the raw data a formatter turns into a connector request.
 */
package oracle.retail.stores.commext.message;

/**
 * A message handed to a connector; its data is formatted into the connector's request.
 */
public interface MessageIfc
{
    Object getMessageData();
}
