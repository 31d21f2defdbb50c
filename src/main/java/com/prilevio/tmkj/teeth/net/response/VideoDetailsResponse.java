/*
 * Carries one VideoDetailsBean as data beside the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.VideoDetailsBean;

public class VideoDetailsResponse extends BaseResponse {

    /**
     * Null until setData assigns it.
     */
    private VideoDetailsBean data;

    public VideoDetailsBean getData() {
        return data;
    }

    public void setData(VideoDetailsBean data) {
        this.data = data;
    }
}
