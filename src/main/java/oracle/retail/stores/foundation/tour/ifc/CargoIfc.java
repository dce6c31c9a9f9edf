package oracle.retail.stores.foundation.tour.ifc;

/**
 * The data a service carries on its bus.
 */
public interface CargoIfc
{
}
