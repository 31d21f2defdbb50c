/*
 * Carries a list of GetChallengeTaskBean under data. It starts as an empty list, so a fresh object
 * gives no tasks rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetChallengeTaskBean;

import java.util.ArrayList;
import java.util.List;

public class GetChallengeTaskListResponse extends BaseResponse {

    private List<GetChallengeTaskBean> data = new ArrayList<>();

    public List<GetChallengeTaskBean> getData() {
        return data;
    }

    public void setData(List<GetChallengeTaskBean> data) {
        this.data = data;
    }

}
