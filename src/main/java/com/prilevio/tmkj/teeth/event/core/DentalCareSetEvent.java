/*
 * Carries one dental care id string; the constructor overwrites the field's default, so a null
 * argument is stored as null.
 */
package com.prilevio.tmkj.teeth.event.core;

public class DentalCareSetEvent {
    public DentalCareSetEvent(String dentalCareId) {
        this.dentalCareId = dentalCareId;
    }

    private String dentalCareId = "";

    public String getDentalCareId() {
        return dentalCareId;
    }

    public void setDentalCareId(String dentalCareId) {
        this.dentalCareId = dentalCareId;
    }
}
