/*
 * Holds a member id and a dateTime string for one call that reads push notice records from the
 * fixed endpoint that fetchUrl returns.
 */
package com.prilevio.tmkj.teeth.net.request;

//推送消息记录
public class GetPushNoticesRecordRequest extends BaseTokenRequest {
    private String memberId;
    private String dateTime;

    public GetPushNoticesRecordRequest(String memberId, String dateTime) {
        this.memberId = memberId;
        this.dateTime = dateTime;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/getPushNoticesRecord";
    }
}
