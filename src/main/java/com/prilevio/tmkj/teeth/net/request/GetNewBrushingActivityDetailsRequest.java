/*
 * Has the same fields as GetBrushingActivityDetailsRequest (member ID, activity ID and page
 * number), but fetchUrl points at the activity/getBrushingActivityDetails path instead of the root
 * one.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetNewBrushingActivityDetailsRequest extends BaseTokenRequest {

    private String memberId;
    /**
     * 活动ID
     */
    private String activityId;
    /**
     * 页码
     */
    private int pageNo;

    public GetNewBrushingActivityDetailsRequest(String memberId, String activityId, int pageNo) {

        this.memberId = memberId;
        this.activityId = activityId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/activity/getBrushingActivityDetails";
    }
}
