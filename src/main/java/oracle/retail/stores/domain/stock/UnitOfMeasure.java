/*
 * Serializable holder of a unit ID; the ID is fixed at construction, and the no-argument
 * constructor leaves it null.
 */
package oracle.retail.stores.domain.stock;

import java.io.Serializable;

/**
 * A unit an item is sold in, such as "UN" (units) or "LB".
 */
public class UnitOfMeasure implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String unitID;

    public UnitOfMeasure()
    {
    }

    public UnitOfMeasure(String unitID)
    {
        this.unitID = unitID;
    }

    public String getUnitID()
    {
        return unitID;
    }
}
