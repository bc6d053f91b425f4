// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): told of a device's
// announcement.
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.ssdp.SSDPPacket;

public interface NotifyListener {
    void deviceNotifyReceived(SSDPPacket packet);
}
