/*
 * Describes one brushing activity a member has joined, and implements Parcelable so it can be
 * written into an Android Parcel and rebuilt from one. writeToParcel and the protected Parcel
 * constructor move the same thirteen fields in the same order, and CREATOR exposes that
 * constructor to the framework. The public no-argument constructor leaves every field at its
 * default, for filling by setters or a mapper.
 */
package com.prilevio.tmkj.teeth.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetNewMemberJoinBrushingActivityListBean implements Parcelable {


    /**
     * activityId : 3
     * name : 第八届刷牙大赛
     * activityTime : 12月28日～12月30日
     * roomNumber : 314264
     * isStatus : 1
     * isJoin : 1
     * myRank : 0
     * isSyn : 1
     * activityType : 2
     * participantsCount : 6
     * doctorHeadPic :
     * activityPic :
     * activityDescribe :
     */

    private String activityId;//活动id
    private String name;//活动名称
    private String activityTime;//活动时间
    private String roomNumber;//房间号
    private int isStatus;//4	是否最终冠军1.是，2.否
    private int isJoin;//1:已加入 2未加入
    private int myRank;//我的排名
    private int isSyn;
    private int activityType;//活动类型 1系统通知 2房间
    private int participantsCount;//参与者数量 length
    private String doctorHeadPic;
    private String activityPic;
    private String activityDescribe;

    public String getActivityDescribe() {
        return activityDescribe;
    }

    public void setActivityDescribe(String activityDescribe) {
        this.activityDescribe = activityDescribe;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getDoctorHeadPic() {
        return doctorHeadPic;
    }

    public void setDoctorHeadPic(String doctorHeadPic) {
        this.doctorHeadPic = doctorHeadPic;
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

    /**
     * Returns 0 because no field is a file descriptor, so no special marshalling flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: three strings, six ints, then four strings. roomNumber is
     * written after participantsCount even though it is declared earlier. Strings may be null,
     * since Parcel.writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeString(this.name);
        dest.writeString(this.activityTime);
        dest.writeInt(this.isStatus);
        dest.writeInt(this.isJoin);
        dest.writeInt(this.myRank);
        dest.writeInt(this.isSyn);
        dest.writeInt(this.activityType);
        dest.writeInt(this.participantsCount);
        // Keep roomNumber in this slot. The reader takes it right after participantsCount; moving
        // it on only one side would make readString consume an int slot and shift every later
        // field.
        dest.writeString(this.roomNumber);
        dest.writeString(this.doctorHeadPic);
        dest.writeString(this.activityPic);
        dest.writeString(this.activityDescribe);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor.
     */
    public GetNewMemberJoinBrushingActivityListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A field added to one method must be added at
     * the same position in the other, or every following read is misaligned.
     */
    protected GetNewMemberJoinBrushingActivityListBean(Parcel in) {
        this.activityId = in.readString();
        this.name = in.readString();
        this.activityTime = in.readString();
        this.isStatus = in.readInt();
        this.isJoin = in.readInt();
        this.myRank = in.readInt();
        this.isSyn = in.readInt();
        this.activityType = in.readInt();
        this.participantsCount = in.readInt();
        this.roomNumber = in.readString();
        this.doctorHeadPic = in.readString();
        this.activityPic = in.readString();
        this.activityDescribe = in.readString();
    }

    /**
     * Android looks up this field by name to unparcel the class, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<GetNewMemberJoinBrushingActivityListBean> CREATOR = new Parcelable.Creator<GetNewMemberJoinBrushingActivityListBean>() {
        @Override
        public GetNewMemberJoinBrushingActivityListBean createFromParcel(Parcel source) {
            return new GetNewMemberJoinBrushingActivityListBean(source);
        }

        @Override
        public GetNewMemberJoinBrushingActivityListBean[] newArray(int size) {
            return new GetNewMemberJoinBrushingActivityListBean[size];
        }
    };
}
