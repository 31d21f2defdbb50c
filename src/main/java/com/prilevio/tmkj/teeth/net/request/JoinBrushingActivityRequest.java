/*
 * Enrolls one member in one brushing activity. The constructor takes both ids, and fetchUrl
 * returns the fixed join endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//加入刷牙活动
public class JoinBrushingActivityRequest extends BaseTokenRequest {
    private String memberId;
    private String activityId;

    public JoinBrushingActivityRequest(String memberId, String activityId) {
        this.memberId = memberId;
        this.activityId = activityId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/joinBrushingActivity";
    }
}
