/*
 * Two constructors set the code: the int form takes any code with an empty ID list, and the list
 * form always sets code 2; the send label is attached afterwards through its setter.
 */
package oracle.retail.stores.pos.appmanager.send;

import java.util.Collections;
import java.util.List;

/**
 * Why items cannot go into a send. Codes: 1 = the maximum number of packages is reached,
 * 2 = items are not eligible (see getInvalidItemIDs), 3 = items come from more than one send,
 * 4 = an item is already in a send (see getSendLabelIndex).
 */
public class SendException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    private final List invalidItemIDs;

    /**
     * Not final and not set by either constructor, so it stays null until setSendLabelIndex is
     * called.
     */
    private String sendLabelIndex;

    public SendException(int errorCode)
    {
        super("Send error " + errorCode);
        this.errorCode = errorCode;
        // Collections.EMPTY_LIST is immutable, so callers get a non-null list they cannot add to.
        this.invalidItemIDs = Collections.EMPTY_LIST;
    }

    public SendException(List invalidItemIDs, String message)
    {
        super(message);
        this.errorCode = 2;
        this.invalidItemIDs = invalidItemIDs;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    /** The IDs of the items that are not eligible for send. */
    public List getInvalidItemIDs()
    {
        return invalidItemIDs;
    }

    /** The send label of the item that is already in a send. */
    public String getSendLabelIndex()
    {
        return sendLabelIndex;
    }

    public void setSendLabelIndex(String sendLabelIndex)
    {
        this.sendLabelIndex = sendLabelIndex;
    }
}
