/*
 * Carries a list of SystemMessage, a dao type also used by GetPushSysNoticesListResponse. The list
 * starts empty, so a fresh object returns no messages rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.SystemMessage;

import java.util.ArrayList;
import java.util.List;

public class GetPushNoticesRecordResponse extends BaseResponse {

    private List<SystemMessage> data = new ArrayList<>();

    public List<SystemMessage> getData() {
        return data;
    }

    public void setData(List<SystemMessage> data) {
        this.data = data;
    }

}
