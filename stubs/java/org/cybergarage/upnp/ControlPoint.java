// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): the control
// point. No SSDP multicast: search() reads the description of every location in a registry
// (addDeviceLocation, or the comma-separated system property "upnp.device.locations") and reports
// devices that appear or stop answering. Event subscriptions are not supported.
package org.cybergarage.upnp;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.device.NotifyListener;
import org.cybergarage.upnp.device.SearchResponseListener;
import org.cybergarage.upnp.event.EventListener;
import org.cybergarage.upnp.ssdp.SSDPPacket;

public class ControlPoint {
    private static final Set<String> LOCATIONS = new LinkedHashSet<>();

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<NotifyListener> notifyListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<SearchResponseListener> searchListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<DeviceChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private volatile boolean running;

    /** Registers a device description URL that later searches will find. */
    public static void addDeviceLocation(String location) {
        synchronized (LOCATIONS) {
            LOCATIONS.add(location);
        }
    }

    public static void removeDeviceLocation(String location) {
        synchronized (LOCATIONS) {
            LOCATIONS.remove(location);
        }
    }

    private static Set<String> locations() {
        Set<String> all = new LinkedHashSet<>();
        synchronized (LOCATIONS) {
            all.addAll(LOCATIONS);
        }
        String prop = System.getProperty("upnp.device.locations", "");
        for (String s : prop.split(",")) {
            if (!s.trim().isEmpty()) all.add(s.trim());
        }
        return all;
    }

    /** Devices are reported from the next search(), once listeners are added. */
    public boolean start() {
        running = true;
        return true;
    }

    public boolean stop() {
        running = false;
        synchronized (devices) {
            devices.clear();
        }
        return true;
    }

    /** Looks up every registered location once, on the calling thread. */
    public boolean search() {
        if (!running) return false;
        for (String location : locations()) {
            Device found;
            try {
                found = Device.load(location);
            } catch (IOException e) {
                found = null;
            }
            Device old;
            synchronized (devices) {
                old = found == null ? devices.remove(location) : devices.get(location);
                if (found != null && old == null) devices.put(location, found);
            }
            if (found == null) {
                if (old != null) for (DeviceChangeListener l : changeListeners) l.deviceRemoved(old);
                continue;
            }
            SSDPPacket packet = new SSDPPacket(location, found.getDeviceType());
            for (SearchResponseListener l : searchListeners) l.deviceSearchResponseReceived(packet);
            if (old == null) {
                for (NotifyListener l : notifyListeners) l.deviceNotifyReceived(packet);
                for (DeviceChangeListener l : changeListeners) l.deviceAdded(found);
            }
        }
        return true;
    }

    /** Devices found so far. */
    public java.util.List<Device> getDeviceList() {
        synchronized (devices) {
            return new java.util.ArrayList<>(devices.values());
        }
    }

    /** Event subscriptions need an event server, which this stand-in has not: always false. */
    public boolean subscribe(Service service) {
        return false;
    }

    public void addNotifyListener(NotifyListener listener) {
        notifyListeners.addIfAbsent(listener);
    }

    public void removeNotifyListener(NotifyListener listener) {
        notifyListeners.remove(listener);
    }

    public void addSearchResponseListener(SearchResponseListener listener) {
        searchListeners.addIfAbsent(listener);
    }

    public void removeSearchResponseListener(SearchResponseListener listener) {
        searchListeners.remove(listener);
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        changeListeners.addIfAbsent(listener);
    }

    public void removeDeviceChangeListener(DeviceChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.addIfAbsent(listener);
    }

    public void removeEventListener(EventListener listener) {
        eventListeners.remove(listener);
    }
}
