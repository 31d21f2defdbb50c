/*
 * Marker object with no fields; an instance carries only its type.
 */
package com.prilevio.tmkj.teeth.event.core;

public class AddDeviceEvent {

    public AddDeviceEvent() {
        super();
    }
}
