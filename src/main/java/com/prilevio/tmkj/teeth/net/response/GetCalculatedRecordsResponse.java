/*
 * Carries a list of GetCalculatedRecordsBean under data. The list is created empty, so before
 * setData it yields zero records rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetCalculatedRecordsBean;

import java.util.ArrayList;
import java.util.List;

public class GetCalculatedRecordsResponse extends BaseResponse {

    private List<GetCalculatedRecordsBean> data = new ArrayList<>();

    public List<GetCalculatedRecordsBean> getData() {
        return data;
    }

    public void setData(List<GetCalculatedRecordsBean> data) {
        this.data = data;
    }

}
