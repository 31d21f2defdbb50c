/*
 * Gathers what sharing one brushing record needs (member id, dateTime, level, sex and record id)
 * and pairs it with the fixed sharing endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//分享刷牙记录
public class GetShareBrushTeethRecordRequest extends BaseTokenRequest {
    private String memberId;
    private String dateTime;
    /**
     * level and sex are plain ints kept unchanged; nothing here checks their range.
     */
    private int level;
    private int sex;
    private String recordId;

    public GetShareBrushTeethRecordRequest(String memberId, String dateTime, int level, int sex, String recordId) {
        this.memberId = memberId;
        this.dateTime = dateTime;
        this.level = level;
        this.sex = sex;
        this.recordId = recordId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/getShareBrushTeethRecord";
    }
}
