// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): a state variable of a
// service description.
package org.cybergarage.upnp;

public class StateVariable {
    private final String name;
    private final AllowedValueRange allowedValueRange;

    StateVariable(String name, AllowedValueRange allowedValueRange) {
        this.name = name;
        this.allowedValueRange = allowedValueRange;
    }

    public String getName() {
        return name;
    }

    public AllowedValueRange getAllowedValueRange() {
        return allowedValueRange;
    }
}
