/*
 * Describes one activity's ranking page: the ranked member list, a member count, a score label and
 * two int status flags. Each MemberRankVoListBean row carries its own rank number and flags. The
 * bean does no sorting or counting itself. memberCount and the list size can therefore differ, and
 * rows stay in whatever order they were set.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 活动排行详情。
 */
public class GetBrushingActivityDetailsBean {
    private List<MemberRankVoListBean> memberRankVoList;
    private int memberCount;
    /**
     * scoreDisplay is a ready-made string, not computed from any score field.
     */
    private String scoreDisplay;
    /**
     * state is a separate int from isStart, and its values are not defined here.
     */
    private int state;
    private int isStart;//0未开始 1进行中 2已结束

    public List<MemberRankVoListBean> getMemberRankVoList() {
        return memberRankVoList;
    }

    public void setMemberRankVoList(List<MemberRankVoListBean> memberRankVoList) {
        this.memberRankVoList = memberRankVoList;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getScoreDisplay() {
        return scoreDisplay;
    }

    public void setScoreDisplay(String scoreDisplay) {
        this.scoreDisplay = scoreDisplay;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    /**
     * 排行中的一个成员。
     */
    public static class MemberRankVoListBean {
        /**
         * isSyn and isRemind are int flags that default to 0 when absent.
         */
        private int isSyn;
        private String memberId;
        private String name;
        /**
         * score is a plain int with no range check here.
         */
        private int score;
        /**
         * headPic holds the avatar image reference as text.
         */
        private String headPic;
        /**
         * orderNum is the rank as supplied; the list order is not checked against it.
         */
        private int orderNum;
        private int isRemind;
        private boolean me;//是否是当前用户

        public int getIsSyn() {
            return isSyn;
        }

        public void setIsSyn(int isSyn) {
            this.isSyn = isSyn;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public void setMe(boolean me) {
            this.me = me;
        }
    }
}
