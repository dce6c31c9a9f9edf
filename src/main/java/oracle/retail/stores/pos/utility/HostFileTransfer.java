/*
 * Finds a host name in an rmihost.xml file somewhere under the working directory, reads a list of
 * file names from the bundled hostfiletransfer.xml resource, and fetches those files from that
 * host with the system ftp client. The constructor does the whole job: getHostName runs first and
 * uses searchDirectory, then the collected names go to getFilesFromHost. If the resource, the
 * rmihost.xml file or the host name cannot be found, the process exits with status 1.
 */
package oracle.retail.stores.pos.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import oracle.retail.stores.foundation.utility.xml.XMLUtility;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class HostFileTransfer
{
	/**
	 * Revision number
	 */
	public static String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";


	private final static String rootDir = System.getProperty("user.dir");
	
	/**
	 * Static, so the first rmihost.xml path found is shared by every instance, and later searches
	 * return it without scanning again.
	 */
	private static String pathToRmiHost = null;
	
	/**
	 *  Constructor for this utility.
	 */
	public HostFileTransfer()
	{
	   String hostName = getHostName();
	   Vector fileVector = new Vector();
	   try 
	   {
		  InputStream is = getClass().getResourceAsStream("/oracle/retail/stores/pos/utility/hostfiletransfer.xml");
		  if (is == null)
		  {
			System.out.println("hostfiletransfer.xml file not found!");
			System.exit(1);
		  }
		  InputSource source = new InputSource(is); 
		  DOMParser parser = new DOMParser();
		  parser.parse(source);                
		  Document doc = parser.getDocument();
		  Element docElement = doc.getDocumentElement();  
		  Element elements[] = XMLUtility.getChildElements(docElement);
		  for (int i = 0; i < elements.length; i++) 
		  {
			 // Only direct children of the root element named FileName are used, in document
			 // order; other tags are skipped.
			 if (elements[i].getTagName().equals("FileName"))
			 {
			   fileVector.add(XMLUtility.getElementText(elements[i]));
			 }   
		  }
	   }
	   catch (IOException ioe)
	   {
		  ioe.printStackTrace();
	   }
	   catch (SAXException saxe) 
	   {
		  saxe.printStackTrace();
	   }
	   // After an IOException or SAXException this list may be empty or partial, and the transfer
	   // still runs with whatever was collected.
	   Object[] fileNameArray = fileVector.toArray();   
	   getFilesFromHost(hostName, fileNameArray);
	}


	
	private void getFilesFromHost(String hostName, Object[] fileList)
	{
		FileWriter writer = null;
		try 
		{
			// create command script to be used by ftp
			File file = new File("ftpcommands.txt");
			writer = new FileWriter(file);
			writer.write("open " + hostName + "\n");
			writer.write("pos" + "\n");		
			writer.write("PASSWORD_PLACEHOLDER" + "\n");
			for (int i = 0; i < fileList.length; i++)
			{
				writer.write("get " + (String)fileList[i] + "\n");
			}
			// The script must be closed before ftp starts, or ftp could read a partly written
			// file.
			writer.close();		
			Runtime rt = Runtime.getRuntime();
			// The ftp process runs on its own; this method neither waits for it nor checks its
			// exit status.
			rt.exec("ftp -s:ftpcommands.txt");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}		
	}	

	private String getHostName()
	{
		String hostName = null;

		try
		{			
		    String startDir = null;
		    // When started from a bin folder, the search begins one directory up so sibling
		    // folders are covered too.
		    if (rootDir.endsWith("bin"))
		    {           
				startDir = rootDir.substring(0, rootDir.lastIndexOf(File.separator));
			}
			else
			{
				startDir = rootDir;				
			}
			File dir = new File(startDir);
			
			String path = searchDirectory(dir, rootDir);		
			if (path == null)
			{
				System.out.println("rmihost.xml file not found!");
				System.exit(1);							
			}

			
			File file = new File(path);
			BufferedReader in = new BufferedReader(new FileReader(file));
			String line = null;
			while((line = in.readLine()) != null)
			{	
				try
				{
					// For a line containing name="abc" port, offset + 6 skips past name=" and end
					// - 1 drops the closing quote, giving abc; the first line that matches wins.
					int offset = line.indexOf("name=");
					int end = line.indexOf(" ", offset);
					if ((offset > -1) && (end > -1))
					{
						offset += 6;
						end -= 1;
						hostName = line.substring(offset, end);
						break;
					}
				}
				// ignore if sub string not found
				catch(StringIndexOutOfBoundsException e)
				{
				}
			}
			in.close();
		}
		catch (Exception e) 
		{
		  System.err.println(e);
		}
		if (hostName == null)
		{
			System.out.println("host name not found in rmihost.xml!");
			System.exit(1);
		}
		return(hostName);
	}

	private String searchDirectory(File dir, String topLevel) throws InterruptedException
	{
		File[] children = dir.listFiles();        
		// a folder that can't be listed is passed over
		if (children == null)
			return pathToRmiHost;

		for(int i=0;i<children.length;i++)
		{
			// The search is depth-first, so a match inside a subfolder is returned before files
			// listed later in this folder are checked.
			if(children[i].isDirectory())
				searchDirectory(children[i], topLevel);
			
			if (pathToRmiHost != null)
				return pathToRmiHost;
			
			File f = children[i];
			if(f.getPath().toLowerCase().endsWith("rmihost.xml"))
			{
				pathToRmiHost = f.getPath();
				break;
			}
		}
		return pathToRmiHost;
	}

  	/**
	 * Retrieves the string representation of this object.
	 */
	@Override
	public String toString()
	{
		// build result string - print the class and the revision
		// number.
		StringBuffer strResult = new StringBuffer("Class:  ");

		strResult.append(getClass().getName()
			+ " (Revision " + revisionNumber + ")");

		return strResult.toString();
	}

	/**
	 * @return String representing the revision number
	 */
	public String getRevisionNumber()
	{
		return revisionNumber ;
	}

	public static void main(String args[])
	{
		new HostFileTransfer();
	}
}
