// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): one discovery answer: the
// device's description address and its search target.
package org.cybergarage.upnp.ssdp;

public class SSDPPacket {
    private final String location;
    private final String st;

    public SSDPPacket(String location, String st) {
        this.location = location;
        this.st = st;
    }

    public String getLocation() {
        return location;
    }

    public String getST() {
        return st;
    }
}
