/*
 * Confirms adding the brushing record recordId for a member; as a direct BaseRequest subclass it
 * gets no sign or timestamp fields.
 */
package com.prilevio.tmkj.teeth.net.request;

/**
 * 确认添加刷牙记录
 */
public class ConfirmAddBrushRequest extends BaseRequest {
    private String memberId;
    private String recordId;
    public ConfirmAddBrushRequest(String memberId, String recordId) {
        this.memberId = memberId;
        this.recordId = recordId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/record/confirmAddBrush";
    }
}
