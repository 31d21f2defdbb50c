/*
 * Carries one string named macString, stored and returned exactly as given, with no format check.
 */
package com.prilevio.tmkj.teeth.event.core;

public class DeviceSelectEvent {

    private String macString;

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    public DeviceSelectEvent(String macString) {
        this.macString = macString;
    }
}
