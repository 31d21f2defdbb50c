/*
 * Deletes one brushing record, recordId, for a member through a signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

//删除单个刷牙记录单
public class DeleteOneCountRecordRequest extends BaseTokenRequest {
    private String recordId;
    private String memberId;

    /**
     * Argument order is memberId then recordId, the reverse of the field declarations.
     */
    public DeleteOneCountRecordRequest(String memberId, String recordId) {
        this.recordId = recordId;
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/deleteOneCountRecord";
    }
}
