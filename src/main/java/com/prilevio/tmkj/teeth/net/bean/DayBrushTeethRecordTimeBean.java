/*
 * Holds one brushing session with per-area counts, durations and scores, and can cross Android
 * component boundaries as a Parcelable. getAllTime turns a sum of second counts into a short
 * minutes-and-seconds label, and getTotalTime feeds it the four area durations. writeToParcel and
 * the Parcel constructor must list the fields in the same order and with the same types, because
 * the Parcel is read back strictly in sequence; CREATOR is the entry point Android uses to rebuild
 * the bean.
 */
package com.prilevio.tmkj.teeth.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilevio.tmkj.teeth.util.DateTimeUtils;

public class DayBrushTeethRecordTimeBean implements Parcelable {
	private String brushTeethTime;//时间
	private String deviceId;//标识id
	private String macAddress;//mac
	private String userId;//用户id
	private int overallScore;//总分数
	private int innerBrushCount;//内次数
	/**
	 * This duration and the other three *BrushTime fields are summed as seconds by getAllTime.
	 */
	private int innerBrushTime;//内刷时间
	private int innerBrushFraction;//内刷分数
	private int outBrushCount;//外次数
	private int outBrushTime;//外时间
	private int outBrushFraction;//外分数
	private int upBrushCount;//上次数
	private int upBrushTime;//上时间
	private int upBrushFraction;//上分数
	private int downBrushCount;//下次数
	private int downBrushTime;//下时间
	private int downBrushFraction;//下分数




	/**
	 * Sums any number of second counts and splits the total with integer division: 95 gives 1
	 * minute 35 seconds, printed as "1分35秒"; 45 gives "45秒" because the minute part is dropped
	 * when it is 0; no arguments gives "0秒".
	 */
	public String getAllTime(int ...value){
		int total=0;
		for (int i=0;i<value.length;i++){
			total+=value[i];
		}

		int min=total/60;
		int sec=total%60;

		return min>0?String.format("%d分%d秒",min,sec):String.format("%d秒",sec);

	}

	/**
	 * Adds the inner, outer, upper and lower durations; for 30, 30, 20 and 40 seconds the total of
	 * 120 gives "2分0秒".
	 */
	public String getTotalTime(){
		return getAllTime(innerBrushTime,outBrushTime,upBrushTime,downBrushTime);
	}

	public String getInnerTotalTime(){
		return getAllTime(innerBrushTime,outBrushTime,upBrushTime,downBrushTime);
	}


	/**
	 * Returns only the clock part: the stored yyyy-MM-dd HH:mm:ss value goes through
	 * DateTimeUtils.getFormatTime with target pattern HH:mm:ss, while the field and the Parcel
	 * keep the full string set by setBrushTeethTime.
	 */
	public String getBrushTeethTime() {
		return DateTimeUtils.getFormatTime(brushTeethTime,"yyyy-MM-dd HH:mm:ss","HH:mm:ss");
	}

	public void setBrushTeethTime(String brushTeethTime) {
		this.brushTeethTime = brushTeethTime;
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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getOverallScore() {
		return overallScore;
	}

	public void setOverallScore(int overallScore) {
		this.overallScore = overallScore;
	}

	public int getInnerBrushCount() {
		return innerBrushCount;
	}

	public void setInnerBrushCount(int innerBrushCount) {
		this.innerBrushCount = innerBrushCount;
	}

	public int getInnerBrushTime() {
		return innerBrushTime;
	}

	public void setInnerBrushTime(int innerBrushTime) {
		this.innerBrushTime = innerBrushTime;
	}

	public int getInnerBrushFraction() {
		return innerBrushFraction;
	}

	public void setInnerBrushFraction(int innerBrushFraction) {
		this.innerBrushFraction = innerBrushFraction;
	}

	public int getOutBrushCount() {
		return outBrushCount;
	}

	public void setOutBrushCount(int outBrushCount) {
		this.outBrushCount = outBrushCount;
	}

	public int getOutBrushTime() {
		return outBrushTime;
	}

	public void setOutBrushTime(int outBrushTime) {
		this.outBrushTime = outBrushTime;
	}

	public int getOutBrushFraction() {
		return outBrushFraction;
	}

	public void setOutBrushFraction(int outBrushFraction) {
		this.outBrushFraction = outBrushFraction;
	}

	public int getUpBrushCount() {
		return upBrushCount;
	}

	public void setUpBrushCount(int upBrushCount) {
		this.upBrushCount = upBrushCount;
	}

	public int getUpBrushTime() {
		return upBrushTime;
	}

	public void setUpBrushTime(int upBrushTime) {
		this.upBrushTime = upBrushTime;
	}

	public int getUpBrushFraction() {
		return upBrushFraction;
	}

	public void setUpBrushFraction(int upBrushFraction) {
		this.upBrushFraction = upBrushFraction;
	}

	public int getDownBrushCount() {
		return downBrushCount;
	}

	public void setDownBrushCount(int downBrushCount) {
		this.downBrushCount = downBrushCount;
	}

	public int getDownBrushTime() {
		return downBrushTime;
	}

	public void setDownBrushTime(int downBrushTime) {
		this.downBrushTime = downBrushTime;
	}

	public int getDownBrushFraction() {
		return downBrushFraction;
	}

	public void setDownBrushFraction(int downBrushFraction) {
		this.downBrushFraction = downBrushFraction;
	}

	@Override
	public int describeContents() {
		// 0 means the contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here, four strings then thirteen ints, is the layout the Parcel constructor
		// reads back; inserting or reordering a field on one side only shifts every later value
		// into the wrong field.
		dest.writeString(this.brushTeethTime);
		dest.writeString(this.deviceId);
		dest.writeString(this.macAddress);
		dest.writeString(this.userId);
		dest.writeInt(this.overallScore);
		dest.writeInt(this.innerBrushCount);
		dest.writeInt(this.innerBrushTime);
		dest.writeInt(this.innerBrushFraction);
		dest.writeInt(this.outBrushCount);
		dest.writeInt(this.outBrushTime);
		dest.writeInt(this.outBrushFraction);
		dest.writeInt(this.upBrushCount);
		dest.writeInt(this.upBrushTime);
		dest.writeInt(this.upBrushFraction);
		dest.writeInt(this.downBrushCount);
		dest.writeInt(this.downBrushTime);
		dest.writeInt(this.downBrushFraction);
	}

	/**
	 * No-argument constructor for code that builds the bean and fills it through setters.
	 */
	public DayBrushTeethRecordTimeBean() {
	}

	protected DayBrushTeethRecordTimeBean(Parcel in) {
		// Reads in exactly the order writeToParcel wrote, so both must change together.
		this.brushTeethTime = in.readString();
		this.deviceId = in.readString();
		this.macAddress = in.readString();
		this.userId = in.readString();
		this.overallScore = in.readInt();
		this.innerBrushCount = in.readInt();
		this.innerBrushTime = in.readInt();
		this.innerBrushFraction = in.readInt();
		this.outBrushCount = in.readInt();
		this.outBrushTime = in.readInt();
		this.outBrushFraction = in.readInt();
		this.upBrushCount = in.readInt();
		this.upBrushTime = in.readInt();
		this.upBrushFraction = in.readInt();
		this.downBrushCount = in.readInt();
		this.downBrushTime = in.readInt();
		this.downBrushFraction = in.readInt();
	}

	/**
	 * Android looks up this static field by reflection to recreate the bean from a Parcel and to
	 * allocate typed arrays of it.
	 */
	public static final Creator<DayBrushTeethRecordTimeBean> CREATOR = new Creator<DayBrushTeethRecordTimeBean>() {
		@Override
		public DayBrushTeethRecordTimeBean createFromParcel(Parcel source) {
			return new DayBrushTeethRecordTimeBean(source);
		}

		@Override
		public DayBrushTeethRecordTimeBean[] newArray(int size) {
			return new DayBrushTeethRecordTimeBean[size];
		}
	};
}
