// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): told of a state variable
// event from a subscribed service.
package org.cybergarage.upnp.event;

public interface EventListener {
    void eventNotifyReceived(String uuid, long seq, String varName, String value);
}
