// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): told of each answer to a
// search.
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.ssdp.SSDPPacket;

public interface SearchResponseListener {
    void deviceSearchResponseReceived(SSDPPacket packet);
}
