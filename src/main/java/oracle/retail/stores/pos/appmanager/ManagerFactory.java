/*
 * Maps a manager name to a class by naming convention and instantiates it reflectively.
 */
package oracle.retail.stores.pos.appmanager;

//--------------------------------------------------------------------------
/**
    Creates application managers by name. A manager named "XyzManager" is
    the class XyzManager of the package oracle.retail.stores.pos.appmanager.xyz.
**/
//--------------------------------------------------------------------------
public class ManagerFactory
{
    public static final String PACKAGE_PREFIX = "oracle.retail.stores.pos.appmanager.";

    /**
     * Returns a new instance of the named application manager.
     */
    public static ApplicationManagerIfc create(String name) throws ManagerException
    {
        // "SendManager" loses its trailing "Manager" and is lowercased to "send", giving
        // PACKAGE_PREFIX + "send.SendManager"; a null name throws NullPointerException here,
        // outside the try.
        String subPackage = name.replaceFirst("Manager$", "").toLowerCase();
        try
        {
            return (ApplicationManagerIfc)Class.forName(PACKAGE_PREFIX + subPackage + "." + name)
                    .getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            // A class that is not an ApplicationManagerIfc fails the cast above and is wrapped
            // here too.
            throw new ManagerException("Unable to create application manager " + name, e);
        }
    }
}
