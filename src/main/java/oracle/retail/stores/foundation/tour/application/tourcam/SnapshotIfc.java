/*
 * Snapshots are Serializable themselves, so a saved snapshot can be written out and restored from
 * later; saveObject comes before restoreObject.
 */
package oracle.retail.stores.foundation.tour.application.tourcam;

import java.io.Serializable;

/**
 * A saved copy of an object that can be restored later.
 */
public interface SnapshotIfc extends Serializable
{
    public void saveObject(Object obj);

    public Object restoreObject() throws ObjectRestoreException;
}
