/*
 * Carries a list of GetOralConsultantBean entries as data.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;

import java.util.ArrayList;
import java.util.List;

public class SearchOralConsultantListResponse extends BaseResponse {
    /**
     * Pre-filled with an empty list; setData swaps in the given reference as is, including null.
     */
    private List<GetOralConsultantBean>data=new ArrayList<>();

    public List<GetOralConsultantBean> getData() {
        return data;
    }

    public void setData(List<GetOralConsultantBean> data) {
        this.data = data;
    }
}
