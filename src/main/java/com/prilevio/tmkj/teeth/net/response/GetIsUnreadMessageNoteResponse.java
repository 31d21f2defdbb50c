/*
 * Holds a single GetIsUnreadMessageNoteBean as data on top of BaseResponse. The field has no
 * default and is null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetIsUnreadMessageNoteBean;

public class GetIsUnreadMessageNoteResponse extends BaseResponse {

    private GetIsUnreadMessageNoteBean data;

    public GetIsUnreadMessageNoteBean getData() {
        return data;
    }

    public void setData(GetIsUnreadMessageNoteBean data) {
        this.data = data;
    }

}
