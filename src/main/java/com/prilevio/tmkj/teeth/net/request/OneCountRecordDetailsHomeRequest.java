/*
 * Asks for one record's home-screen details by member id and record id. Unlike
 * OneCountBrushTeethRecordRequest, its endpoint lies under /api/record/.
 */
package com.prilevio.tmkj.teeth.net.request;

//单条刷牙记录详情
public class OneCountRecordDetailsHomeRequest extends BaseTokenRequest {
    private String memberId;
    private String recordId;

    public OneCountRecordDetailsHomeRequest(String memberId, String recordId) {
        this.memberId = memberId;
        this.recordId = recordId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/record/oneCountRecordDetailsHome";
    }
}
