/*
 * Holds the details of one brushing activity: id, name, rule text, picture, room number, start and
 * end times, int flags for status, started and joined, and the member's rank. Each getter and
 * setter touches only its own field, so nothing here checks that the flags agree with the times.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetBrushingActivityDetailBean {
    private String activityId;
    private String name;
    private String ruleDetails;
    private String activityPic;
    private int roomNumber;
    /**
     * Times are kept as plain strings with no parsing or format check, so any comparison between
     * startTime and endTime has to parse them first.
     */
    private String endTime;
    /**
     * isStatus, isStart and isJoin are int codes, not booleans. Each stays 0 when the source
     * supplies no value.
     */
    private int isStatus;
    private int isStart;
    private int isJoin;
    /**
     * Defaults to 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int myRank;
    private String startTime;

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

    public String getRuleDetails() {
        return ruleDetails;
    }

    public void setRuleDetails(String ruleDetails) {
        this.ruleDetails = ruleDetails;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }
}
