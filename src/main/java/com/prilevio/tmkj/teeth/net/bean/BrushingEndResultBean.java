/*
 * Carries the end-of-activity result for one participant: the activity name and id, type and room
 * number, champion description and picture, end time as a string, and the participant's own rank
 * and score. Every field is a plain value with a getter and setter and no derived logic.
 * isShowChampionHead and isSyn are int codes rather than booleans. Numeric fields stay 0 until
 * set.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 刷牙活动结束结果通知。
 */
public class BrushingEndResultBean {
    private String name;
    private String activityId;
    private int type;
    /**
     * An int, so a missing room number reads as 0 rather than null.
     */
    private int roomNumber;
    private String championDescription;
    private String endTime;
    /**
     * An int flag whose values are set by the data source. Nothing here links it to whether
     * championHeadPic is present.
     */
    private int isShowChampionHead;
    private String championHeadPic;
    /**
     * An int code, not a boolean. This class does not interpret its values.
     */
    private int isSyn;
    /**
     * Rank and score are independent ints and are not checked against each other.
     */
    private int myRank;
    private int myScore;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getChampionDescription() {
        return championDescription;
    }

    public void setChampionDescription(String championDescription) {
        this.championDescription = championDescription;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsShowChampionHead() {
        return isShowChampionHead;
    }

    public void setIsShowChampionHead(int isShowChampionHead) {
        this.isShowChampionHead = isShowChampionHead;
    }

    public String getChampionHeadPic() {
        return championHeadPic;
    }

    public void setChampionHeadPic(String championHeadPic) {
        this.championHeadPic = championHeadPic;
    }

    public int getIsSyn() {
        return isSyn;
    }

    public void setIsSyn(int isSyn) {
        this.isSyn = isSyn;
    }

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public int getMyScore() {
        return myScore;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }
}
