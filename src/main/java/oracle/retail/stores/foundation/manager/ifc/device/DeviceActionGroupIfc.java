package oracle.retail.stores.foundation.manager.ifc.device;

/**
 * A group of actions on the devices of a register.
 */
public interface DeviceActionGroupIfc
{
}
