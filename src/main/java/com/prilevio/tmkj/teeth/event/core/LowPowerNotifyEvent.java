/*
 * Stores one int level, fixed when the object is built.
 */
package com.prilevio.tmkj.teeth.event.core;

public class LowPowerNotifyEvent {
    private int level;

    public LowPowerNotifyEvent(int level) {
        this.level = level;
    }
}
