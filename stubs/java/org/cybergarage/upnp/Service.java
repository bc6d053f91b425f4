// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): a service of a device;
// its actions and state variables come from its SCPD, fetched on first use.
package org.cybergarage.upnp;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class Service {
    private final Device device;
    private final String serviceType;
    private final String serviceId;
    private final URL controlUrl;
    private final URL eventSubUrl;
    private final URL scpdUrl;
    /** Action name to its in-argument names in declared order; null until the SCPD is read. */
    private Map<String, List<String>> actions;
    private Map<String, StateVariable> stateVariables;

    Service(Device device, URL base, Element service) {
        this.device = device;
        this.serviceType = Device.childText(service, "serviceType");
        this.serviceId = Device.childText(service, "serviceId");
        this.controlUrl = resolve(base, Device.childText(service, "controlURL"));
        this.eventSubUrl = resolve(base, Device.childText(service, "eventSubURL"));
        this.scpdUrl = resolve(base, Device.childText(service, "SCPDURL"));
    }

    private static URL resolve(URL base, String path) {
        if (path == null || path.isEmpty()) return null;
        try {
            return new URL(base, path);
        } catch (IOException e) {
            return null;
        }
    }

    public Device getDevice() {
        return device;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceID() {
        return serviceId;
    }

    URL getControlURL() {
        return controlUrl;
    }

    URL getEventSubURL() {
        return eventSubUrl;
    }

    private synchronized void loadScpd() {
        if (actions != null) return;
        actions = new LinkedHashMap<>();
        stateVariables = new LinkedHashMap<>();
        if (scpdUrl == null) return;
        try {
            Element root = Device.parse(Device.http(scpdUrl, "GET", null, null)).getDocumentElement();
            Element actionList = Device.child(root, "actionList");
            if (actionList != null) {
                for (Element a : Device.children(actionList, "action")) {
                    List<String> in = new ArrayList<>();
                    Element args = Device.child(a, "argumentList");
                    if (args != null) {
                        for (Element arg : Device.children(args, "argument")) {
                            if ("in".equalsIgnoreCase(Device.childText(arg, "direction"))) {
                                in.add(Device.childText(arg, "name"));
                            }
                        }
                    }
                    actions.put(Device.childText(a, "name"), in);
                }
            }
            Element table = Device.child(root, "serviceStateTable");
            if (table != null) {
                for (Element v : Device.children(table, "stateVariable")) {
                    Element range = Device.child(v, "allowedValueRange");
                    AllowedValueRange allowed = range == null ? null : new AllowedValueRange(
                            Device.childText(range, "minimum"), Device.childText(range, "maximum"),
                            Device.childText(range, "step"));
                    String name = Device.childText(v, "name");
                    stateVariables.put(name, new StateVariable(name, allowed));
                }
            }
        } catch (IOException e) {
            // Unreadable description: no actions or variables are known.
        }
    }

    /** A new action object for this name, or null when the service does not declare it. */
    public Action getAction(String name) {
        loadScpd();
        List<String> in = actions.get(name);
        return in == null ? null : new Action(this, name, in);
    }

    public StateVariable getStateVariable(String name) {
        loadScpd();
        return stateVariables.get(name);
    }
}
