/*
 * Holds the details of one brushing activity: its name, member count, the caller's own rank entry,
 * button status, join flag and two ranking lists. All three rank holders use the nested
 * MyRankVoBean, which extends GetBrushingActivityDetailsBean.MemberRankVoListBean and adds city,
 * selection and praise fields. The two lists are not initialised, so they are null until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

public class GetNewBrushingActivityDetailsBean {
    /**
     * activityName :
     * memberCount : 5
     * myRankVo :
     * isStatus : 2
     * isJoin : 1
     */

    private String activityName;
    private int memberCount;
    private MyRankVoBean myRankVo;
    private int isStatus;//1:我的排名 2:参与 3:文本框 4:开始 5:更多
    private int isJoin;//1:已加入 2:未加入
    private List<MyRankVoBean> memberRankVoList;
    private List<MyRankVoBean> childRankVoList;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public MyRankVoBean getMyRankVo() {
        return myRankVo;
    }

    public void setMyRankVo(MyRankVoBean myRankVo) {
        this.myRankVo = myRankVo;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public List<MyRankVoBean> getMemberRankVoList() {
        return memberRankVoList;
    }

    public void setMemberRankVoList(List<MyRankVoBean> memberRankVoList) {
        this.memberRankVoList = memberRankVoList;
    }

    public List<MyRankVoBean> getChildRankVoList() {
        return childRankVoList;
    }

    public void setChildRankVoList(List<MyRankVoBean> childRankVoList) {
        this.childRankVoList = childRankVoList;
    }

    /**
     * Overrides getOrderNum and setOrderNum with its own orderNum field. Code holding this object
     * as a MemberRankVoListBean therefore reads and writes this field rather than any value the
     * parent class keeps; every other parent member is inherited as is.
     */
    public static class MyRankVoBean extends GetBrushingActivityDetailsBean.MemberRankVoListBean {

        private String city;//城市
        /**
         * select defaults to 0, the not-clicked value, so entries from a response without this key
         * read as not selected.
         */
        private int select;//是否选中了第一关的 1点击了 0没有
        private int orderNum;
        private int praiseCount;//点赞总数

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        @Override
        public int getOrderNum() {
            return orderNum;
        }

        @Override
        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }
    }
}
