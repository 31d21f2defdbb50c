/*
 * Multi-part upload request that hands its UpBaseBean list to BaseMultiDataRequest and targets the
 * fixed qn_upload endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

import android.content.Context;

import java.util.List;

import okaa.com.baselibrary.httpcore.bean.UpBaseBean;

public class UploadRequest extends BaseMultiDataRequest {

    /**
     * Only the list reaches the superclass. The Context argument is not stored.
     */
    public UploadRequest(Context context, List<UpBaseBean> upBaseBeanList) {
        super(upBaseBeanList);
    }

    @Override
    public String fetchUrl() {
        return "http://api.brushcare.example/qn_upload";
    }
}
