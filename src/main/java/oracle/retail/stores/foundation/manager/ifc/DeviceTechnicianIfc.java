package oracle.retail.stores.foundation.manager.ifc;

/**
 * Gives access to the parsed or raw data of a device.
 */
public interface DeviceTechnicianIfc
{
}
