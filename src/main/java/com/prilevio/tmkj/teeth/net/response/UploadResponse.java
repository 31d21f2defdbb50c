/*
 * Response to a picture upload; picNoList has no default value, so it stays null until it is set.
 */
package com.prilevio.tmkj.teeth.net.response;

import java.util.List;

/**
 * The uploaded pictures' addresses come back in picNoList, not in data.
 */
public class UploadResponse extends BaseResponse {

    private List<String> picNoList;

    public List<String> getPicNoList() {
        return picNoList;
    }

    public void setPicNoList(List<String> picNoList) {
        this.picNoList = picNoList;
    }

}
