/*
 * Holds one activity room the user is in: a room number, name and id, several int status flags, an
 * end time, rule text, champion details, the user's rank and a sync flag. Every flag is an int
 * that defaults to 0, so an absent value cannot be told apart from an explicit 0. These are plain
 * get/set pairs with no checks.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 用户参加的刷牙活动房间。
 */
public class GetMemberJoinBrushingActivityListBean {
    private int roomNumber;
    private String name;
    private String activityId;
    /**
     * isStatus, isStart and isJoin are separate ints; nothing here keeps them consistent with each
     * other.
     */
    private int isStatus;
    private int isStart;
    private int isJoin;
    /**
     * endTime is a String here, not a number, so it must be parsed before it can be compared with
     * a clock.
     */
    private String endTime;
    private String ruleDetails;
    private String championHeadPic;
    private String championDescription;
    /**
     * myRank is a plain int with no link to any ranking list in this class.
     */
    private int myRank;
    /**
     * isShowChampionHead decides nothing here; it is only stored beside championHeadPic.
     */
    private int isShowChampionHead;
    private int isSyn;

    public int getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRuleDetails() {
        return ruleDetails;
    }

    public void setRuleDetails(String ruleDetails) {
        this.ruleDetails = ruleDetails;
    }

    public String getChampionHeadPic() {
        return championHeadPic;
    }

    public void setChampionHeadPic(String championHeadPic) {
        this.championHeadPic = championHeadPic;
    }

    public String getChampionDescription() {
        return championDescription;
    }

    public void setChampionDescription(String championDescription) {
        this.championDescription = championDescription;
    }

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public int getIsShowChampionHead() {
        return isShowChampionHead;
    }

    public void setIsShowChampionHead(int isShowChampionHead) {
        this.isShowChampionHead = isShowChampionHead;
    }

    public int getIsSyn() {
        return isSyn;
    }

    public void setIsSyn(int isSyn) {
        this.isSyn = isSyn;
    }
}
