/*
 * Carries one notifyDoctorId string, set by the constructor and changeable through its setter; no
 * default or check is applied.
 */
package com.prilevio.tmkj.teeth.event.core;

public class SystemNotifyEvent {
    private String notifyDoctorId;

    public SystemNotifyEvent(String notifyDoctorId) {
        this.notifyDoctorId = notifyDoctorId;
    }

    public String getNotifyDoctorId() {
        return notifyDoctorId;
    }

    public void setNotifyDoctorId(String notifyDoctorId) {
        this.notifyDoctorId = notifyDoctorId;
    }
}
