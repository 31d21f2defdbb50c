/*
 * Carries one guideHeaderUrl string. The constructor replaces the field's default, so whatever is
 * passed, including null, is what the getter returns.
 */
package com.prilevio.tmkj.teeth.event.core;

public class ShowGuideEvent {

    private String guideHeaderUrl = "";

    public ShowGuideEvent(String guideHeaderUrl) {
        this.guideHeaderUrl = guideHeaderUrl;
    }

    public String getGuideHeaderUrl() {
        return guideHeaderUrl;
    }

    public void setGuideHeaderUrl(String guideHeaderUrl) {
        this.guideHeaderUrl = guideHeaderUrl;
    }
}
