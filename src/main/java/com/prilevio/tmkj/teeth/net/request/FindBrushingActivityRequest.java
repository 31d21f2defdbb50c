/*
 * Holds a member ID and a room number for a token-based request; fetchUrl returns the fixed
 * activity/findBrushingActivity address.
 */
package com.prilevio.tmkj.teeth.net.request;

public class FindBrushingActivityRequest extends BaseTokenRequest {

    private String memberId;
    private String roomNum;

    public FindBrushingActivityRequest(String memberId, String roomNum) {
        this.memberId = memberId;
        this.roomNum = roomNum;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/activity/findBrushingActivity";
    }
}
