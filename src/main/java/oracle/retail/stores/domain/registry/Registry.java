/*
 * Serializable holder of a gift registry ID; the no-argument constructor leaves the ID null, and
 * no setter exists to fill it later.
 */
package oracle.retail.stores.domain.registry;

import java.io.Serializable;

/**
 * A gift registry an item is bought for.
 */
public class Registry implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String id;

    public Registry()
    {
    }

    public Registry(String id)
    {
        this.id = id;
    }

    public String getID()
    {
        return id;
    }
}
