/*
 * Carries one UploadWithBrushTeethRecordBean as data beside the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.UploadWithBrushTeethRecordBean;

public class UploadWithBrushTeethRecordResponse extends BaseResponse {

    /**
     * Public, so it can be read or written directly as well as through the accessors.
     */
    public UploadWithBrushTeethRecordBean data;

    public UploadWithBrushTeethRecordBean getData() {
        return data;
    }

    public void setData(UploadWithBrushTeethRecordBean data) {
        this.data = data;
    }
}
