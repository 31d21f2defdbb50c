/*
 * Carries a member ID, an activity ID and a page number, and fetchUrl returns the
 * getBrushingActivityDetails address at the API root, not the activity path used by
 * GetNewBrushingActivityDetailsRequest.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetBrushingActivityDetailsRequest extends BaseTokenRequest {

    private String memberId;
    /**
     * 活动ID
     */
    private String activityId;
    /**
     * 页码
     */
    private int pageNo;

    public GetBrushingActivityDetailsRequest(String memberId, String activityId, int pageNo) {
        this.memberId = memberId;
        this.activityId = activityId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getBrushingActivityDetails";
    }
}
