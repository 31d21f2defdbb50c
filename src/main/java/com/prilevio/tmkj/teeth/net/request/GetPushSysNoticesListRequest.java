/*
 * Takes the same two inputs as the push notice record call, a member id and a dateTime string, but
 * targets the system notices list endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//系统通知列表
public class GetPushSysNoticesListRequest extends BaseTokenRequest {
    private String memberId;
    private String dateTime;

    public GetPushSysNoticesListRequest(String memberId, String dateTime) {
        this.memberId = memberId;
        this.dateTime = dateTime;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/getPushSysNoticesList";
    }
}
