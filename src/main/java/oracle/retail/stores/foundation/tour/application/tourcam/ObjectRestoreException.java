/*
 * Message-only checked exception declared by SnapshotIfc.restoreObject; callers of that method
 * must catch or declare it.
 */
package oracle.retail.stores.foundation.tour.application.tourcam;

/**
 * Thrown when a snapshot can't give back the object it saved.
 */
public class ObjectRestoreException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ObjectRestoreException(String message)
    {
        super(message);
    }
}
