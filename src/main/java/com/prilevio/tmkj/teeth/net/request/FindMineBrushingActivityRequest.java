/*
 * Carries only a member ID, yet fetchUrl returns the same activity/findBrushingActivity address as
 * the request that also carries a room number.
 */
package com.prilevio.tmkj.teeth.net.request;

public class FindMineBrushingActivityRequest extends BaseTokenRequest {

    private String memberId;

    public FindMineBrushingActivityRequest(String memberId) {
        this.memberId = memberId;

    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/activity/findBrushingActivity";
    }
}
