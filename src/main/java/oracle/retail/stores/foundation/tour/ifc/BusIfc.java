package oracle.retail.stores.foundation.tour.ifc;

/**
 * The bus that carries a service's cargo between its sites.
 */
public interface BusIfc
{
}
