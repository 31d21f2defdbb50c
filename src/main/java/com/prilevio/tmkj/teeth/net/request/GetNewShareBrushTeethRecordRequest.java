/*
 * Carries a member ID and a record ID, and fetchUrl returns the fixed sys/getShareBrushTeethRecord
 * address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

/**
 * 获取分享的刷牙记录
 */
public class GetNewShareBrushTeethRecordRequest extends BaseTokenRequest {

    private String memberId;
    private String recordId;

    public GetNewShareBrushTeethRecordRequest(String memberId, String recordId) {
        this.memberId = memberId;
        this.recordId = recordId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/sys/getShareBrushTeethRecord";
    }
}
