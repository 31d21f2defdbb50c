/*
 * Groups challenge entries under an int type. data holds
 * GetChallengeListBean.BrushingChallengeIngVoListBean items and stays null until setData is
 * called.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 挑战列表的分组：类型和该类型下的挑战。
 */
public class ChallengeBean {
    private int type;
    private List<GetChallengeListBean.BrushingChallengeIngVoListBean> data;

    public void setType(int type) {
        this.type = type;
    }

    public List<GetChallengeListBean.BrushingChallengeIngVoListBean> getData() {
        return data;
    }

    public void setData(List<GetChallengeListBean.BrushingChallengeIngVoListBean> data) {
        this.data = data;
    }
}
