/*
 * BrushData record that also carries a recordId string, set and read through plain accessors.
 */
package com.prilevio.tmkj.teeth.net.core;

import com.prilevio.tmkj.teeth.dao.BrushData;

public class UploadFillBrushTeethRecordBean extends BrushData{

    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
