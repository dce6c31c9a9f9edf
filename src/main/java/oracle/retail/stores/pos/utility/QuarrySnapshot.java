package oracle.retail.stores.pos.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.retail.stores.foundation.tour.application.tourcam.ObjectRestoreException;
import oracle.retail.stores.foundation.tour.application.tourcam.SnapshotIfc;

import org.apache.log4j.Logger;

/**
 * Camera snapshot container.
 * 
 */
public class QuarrySnapshot implements SnapshotIfc
{

	/**
	 * revision number
	 */
	public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

	/**
	 * serial version UID
	 */
	static final long serialVersionUID = 2126290865910380346L;

	/**
	 * logger
	 */
	protected static Logger logger = Logger.getLogger(QuarrySnapshot.class);

	/**
	 * array of bytes
	 */
	protected byte[] byteArray;

	/**
	 * Constructor
	 * <P>
	 * 
	 * @param obj -
	 *            Object to save to snapshot
	 */
	public QuarrySnapshot(Object obj)
	{
		saveObject(obj);
	}

	/**
	 * saves object
	 * 
	 * @param obj -
	 *            object to be saved
	 */
	public void saveObject(Object obj)
	{
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			// The object is serialized immediately, so later changes to obj do not reach the
			// snapshot. Every object in its graph must be Serializable.
			byteArray = baos.toByteArray();
			return;
		}
		catch (Exception e)
		{
			logger.error("Unable to create snapshot.");
			logger.error("" + e + "");
		}

		// Reached only when serialization failed, because the success path returns above.
		throw new IllegalStateException("Unable to create snapshot");
	}

	/**
	 * Restores the object from byte array
	 * 
	 * @return object
	 * @exception ObjectRestoreException
	 */
	public Object restoreObject() throws ObjectRestoreException
	{
		Object obj = null;

		if (byteArray == null)
		{
			throw new ObjectRestoreException("No object saved in snapshot.");
		}
		else
		{
			try
			{
				ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
				ObjectInputStream ois = new ObjectInputStream(bais);
				// Each restore deserializes a new copy, so callers never share the restored
				// object.
				obj = ois.readObject();
			}
			catch (Exception e)
			{
				// The cause is not attached; only the log in saveObject records failures.
				throw new ObjectRestoreException("Unable to restore the snapshot.");
			}
		}

		return (obj);
	}

	/**
	 * Returns string representation of this object.
	 * 
	 * @return String representation of object
	 */
	public String toString()
	{
		// result string
		String strResult = "Class:  QuarrySnapshot (Revision " + getRevisionNumber() + ")" + hashCode();

		// pass back result
		return (strResult);
	}

	/**
	 * Retrieves the source-code revision number.
	 * <P>
	 * 
	 * @return String representation of the revision number
	 */
	public String getRevisionNumber()
	{
		return (revisionNumber);
	}

}
