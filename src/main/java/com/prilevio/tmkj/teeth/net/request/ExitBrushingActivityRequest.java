/*
 * Removes a member from the brushing challenge activityId via a signed exitBrushingActivity
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

//退出刷牙闯关活动
public class ExitBrushingActivityRequest extends BaseTokenRequest {
    private String memberId;
    private String activityId;

    public ExitBrushingActivityRequest(String memberId, String activityId) {
        this.memberId = memberId;
        this.activityId = activityId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/exitBrushingActivity";
    }
}
