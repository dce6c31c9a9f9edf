/*
 * Adds no members; its protected constructor limits creation to subclasses and this package.
 */
package oracle.retail.stores.foundation.utility;

/**
 * Same locale map as oracle.retail.stores.common.utility.LocaleMap.
 */
public class LocaleMap extends oracle.retail.stores.common.utility.LocaleMap
{
    protected LocaleMap()
    {
    }
}
