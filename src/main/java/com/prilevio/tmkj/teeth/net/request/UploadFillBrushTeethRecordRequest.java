/*
 * Sends a payload tied to an existing record id to the block/uploadFillBrushTeethRecord endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

public class UploadFillBrushTeethRecordRequest extends BaseTokenRequest {
    /**
     * These fields are package-private rather than private, so other classes in this package can
     * read or overwrite them.
     */
    String memberId;
    String recordId;
    String data;

    public UploadFillBrushTeethRecordRequest(String memberId, String recordId, String data) {
        // Has the same effect as leaving this line out, because Java calls the superclass's
        // no-argument constructor anyway.
        super();
        this.memberId = memberId;
        this.recordId = recordId;
        this.data = data;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/uploadFillBrushTeethRecord";
    }
}
