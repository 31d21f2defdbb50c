/*
 * Creates a named brushing challenge for a member with a brushing method and a start and end time,
 * signed by BaseTokenRequest.
 */
package com.prilevio.tmkj.teeth.net.request;

//创建闯关接口
public class CreateBrushingActivityRequest extends BaseTokenRequest {
    private String memberId;
    private String name;
    private String brushingMethodId;
    /**
     * Both times are strings; nothing here checks that startTime comes before endTime.
     */
    private String startTime;
    private String endTime;

    public CreateBrushingActivityRequest(String memberId, String name, String brushingMethodId, String startTime, String endTime) {
        this.memberId = memberId;
        this.name = name;
        this.brushingMethodId = brushingMethodId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/activity/createBrushingActivity";
    }
}
