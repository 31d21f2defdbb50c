/*
 * Carries a list whose entries are BrushingChallengeIngVoListBean, the type nested in
 * GetChallengeListBean, so each result row has that nested type. The list starts empty rather than
 * null until setData replaces it.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetChallengeListBean;

import java.util.ArrayList;
import java.util.List;

public class GetBrushingChallengeResultResponse extends BaseResponse {

    private List<GetChallengeListBean.BrushingChallengeIngVoListBean> data = new ArrayList<>();

    public List<GetChallengeListBean.BrushingChallengeIngVoListBean> getData() {
        return data;
    }

    public void setData(List<GetChallengeListBean.BrushingChallengeIngVoListBean> data) {
        this.data = data;
    }

}
