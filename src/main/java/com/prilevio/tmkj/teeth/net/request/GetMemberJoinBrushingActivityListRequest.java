/*
 * Carries a member ID, a page number and an activity type, taken in that constructor order, and
 * fetchUrl returns the fixed activity/getMemberJoinBrushingActivityList address for a token-based
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberJoinBrushingActivityListRequest extends BaseTokenRequest {

    private String memberId;
    private int pageNo;
    private int activityType;

    public GetMemberJoinBrushingActivityListRequest(String memberId, int pageNo, int activityType) {
        this.memberId = memberId;
        this.pageNo = pageNo;
        this.activityType = activityType;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/activity/getMemberJoinBrushingActivityList";
    }
}
