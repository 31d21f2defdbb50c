/*
 * Sends the same member id and viewMemberId pair as the multi-count home request, but to the
 * single-count home record endpoint under /api/record/.
 */
package com.prilevio.tmkj.teeth.net.request;

//首页单次刷牙记录
public class OneCountRecordAllDetailsHomeRequest extends BaseTokenRequest {
    private String memberId;
    private String viewMemberId;

    public OneCountRecordAllDetailsHomeRequest(String memberId, String viewMemberId) {
        this.memberId = memberId;
        this.viewMemberId = viewMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/record/oneCountRecordAllDetailsHome";
    }
}
