/*
 * Carries a list of BrushingEndResultBean under data. The list is created empty, so reading it
 * before setData gives zero entries rather than null; setData may replace it with anything.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.BrushingEndResultBean;

import java.util.ArrayList;
import java.util.List;

public class GetBrushingActivityEndResultResponse extends BaseResponse {

    private List<BrushingEndResultBean> data = new ArrayList<>();

    public List<BrushingEndResultBean> getData() {
        return data;
    }

    public void setData(List<BrushingEndResultBean> data) {
        this.data = data;
    }

}
