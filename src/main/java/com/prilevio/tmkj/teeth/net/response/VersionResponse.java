/*
 * Carries one VersionUpdateBean as data beside the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.VersionUpdateBean;

public class VersionResponse extends BaseResponse {
    /**
     * Null until setData assigns it.
     */
    private VersionUpdateBean data;

    public VersionUpdateBean getData() {
        return data;
    }

    public void setData(VersionUpdateBean data) {
        this.data = data;
    }
}
