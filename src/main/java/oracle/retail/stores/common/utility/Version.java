/*
 * Reports a package's implementation title and version as seen by the class loader of the concrete
 * subclass; a subclass supplies only the package name.
 */
package oracle.retail.stores.common.utility;

//--------------------------------------------------------------------------
/**
    Prints the name and version of a package as the manifest of its jar
    gives them. Subclasses name the package.
**/
//--------------------------------------------------------------------------
public abstract class Version
{
    /**
     * Returns the name of the package to get version info from.
     */
    public abstract String getVersionedPackageName();

    /**
     * Sends the package's title and version to standard out.
     */
    public void printVersionAndBuild()
    {
        String packageName = getVersionedPackageName();
        // getDefinedPackage finds only packages this loader defined itself, so a package loaded by
        // another loader comes back null and prints as unknown.
        Package versioned = getClass().getClassLoader().getDefinedPackage(packageName);
        String title = null;
        String version = null;
        if (versioned != null)
        {
            title = versioned.getImplementationTitle();
            version = versioned.getImplementationVersion();
        }
        System.out.println("Package: " + packageName);
        // Without manifest entries, as when running from class folders, title and version are null
        // and print as unknown.
        System.out.println("Name: " + (title == null ? "unknown" : title));
        System.out.println("Version: " + (version == null ? "unknown" : version));
    }
}
