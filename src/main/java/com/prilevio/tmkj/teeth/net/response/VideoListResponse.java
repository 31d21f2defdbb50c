/*
 * Response that carries VideoListBean entries in data. The list starts empty, so it is non-null
 * until null is set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

public class VideoListResponse extends BaseResponse {

    private List<VideoListBean> data = new ArrayList<>();

    public List<VideoListBean> getData() {
        return data;
    }

    public void setData(List<VideoListBean> data) {
        this.data = data;
    }

}
