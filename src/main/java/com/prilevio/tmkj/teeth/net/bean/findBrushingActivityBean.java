/*
 * Holds one brushing activity's details as flat fields with plain accessors and no logic.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * @描述: 刷牙活动bean
 */
public class findBrushingActivityBean {

    private String activityId;
    private String name;
    private String activityTime;
    /**
     * isStatus, isJoin, isSyn and activityType are ints whose codes are not defined in this class;
     * each reads as 0 when unset, so 0 cannot be told apart from an absent value.
     */
    private int isStatus;
    private int isJoin;
    /**
     * Rank is an int, so an unranked member also reads as 0 unless the data supplies another
     * value.
     */
    private int myRank;
    private int isSyn;
    private int activityType;
    private int participantsCount;
    /**
     * roomNumber is a String, unlike the numeric counters, so leading zeros or letters in it are
     * kept as they are.
     */
    private String roomNumber;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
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

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public int getIsSyn() {
        return isSyn;
    }

    public void setIsSyn(int isSyn) {
        this.isSyn = isSyn;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getParticipantsCount() {
        return participantsCount;
    }

    public void setParticipantsCount(int participantsCount) {
        this.participantsCount = participantsCount;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }
}
