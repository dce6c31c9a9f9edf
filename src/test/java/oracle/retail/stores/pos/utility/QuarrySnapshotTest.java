/*
 * Shows that QuarrySnapshot keeps an object's state from the moment it was taken. Later changes to
 * the source do not reach restored copies, and each restore returns a new, equal instance. An
 * object that cannot be serialized is refused at construction with IllegalStateException.
 */
package oracle.retail.stores.pos.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Date;

import oracle.retail.stores.domain.utility.EYSDate;

import org.junit.Test;

/**
 * A snapshot keeps the object as it was when taken.
 */
public class QuarrySnapshotTest
{
    @Test
    public void restoresEqualSeparateCopies() throws Exception
    {
        EYSDate date = new EYSDate(new Date(1700000000000L));
        EYSDate original = (EYSDate)date.clone();
        QuarrySnapshot snapshot = new QuarrySnapshot(date);
        // Changes the hour whatever its value, so the source always differs from the snapshot.
        date.setHour(date.getHour() == 5 ? 6 : 5);
        Object first = snapshot.restoreObject();
        assertEquals(original, first);
        assertNotSame(first, snapshot.restoreObject());
        assertEquals(first, snapshot.restoreObject());
    }

    @Test(expected = IllegalStateException.class)
    public void refusesObjectsThatCannotBeSerialized()
    {
        new QuarrySnapshot(new Object());
    }
}
