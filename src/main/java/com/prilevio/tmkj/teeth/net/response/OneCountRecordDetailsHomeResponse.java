/*
 * Wraps a list of the same bean that OneCountRecordAllDetailsHomeResponse carries singly.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;

import java.util.ArrayList;
import java.util.List;

public class OneCountRecordDetailsHomeResponse extends BaseResponse {

    /**
     * Starts as an empty list and is never null unless setData is given null.
     */
    public List<OneCountRecordAllDetailsHomeBean> data=new ArrayList<>();

    public List<OneCountRecordAllDetailsHomeBean> getData() {
        return data;
    }

    public void setData(List<OneCountRecordAllDetailsHomeBean> data) {
        this.data = data;
    }
}
