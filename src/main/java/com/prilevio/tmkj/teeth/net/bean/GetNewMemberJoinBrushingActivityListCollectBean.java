/*
 * Groups a member's joined brushing activities into three lists, named NoStart, Ing and End, plus
 * an isPrize flag for contest rewards. Each list starts empty and holds Parcelable
 * GetNewMemberJoinBrushingActivityListBean entries. Single entries can therefore be parcelled,
 * although this wrapper itself does not implement Parcelable.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.ArrayList;
import java.util.List;

public class GetNewMemberJoinBrushingActivityListCollectBean {

    /**
     * An omitted isPrize stays 0, which is neither of the two codes, so only a value of 1 marks a
     * reward to fetch.
     */
    private int isPrize;//是否是有大赛奖励 1: 有奖励(需要获取奖励) 2：没奖励
    private List<GetNewMemberJoinBrushingActivityListBean> brushingActivityNoStartVoList = new ArrayList<>();
    private List<GetNewMemberJoinBrushingActivityListBean> brushingActivityIngVoList = new ArrayList<>();
    private List<GetNewMemberJoinBrushingActivityListBean> brushingActivityEndVoList = new ArrayList<>();

    public int getIsPrize() {
        return isPrize;
    }

    public void setIsPrize(int isPrize) {
        this.isPrize = isPrize;
    }


    public List<GetNewMemberJoinBrushingActivityListBean> getBrushingActivityNoStartVoList() {
        return brushingActivityNoStartVoList;
    }

    /**
     * Each setter stores the given list as is, so passing null replaces the empty default and the
     * matching getter then returns null.
     */
    public void setBrushingActivityNoStartVoList(List<GetNewMemberJoinBrushingActivityListBean> brushingActivityNoStartVoList) {
        this.brushingActivityNoStartVoList = brushingActivityNoStartVoList;
    }

    public List<GetNewMemberJoinBrushingActivityListBean> getBrushingActivityIngVoList() {
        return brushingActivityIngVoList;
    }

    public void setBrushingActivityIngVoList(List<GetNewMemberJoinBrushingActivityListBean> brushingActivityIngVoList) {
        this.brushingActivityIngVoList = brushingActivityIngVoList;
    }

    public List<GetNewMemberJoinBrushingActivityListBean> getBrushingActivityEndVoList() {
        return brushingActivityEndVoList;
    }

    public void setBrushingActivityEndVoList(List<GetNewMemberJoinBrushingActivityListBean> brushingActivityEndVoList) {
        this.brushingActivityEndVoList = brushingActivityEndVoList;
    }
}
