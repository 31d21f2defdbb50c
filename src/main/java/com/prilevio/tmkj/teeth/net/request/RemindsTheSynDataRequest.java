/*
 * Sends a reminder to sync data from one member, memberId, to another, receiveMemberId, through
 * the fixed reminder endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//提醒同步数据
public class RemindsTheSynDataRequest extends BaseTokenRequest {
    private String memberId;
    private String receiveMemberId;

    public RemindsTheSynDataRequest(String memberId, String receiveMemberId) {
        this.memberId = memberId;
        this.receiveMemberId = receiveMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/remindsTheSynData";
    }
}
