package oracle.retail.stores.commext.message;

/**
 * The answer a connector gives to a message.
 */
public interface MessageResponseIfc
{
}
