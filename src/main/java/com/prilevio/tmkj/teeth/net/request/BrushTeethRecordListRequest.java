/*
 * Fetches the brushing records of viewMemberId for the day dayTime, requested by memberId, via a
 * signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

//获取刷牙记录
public class BrushTeethRecordListRequest extends BaseTokenRequest {
    private String memberId;
    private String dayTime;
    private String viewMemberId;

    /**
     * Argument order is memberId, dayTime, viewMemberId, with the day in the middle unlike the
     * month requests, so callers must not swap the two trailing strings.
     */
    public BrushTeethRecordListRequest(String memberId, String dayTime, String viewMemberId) {
        this.memberId = memberId;
        this.dayTime = dayTime;
        this.viewMemberId = viewMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/brushTeethRecordList";
    }
}
