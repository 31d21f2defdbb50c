/*
 * Holds a member's result for a finished brushing activity: activity id and name, the member's
 * rank and score, the champion's description and head picture, room number, end time and two int
 * flags. The class only stores values and computes nothing from them.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetBrushingActivityEndResultBean {
    private String activityId;
    private String name;
    private int myRank;
    /**
     * The score is a double while the rank is an int, so fractional scores keep their decimals.
     */
    private double myScore;
    private String championDescription;
    private int roomNumber;
    private String championHeadPic;
    private String endTime;
    /**
     * isSyn and isShowChampionHead are int flags that default to 0 when never set.
     */
    private int isSyn;
    /**
     * No code here links this flag to championHeadPic, so a picture may be present while the flag
     * is 0.
     */
    private int isShowChampionHead;

    public String getChampionHeadPic() {
        return championHeadPic;
    }

    public void setChampionHeadPic(String championHeadPic) {
        this.championHeadPic = championHeadPic;
    }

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

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public double getMyScore() {
        return myScore;
    }

    public void setMyScore(double myScore) {
        this.myScore = myScore;
    }

    public String getChampionDescription() {
        return championDescription;
    }

    public void setChampionDescription(String championDescription) {
        this.championDescription = championDescription;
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

    public int getIsSyn() {
        return isSyn;
    }

    public void setIsSyn(int isSyn) {
        this.isSyn = isSyn;
    }

    public int getIsShowChampionHead() {
        return isShowChampionHead;
    }

    public void setIsShowChampionHead(int isShowChampionHead) {
        this.isShowChampionHead = isShowChampionHead;
    }
}
