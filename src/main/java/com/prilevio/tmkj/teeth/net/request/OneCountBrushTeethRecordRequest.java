/*
 * Reads one brushing record by id for a member, from an endpoint that sits outside the
 * /api/record/ path the home variant uses.
 */
package com.prilevio.tmkj.teeth.net.request;

//单次刷牙记录详情
public class OneCountBrushTeethRecordRequest extends BaseTokenRequest {
    private String memberId;
    private String recordId;

    public OneCountBrushTeethRecordRequest(String memberId, String recordId) {
        this.memberId = memberId;
        this.recordId = recordId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/oneCountRecordDetails";
    }
}
