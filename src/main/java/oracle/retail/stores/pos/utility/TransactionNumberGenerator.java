package oracle.retail.stores.pos.utility;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.foundation.tour.ifc.BusIfc;

import org.apache.log4j.Logger;

/**
 * Class to generate sequence numbers starting with 1000 and incrementing by 1,
 * keeping the last number in transnum.dat.
 * 
  
 */
public class TransactionNumberGenerator
{
	/**
	 * Class logger
	 */
	protected static Logger logger = Logger.getLogger(TransactionNumberGenerator.class);

	/**
	 * revision number
	 */
	public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

	/**
	 * Returns the next number in a sequence starting with 1000
	 * and incrementing by 1.
	 * 
	 * @param bus - not used
	 * @return long - Next number in the sequence
	 * @exception DataException
	 */
	public static long getNextSequenceNumber(BusIfc bus) throws DataException
	{
		// Returned and stored when transnum.dat is missing, so the sequence starts at 1000; an
		// unreadable transnum.dat throws instead.
		long sequenceNumber = 1000;

		try
		{
			// transnum.dat is resolved against the working directory, so each working directory
			// keeps its own sequence.
			FileInputStream fis = new FileInputStream("transnum.dat");
			try
			{
				DataInputStream dis = new DataInputStream(fis);

				sequenceNumber = dis.readLong() + 1;
			}
			finally
			{
				// The stream is closed before the delete. The file is deleted and then rewritten,
				// and a failed write below throws.
				fis.close();
			}

			File file = new File("transnum.dat");
			file.delete();
		}
		catch (FileNotFoundException fnfe)
		{
			logger.error(
						"TransactionNumberGenerator.getNextSequenceNumber(); transnum.dat not found for input.");
		}
		catch (IOException ioe)
		{
			logger.error(
						"TransactionNumberGenerator.getNextSequenceNumber(); error opening transnum.dat for input: "
							    + ioe.getMessage());
			throw new DataException(DataException.CONNECTION_ERROR, "transnum.dat can't be read", ioe);
		}

		try
		{
			FileOutputStream fos = new FileOutputStream("transnum.dat");
			try
			{
				DataOutputStream dos = new DataOutputStream(fos);

				// Stores the number being returned, so the next call returns it plus one.
				dos.writeLong(sequenceNumber);
			}
			finally
			{
				fos.close();
			}
		}
		catch (IOException ioe)
		{
			logger.error(
						"TransactionNumberGenerator.getNextSequenceNumber(); error opening transnum.dat for input: "
							    + ioe.getMessage());
			throw new DataException(DataException.CONNECTION_ERROR, "transnum.dat can't be written", ioe);
		}

		return sequenceNumber;
	}

	/**
	 * This is the the test driver.
	 * 
	 * @param args
	 */
	public static void main(String[] args)
	{
		try
		{
			// The bus argument is never read, so null is accepted.
			long num = getNextSequenceNumber(null);

			System.out.println("TransactionNumberGenerator.Main(): The sequence number is: "
									+ num);
		}
		catch (DataException e)
		{
			System.out.println("TransactionNumberGenerator.Main(): Failed; exception: "
								 + e);
		}
	}
}
