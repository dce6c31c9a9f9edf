/*
 * Builds a data transaction from its name by reflection. It strips an optional "persistence_"
 * prefix, treats the rest as a class in this package and invokes that class's no-argument
 * constructor.
 */
package oracle.retail.stores.domain.arts;

import oracle.retail.stores.foundation.manager.ifc.data.DataTransactionIfc;

/**
 * Creates data transactions by name: "persistence_X" gives a new instance of this package's X.
 */
public class DataTransactionFactory
{
    public static final String PREFIX = "persistence_";

    public static DataTransactionIfc create(String name)
    {
        // For example, "persistence_PLUTransaction" and "PLUTransaction" both resolve to
        // oracle.retail.stores.domain.arts.PLUTransaction.
        String className = DataTransactionFactory.class.getPackage().getName() + "."
                + (name.startsWith(PREFIX) ? name.substring(PREFIX.length()) : name);
        try
        {
            return (DataTransactionIfc)Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException | ClassCastException e)
        {
            // A missing class, a class with no usable no-argument constructor, and a class that
            // doesn't implement DataTransactionIfc all end here, with the cause kept.
            throw new IllegalArgumentException("No data transaction named " + name, e);
        }
    }
}
