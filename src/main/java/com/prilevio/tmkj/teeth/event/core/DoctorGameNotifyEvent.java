/*
 * Bundles a DoctorMessage with the doctor's picture and name into one event payload. All three
 * values are fixed in the constructor and only getters are exposed, so a subscriber receives them
 * together as sent.
 */
package com.prilevio.tmkj.teeth.event.core;

import com.prilevio.tmkj.teeth.dao.DoctorMessage;

/**
 * 医生邀请成员参加游戏/挑战。
 */
public class DoctorGameNotifyEvent {
    private DoctorMessage message;
    private String doctorPic;
    private String doctorName;

    public DoctorGameNotifyEvent(DoctorMessage message, String doctorPic, String doctorName) {
        this.message = message;
        this.doctorPic = doctorPic;
        this.doctorName = doctorName;
    }

    public DoctorMessage getMessage() {
        return message;
    }

    public String getDoctorPic() {
        return doctorPic;
    }

    public String getDoctorName() {
        return doctorName;
    }
}
