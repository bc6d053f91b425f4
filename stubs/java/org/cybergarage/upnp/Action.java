// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): one control action; posts
// its SOAP request to the service's control URL and keeps the reply's out-arguments.
package org.cybergarage.upnp;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class Action {
    private final Service service;
    private final String name;
    private final Map<String, String> in = new LinkedHashMap<>();
    private final Map<String, String> out = new HashMap<>();

    Action(Service service, String name, List<String> inArguments) {
        this.service = service;
        this.name = name;
        for (String arg : inArguments) in.put(arg, "");
    }

    public String getName() {
        return name;
    }

    public void setArgumentValue(String argName, String value) {
        // A name the action does not declare is added as a new in-argument and sent. The library
        // ignores such names.
        in.put(argName, value == null ? "" : value);
    }

    public void setArgumentValue(String argName, int value) {
        setArgumentValue(argName, Integer.toString(value));
    }

    /** The value of an out-argument of the last successful post, or null. */
    public String getArgumentValue(String argName) {
        return out.get(argName);
    }

    /** Sends the request; true when the renderer answered it without a fault. */
    public boolean postControlAction() {
        // A fault reply only yields false here. The library also keeps the UPnP error status from
        // the fault for the caller to read.
        out.clear();
        if (service.getControlURL() == null) return false;
        StringBuilder body = new StringBuilder()
                .append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" ")
                .append("s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(name).append(" xmlns:u=\"").append(service.getServiceType()).append("\">");
        for (Map.Entry<String, String> e : in.entrySet()) {
            body.append('<').append(e.getKey()).append('>').append(Device.escape(e.getValue()))
                    .append("</").append(e.getKey()).append('>');
        }
        body.append("</u:").append(name).append("></s:Body></s:Envelope>");
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/xml; charset=\"utf-8\"");
        headers.put("SOAPACTION", "\"" + service.getServiceType() + "#" + name + "\"");
        try {
            Element envelope = Device.parse(Device.http(service.getControlURL(), "POST", headers,
                    Device.utf8(body.toString()))).getDocumentElement();
            Element soapBody = Device.child(envelope, "Body");
            Element response = soapBody == null ? null : Device.child(soapBody, name + "Response");
            if (response == null) return false;
            for (Element arg : Device.children(response, null)) {
                out.put(Device.name(arg), arg.getTextContent());
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
