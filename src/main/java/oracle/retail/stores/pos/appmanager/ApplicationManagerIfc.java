package oracle.retail.stores.pos.appmanager;

/**
 * An application manager: a helper of the register's services that ManagerFactory creates by name.
 */
public interface ApplicationManagerIfc
{
}
