package oracle.retail.stores.pos;

import oracle.retail.stores.common.utility.Version;

/**
 * The version lookup uses the package name returned by getVersionedPackageName below.
 */
public class PosVersion 
extends Version
{
	/** revision number supplied by version control */
	public static String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

	/**
	 * Main entry point of the application if run from the command
	 * line; send version information to standard out.
	 */
	public static void main(String[] args)
	{
		PosVersion pv = new PosVersion();
		pv.printVersionAndBuild();
	}

	/**
	 * Returns the name of the package to get version info from
	 */
	public String getVersionedPackageName()
	{
		return "oracle.retail.stores.pos";
	}
	
}
