/*
 * Describes one call for a device's brushing records and a member's habits. The constructor stores
 * both ids, and fetchUrl supplies the fixed record endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//获取设备刷牙记录和成员习惯
public class GetOneDeviceRecordAndMemberHabitRequest extends BaseTokenRequest {
    private String memberId;
    private String viewMemberId;

    public GetOneDeviceRecordAndMemberHabitRequest(String memberId, String viewMemberId) {
        this.memberId = memberId;
        this.viewMemberId = viewMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/record/getOneDeviceRecordAndMemberHabit";
    }
}
