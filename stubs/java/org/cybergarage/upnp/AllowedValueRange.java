// Stand-in for the CyberGarage UPnP library (org.cybergarage.upnp, not served here): the allowed range of a
// numeric state variable, as written in the service description.
package org.cybergarage.upnp;

public class AllowedValueRange {
    private final String minimum;
    private final String maximum;
    private final String step;

    public AllowedValueRange(String minimum, String maximum, String step) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
    }

    public String getMinimum() {
        return minimum;
    }

    public String getMaximum() {
        return maximum;
    }

    public String getStep() {
        return step;
    }
}
