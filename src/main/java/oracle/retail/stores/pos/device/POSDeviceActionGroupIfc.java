package oracle.retail.stores.pos.device;

import oracle.retail.stores.foundation.manager.device.DeviceException;
import oracle.retail.stores.foundation.manager.ifc.DeviceTechnicianIfc;
import oracle.retail.stores.foundation.manager.ifc.device.DeviceActionGroupIfc;

/**
 * Provides a wrapper used to interface POS device action groups with DeviceManager.
 */
public interface POSDeviceActionGroupIfc extends DeviceActionGroupIfc
{
    /** The string representation of this interface type */
    String TYPE = "POSDeviceActionGroupIfc";

    /** This is the size of the line display */
    int LINE_DISPLAY_SIZE = 20;

    /**
     * Sets the Device Technician device
     * @param value Provides access to parsed or raw data from the device
     * @throws DeviceException on an exception with the device
     */
    void setDeviceTechnician(DeviceTechnicianIfc value) throws DeviceException;

    /**
     * Retrieves the Device Technician device
     * @return Provides access to parsed or raw data from the device
     * @throws DeviceException on an exception with the device
     */
    DeviceTechnicianIfc getDeviceTechnician() throws DeviceException;

    /**
     * Sets the action group Name
     * @param value Name of the action group
     */
    void setName(String value);

    /**
     * Retrieves the value for the name var
     * @return The value defined for the name
     */
    String getName();
}
