package oracle.retail.stores.pos.utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * Utility for converting property/bundle files into test bundles whose values
 * are wrapped in brackets and padded with asterisks.
 * 
 * 
 */
public class MakeTestBundle
{

	/**
	 * Expansion rate applied to every value; main replaces it from the second argument. It is
	 * static, so a new rate affects every later conversion in the same run.
	 */
	public static double fractionbuffer = .3;

	/**
	 * Converts a property line into a test bundle line: the value is wrapped in
	 * brackets and padded with asterisks according to the expansion rate.
	 * 
	 * @param strBuf
	 *            property line
	 * @return the converted line, ending with a newline
	 */
	public static String formatData(String strBuf)
	{

		int equalSymbol = strBuf.indexOf('=');
		// Only the first '=' splits the line, so values may contain '='. A line without '=', or
		// one starting with '=', is copied unchanged apart from the added newline.
		if (equalSymbol > 0)
		{

			String[] arryBuf = new String[2];
			arryBuf[0] = strBuf.substring(0, equalSymbol);// get property key
															// name
			arryBuf[1] = strBuf.substring(equalSymbol + 1, strBuf.length()); // get
																				// property
																				// value

			// pad the value with asterisks to simulate text expansion
			StringBuffer value = new StringBuffer(arryBuf[1]);
			StringBuffer strTemp = new StringBuffer("");

			// Padding is (length * rate) truncated, minus one. For example, a 10-character value
			// at 0.3 gives 3 - 1 = 2 asterisks. A 3-character value gives 0 - 1 = -1, so the loop
			// adds none.
			int j = (int) (value.length() * fractionbuffer) - 1;

			for (int i = 0; i < j; i++)
			{
				strTemp.append("*");
			}
			value.insert(value.length(), strTemp);
			value.append("]");

			StringBuffer key = new StringBuffer(arryBuf[0]);
			key.append("=[" + value);
			strBuf = key.toString();
		}

		// Every output line ends in "\n", whatever line ending the input file used.
		strBuf = strBuf + "\n";
		return strBuf;
	}

	/**
	 * Converts property files found under dirPath to a bundle the locale.
	 * 
	 * @param dirPath
	 *            path where property files are located.
	 * @param locale
	 *            the locale
	 */
	public static void convertAllFiles(String dirPath, String locale)
	{

		String curDir = System.getProperty("user.dir");
		File dir = new File(dirPath);

		FilenameFilter filter = new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				return name.endsWith(".properties");
			}
		};

		// File.list returns null when dirPath is not a readable directory; main checks isDirectory
		// only for a path given as the third argument.
		String[] strADir = dir.list(filter);
		String strTemp = "";

		if (strADir.length == 0)
		{
			System.out.println("No property files were found under:" + dirPath);
		}
		else
		{
			// load all files in the directory
			System.out.println("Expansion rate used:" + fractionbuffer);

			// create a bundle directory
			File bundleDir = new File(locale);
			// The return value is ignored, so an existing locale directory is reused. It is
			// created relative to the working directory, which matches the curDir-based output
			// path below.
			bundleDir.mkdir();

			for (int i = 0; i < strADir.length; i++)
			{

				String inputFile = strADir[i];
				// The name is cut at its first '_', or before ".properties" when it has none. For
				// example, Foo_en.properties and Foo.properties with locale fr_test are written as
				// Foo_fr_test.properties.
				int dash = inputFile.indexOf('_');
				if (dash < 0) dash = inputFile.lastIndexOf('.');
				// Paths are joined with the platform's separator.
				strTemp = readFile(dirPath + File.separator + inputFile);

				// save test bundle file; a file that could not be read is skipped
				String outputFile = inputFile.substring(0, dash) + "_" + locale + ".properties";
				if (strTemp != null)
					writeFile(strTemp, curDir + File.separator + bundleDir + File.separator + outputFile);

			}

		}
	}

	/**
	 * Reads a property file from a directory path and formats it with the
	 * formatData method.
	 * 
	 * @param filePath
	 *            property file path
	 * @return String of properties, or null when the file could not be read
	 */
	public static String readFile(String filePath)
	{
		StringBuffer output = new StringBuffer();
		String str;

		try
		{

			BufferedReader in = new BufferedReader(new FileReader(filePath));

			while ((str = in.readLine()) != null)
			{
				output.append(formatData(str));
			}

			in.close();
		}
		catch (IOException e)
		{
			System.out.println(" cannot read bundle:" + filePath);
			return null;
		}

		return output.toString();
	}

	/**
	 * Writes flat format of properties into a properties file.
	 * 
	 * @param input
	 *            string of formatted properties
	 * @param filePath
	 *            properties file path
	 */
	public static void writeFile(String input, String filePath)
	{

		File logfile = new File(filePath);

		// remove old bundle.
		if (logfile.exists())
		{
			logfile.delete();
		}

		try
		{
			BufferedWriter out = new BufferedWriter(new FileWriter(logfile));
			out.write(input);
			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			System.out.println(" cannot save new bundle:" + logfile.getName());
		}

	}

	/**
	 * Driver for MakeTestBundle.
	 * 
	 * @param args
	 *            optional locale, expansion rate and bundle path
	 */
	public static void main(String[] args)
	{

		String curDir = System.getProperty("user.dir");
		System.out.println("Current Dir:" + curDir);
		String locale;

		switch (args.length)
		{
			case 0:
				// make default bundle name
				locale = "en_US_test";
				convertAllFiles(curDir, locale);
				break;

			case 1:
				// just create test bundle. Using the default buffer rate.
				locale = args[0];
				convertAllFiles(curDir, locale);
				break;

			case 2:
				locale = args[0];
				// A non-numeric rate throws NumberFormatException here, and it is not caught.
				fractionbuffer = Double.parseDouble(args[1]);
				convertAllFiles(curDir, locale);
				break;

			case 3:
				locale = args[0];
				fractionbuffer = Double.parseDouble(args[1]);
				String bundlePath = args[2];// path to properties files
				System.out.println("bundlePath: " + bundlePath);
				File dir = new File(bundlePath);
				if (dir.isDirectory())
				{
					convertAllFiles(bundlePath, locale);
				}
				else
				{
					System.out.println("Invalid Directory name");
				}
				break;

			default:
				System.out.println("usage:MakeTestBundle <locale>  <expansion_rate> <bundlepath>");

		}

		System.out.println("Done");
	}

}
