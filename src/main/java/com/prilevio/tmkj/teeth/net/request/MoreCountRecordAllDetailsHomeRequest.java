/*
 * Fetches the multi-brushing record details for the home screen. It takes a member id plus a
 * viewMemberId, the same pair as the single-count home request.
 */
package com.prilevio.tmkj.teeth.net.request;

//多次刷牙记录详情
public class MoreCountRecordAllDetailsHomeRequest extends BaseTokenRequest {
    private String memberId;
    private String viewMemberId;

    public MoreCountRecordAllDetailsHomeRequest(String memberId, String viewMemberId) {
        this.memberId = memberId;
        this.viewMemberId = viewMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/record/moreCountRecordAllDetailsHome";
    }
}
