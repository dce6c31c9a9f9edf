/*
 * Adds nothing; only subclasses and this package can construct it.
 */
package oracle.retail.stores.foundation.utility;

/**
 * Same helpers as oracle.retail.stores.common.utility.Util.
 */
public class Util extends oracle.retail.stores.common.utility.Util
{
    protected Util()
    {
    }
}
