/*
 * Holds one device record for passing between Android components through a Parcel. The record has
 * two groups of fields. The first is the persisted set: device, user and member ids, brushing
 * method, battery level, flags and timestamps. The second is local connection and UI fields:
 * state, selected, status, rssi, updateTime and isNotConnectDevice. writeToParcel and the
 * protected Parcel constructor must handle the fields in exactly the same order, and CREATOR
 * rebuilds instances through that constructor. Boxed Integer fields travel with
 * writeValue/readValue so null survives the round trip, and createTime travels as epoch
 * milliseconds with -1 standing for null.
 */
package com.prilevio.tmkj.teeth.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ConnectedDevicesList implements Parcelable {

    /**
     * No constructor takes this flag, so it starts false. It is still parceled, right after
     * synTime.
     */
    private boolean state;



    /**
     * 设备编码
     */
    private String deviceId;
    /**
     * 设备物理地址
     */
    private String macAddress;
    private String version;

    /**
     * 绑定到了哪个用户上
     */
    private String userId;
    /**
     * 绑定用户性别
     */
    private String sex;

    /**
     * 成员id
     */
    private String memberId;
    /**
     * 绑定名字
     */
    private String userName;
    /**
     * 设备名称
     */
    private String deviceNote;

    /**
     * 刷牙方法编号
     */
    private Integer brushingMethodCode;
    /**
     * 刷牙方法id
     */
    private String brushingMethodId;
    /**
     * 基本信息，需要上传编码，使用本地字段转义
     */
    private String basicInformation;
    /**
     * 头像
     */
    private String userHeadPic;
    /**
     * 动作类型 默认是标准 standard |博士 doctor
     */
    private String actionType;
    /**
     * 设备型号
     */
    private String deviceType;
    /**
     * 设备名字
     */
    private String deviceName;
    /**
     * 二维码
     */
    private String qrCode;
    /**
     * 连接code
     */
    private String connectionId;
    /**
     * 设备型号
     */
    private String model;
    /**
     * 电量：0：1格 ，1：2格，2：3格，3：4格,4：5格,5：6格
     */
    private Integer power;
    /**
     * 其他_0|嗜烟_1|辛辣_2|干果坚果
     */
    private Integer handHeldHabit;
    /**
     * 是否删除：1：删除，0：未删除
     */
    private Integer isDelete;
    /**
     * 是否出厂激活：1：出厂激活，0:默认不激活
     */
    private Integer isFactoryActivation;
    /**
     * 设备创建时间
     */
    private Date createTime;
    /**
     * 被绑定成员的名字
     */
    private String boundMemberName;
    /**
     * 被绑定成员的id
     */
    private String boundMemberId;
    /**
     * 用户最后连接时间
     */
    private String connectedTime;

    /**
     * 设备同步时间
     */
    private String synTime;


    /**
     * status, rssi and updateTime have no constructor parameter and start at 0. They are written
     * to the parcel after the two boolean flags, so their values survive a Parcel round trip.
     */
    private int status;
    private int rssi;
    /**
     * The field is public, so it can be written directly as well as through setUpdateTime. Both
     * routes change the same value.
     */
    public long updateTime;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Although it is declared here, selected is parceled immediately after state and before
     * status.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * This flag is the last value written to and read from the parcel.
     */
    private boolean isNotConnectDevice;



    public boolean isNotConnectDevice() {
        return isNotConnectDevice;
    }

    public void setNotConnectDevice(boolean notConnectDevice) {
        isNotConnectDevice = notConnectDevice;
    }

    /**
     * Leaves every reference field null and every primitive at false or 0.
     */
    public ConnectedDevicesList() {

    }

    /**
     * Sets only deviceId; all other fields keep their defaults.
     */
    public ConnectedDevicesList(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Takes the 27 persisted fields in their declaration order. It leaves state, selected, status,
     * rssi, updateTime and isNotConnectDevice at their defaults, so callers set those separately.
     */
    public ConnectedDevicesList(String deviceId, String macAddress, String version,
            String userId, String sex, String memberId, String userName, String deviceNote,
            Integer brushingMethodCode, String brushingMethodId, String basicInformation,
            String userHeadPic, String actionType, String deviceType, String deviceName, String qrCode,
            String connectionId, String model, Integer power, Integer handHeldHabit, Integer isDelete,
            Integer isFactoryActivation, Date createTime, String boundMemberName, String boundMemberId,
            String connectedTime, String synTime) {
        this.deviceId = deviceId;
        this.macAddress = macAddress;
        this.version = version;
        this.userId = userId;
        this.sex = sex;
        this.memberId = memberId;
        this.userName = userName;
        this.deviceNote = deviceNote;
        this.brushingMethodCode = brushingMethodCode;
        this.brushingMethodId = brushingMethodId;
        this.basicInformation = basicInformation;
        this.userHeadPic = userHeadPic;
        this.actionType = actionType;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.qrCode = qrCode;
        this.connectionId = connectionId;
        this.model = model;
        this.power = power;
        this.handHeldHabit = handHeldHabit;
        this.isDelete = isDelete;
        this.isFactoryActivation = isFactoryActivation;
        // The Date is stored as the same object the caller passed in, so later changes to that
        // Date show up in this record.
        this.createTime = createTime;
        this.boundMemberName = boundMemberName;
        this.boundMemberId = boundMemberId;
        this.connectedTime = connectedTime;
        this.synTime = synTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceNote() {
        return deviceNote;
    }

    public void setDeviceNote(String deviceNote) {
        this.deviceNote = deviceNote;
    }

    /**
     * The getter returns a boxed Integer that can be null. Assigning the result to an int unboxes
     * it and throws NullPointerException when the value is null; the same holds for power,
     * handHeldHabit, isDelete and isFactoryActivation.
     */
    public Integer getBrushingMethodCode() {
        return brushingMethodCode;
    }

    public void setBrushingMethodCode(Integer brushingMethodCode) {
        this.brushingMethodCode = brushingMethodCode;
    }

    public String getBrushingMethodId() {
        return brushingMethodId;
    }

    public void setBrushingMethodId(String brushingMethodId) {
        this.brushingMethodId = brushingMethodId;
    }

    public String getBasicInformation() {
        return basicInformation;
    }

    public void setBasicInformation(String basicInformation) {
        this.basicInformation = basicInformation;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public Integer getHandHeldHabit() {
        return handHeldHabit;
    }

    public void setHandHeldHabit(Integer handHeldHabit) {
        this.handHeldHabit = handHeldHabit;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getIsFactoryActivation() {
        return isFactoryActivation;
    }

    public void setIsFactoryActivation(Integer isFactoryActivation) {
        this.isFactoryActivation = isFactoryActivation;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getBoundMemberName() {
        return boundMemberName;
    }

    public void setBoundMemberName(String boundMemberName) {
        this.boundMemberName = boundMemberName;
    }

    public String getBoundMemberId() {
        return boundMemberId;
    }

    public void setBoundMemberId(String boundMemberId) {
        this.boundMemberId = boundMemberId;
    }

    public String getConnectedTime() {
        return connectedTime;
    }

    public void setConnectedTime(String connectedTime) {
        this.connectedTime = connectedTime;
    }

    public String getSynTime() {
        return synTime;
    }

    public void setSynTime(String synTime) {
        this.synTime = synTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the format that the Parcel constructor below reads back. Adding,
     * removing or reordering a field here without the same change there shifts every later read,
     * so fields come back with wrong values or read errors.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.macAddress);
        dest.writeString(this.version);
        dest.writeString(this.userId);
        dest.writeString(this.sex);
        dest.writeString(this.memberId);
        dest.writeString(this.userName);
        dest.writeString(this.deviceNote);
        // writeValue records a type tag before the value, so a null Integer is preserved. writeInt
        // would need a non-null int.
        dest.writeValue(this.brushingMethodCode);
        dest.writeString(this.brushingMethodId);
        dest.writeString(this.basicInformation);
        dest.writeString(this.userHeadPic);
        dest.writeString(this.actionType);
        dest.writeString(this.deviceType);
        dest.writeString(this.deviceName);
        dest.writeString(this.qrCode);
        dest.writeString(this.connectionId);
        dest.writeString(this.model);
        dest.writeValue(this.power);
        dest.writeValue(this.handHeldHabit);
        dest.writeValue(this.isDelete);
        dest.writeValue(this.isFactoryActivation);
        // A null Date is written as -1 and any other Date as its epoch milliseconds. For example,
        // a Date at 1000 ms is written as 1000.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.boundMemberName);
        dest.writeString(this.boundMemberId);
        dest.writeString(this.connectedTime);
        dest.writeString(this.synTime);
        // Each boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeInt(this.rssi);
        // Written as a full long so that millisecond timestamps are not truncated.
        dest.writeLong(this.updateTime);
        dest.writeByte(this.isNotConnectDevice ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order that writeToParcel wrote them. It is protected, so
     * outside code rebuilds instances through CREATOR.
     */
    protected ConnectedDevicesList(Parcel in) {
        this.deviceId = in.readString();
        this.macAddress = in.readString();
        this.version = in.readString();
        this.userId = in.readString();
        this.sex = in.readString();
        this.memberId = in.readString();
        this.userName = in.readString();
        this.deviceNote = in.readString();
        // readValue uses the type tag that writeValue stored, returning either null or an Integer,
        // which the cast then accepts.
        this.brushingMethodCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.brushingMethodId = in.readString();
        this.basicInformation = in.readString();
        this.userHeadPic = in.readString();
        this.actionType = in.readString();
        this.deviceType = in.readString();
        this.deviceName = in.readString();
        this.qrCode = in.readString();
        this.connectionId = in.readString();
        this.model = in.readString();
        this.power = (Integer) in.readValue(Integer.class.getClassLoader());
        this.handHeldHabit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFactoryActivation = (Integer) in.readValue(Integer.class.getClassLoader());
        // The marker -1 is turned back into null; any other value becomes a new Date, for example
        // 1000 becomes a Date at 1000 ms.
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.boundMemberName = in.readString();
        this.boundMemberId = in.readString();
        this.connectedTime = in.readString();
        this.synTime = in.readString();
        // Any nonzero byte reads as true, which matches the 1/0 encoding used on the write side.
        this.state = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.status = in.readInt();
        this.rssi = in.readInt();
        this.updateTime = in.readLong();
        this.isNotConnectDevice = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR field to unparcel the class; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ConnectedDevicesList> CREATOR = new Parcelable.Creator<ConnectedDevicesList>() {
        @Override
        public ConnectedDevicesList createFromParcel(Parcel source) {
            return new ConnectedDevicesList(source);
        }

        @Override
        public ConnectedDevicesList[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ConnectedDevicesList[size];
        }
    };
}
