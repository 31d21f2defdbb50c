/*
 * Groups activities under one int type; data holds the GetNewMemberJoinBrushingActivityListBean
 * entries for that type. Both are plain get/set pairs, and data is null until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 活动列表的分组：类型和该类型下的活动。
 */
public class GetNewMemberJoinBrushingActivityListCollect {
    private int type;
    private List<GetNewMemberJoinBrushingActivityListBean> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GetNewMemberJoinBrushingActivityListBean> getData() {
        return data;
    }

    public void setData(List<GetNewMemberJoinBrushingActivityListBean> data) {
        this.data = data;
    }
}
