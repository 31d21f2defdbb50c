/*
 * Carries a member ID and an activity ID, and fetchUrl returns the singular
 * getBrushingActivityDetail address, which is separate from the paged getBrushingActivityDetails
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetBrushingActivityDetailRequest extends BaseTokenRequest {

    private String memberId;
    private String activityId;

    public GetBrushingActivityDetailRequest(String memberId, String activityId) {

        this.memberId = memberId;
        this.activityId = activityId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getBrushingActivityDetail";
    }
}
