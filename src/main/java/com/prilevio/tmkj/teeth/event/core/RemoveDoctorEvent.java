/*
 * Carries an int removeState given at construction; the setter may replace it later, and no value
 * is checked.
 */
package com.prilevio.tmkj.teeth.event.core;

public class RemoveDoctorEvent {
    private int removeState;

    public RemoveDoctorEvent(int removeState) {
        this.removeState = removeState;
    }

    public int getRemoveState() {
        return removeState;
    }

    public void setRemoveState(int removeState) {
        this.removeState = removeState;
    }
}
