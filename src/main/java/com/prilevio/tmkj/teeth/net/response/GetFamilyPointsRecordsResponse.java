/*
 * Carries a list of FamilyPointsRecordsBean under data. The list starts empty, so before setData
 * it yields no records rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.FamilyPointsRecordsBean;

import java.util.ArrayList;
import java.util.List;

public class GetFamilyPointsRecordsResponse extends BaseResponse {

    private List<FamilyPointsRecordsBean> data = new ArrayList<>();

    public List<FamilyPointsRecordsBean> getData() {
        return data;
    }

    public void setData(List<FamilyPointsRecordsBean> data) {
        this.data = data;
    }

}
