/*
 * Pairs a member id with a record payload for the block/uploadWithBrushTeethRecord endpoint. It
 * has the same fields as the plain upload request; only the URL differs.
 */
package com.prilevio.tmkj.teeth.net.request;

public class UploadWithBrushTeethRecordRequest extends BaseTokenRequest {

    private String memberId;
    private String data;

    public UploadWithBrushTeethRecordRequest(String memberId, String data) {
        this.memberId = memberId;
        this.data = data;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/uploadWithBrushTeethRecord";
    }
}
