// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): told when a device
// appears or goes away.
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device dev);

    void deviceRemoved(Device dev);
}
