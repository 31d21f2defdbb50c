/*
 * Asks for one member's shown achievements; the member id is the only value it carries.
 */
package com.prilevio.tmkj.teeth.net.request;

//展示成就
public class ShownAchievementRequest extends BaseTokenRequest {
    private String memberId;

    public ShownAchievementRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/shownAchievement";
    }
}
