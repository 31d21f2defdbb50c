/*
 * Asks how many times a member brushed on one day, through a signed dayBrushTeethRecordTime
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

/**
 * 获取刷牙次数
 */
public class DayBrushTeethRecordTimeRequest extends BaseTokenRequest {

    private String memberId;
    private String dayTime;

    /**
     * The parameter day is stored in the field dayTime.
     */
    public DayBrushTeethRecordTimeRequest(String memberId, String day) {
        this.memberId = memberId;
        this.dayTime = day;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/dayBrushTeethRecordTime";
    }
}
