/*
 * Carries a dental care or feedback reminder, with doctor, paper and care ids, display texts, a
 * picture string and three int flags, and can be passed between Android components as a
 * Parcelable; ApplicationLoginInfo keeps one as its dentalCareBean. Writing and reading go field
 * by field through writeToParcel and the protected Parcel constructor, and CREATOR links the two
 * for Android.
 */
package com.prilevio.tmkj.teeth.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DentalFeedbackReminderBean implements Parcelable {
	private String doctorId;
	private String papersId;
	private String title;
	private String pic;
	private String intro;
	/**
	 * The three is* fields are plain ints with no range check; whatever value is set is written
	 * and read back unchanged.
	 */
	private int isFeedback;
	private int isDetailsFeedback;
	private int isSelectCareChild;
	private String dentalMethodId;
	private String dentalCareId;
	private String dentalCareTitle;
	private String dentalFeedbackTitle;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getPapersId() {
		return papersId;
	}

	public void setPapersId(String papersId) {
		this.papersId = papersId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getIsFeedback() {
		return isFeedback;
	}

	public void setIsFeedback(int isFeedback) {
		this.isFeedback = isFeedback;
	}

	public int getIsDetailsFeedback() {
		return isDetailsFeedback;
	}

	public void setIsDetailsFeedback(int isDetailsFeedback) {
		this.isDetailsFeedback = isDetailsFeedback;
	}

	public int getIsSelectCareChild() {
		return isSelectCareChild;
	}

	public void setIsSelectCareChild(int isSelectCareChild) {
		this.isSelectCareChild = isSelectCareChild;
	}

	public String getDentalMethodId() {
		return dentalMethodId;
	}

	public void setDentalMethodId(String dentalMethodId) {
		this.dentalMethodId = dentalMethodId;
	}

	public String getDentalCareId() {
		return dentalCareId;
	}

	public void setDentalCareId(String dentalCareId) {
		this.dentalCareId = dentalCareId;
	}

	public String getDentalCareTitle() {
		return dentalCareTitle;
	}

	public void setDentalCareTitle(String dentalCareTitle) {
		this.dentalCareTitle = dentalCareTitle;
	}

	public String getDentalFeedbackTitle() {
		return dentalFeedbackTitle;
	}

	public void setDentalFeedbackTitle(String dentalFeedbackTitle) {
		this.dentalFeedbackTitle = dentalFeedbackTitle;
	}

	@Override
	public int describeContents() {
		// 0 because no field carries a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The layout is five strings, three ints, then four strings; the Parcel constructor must
		// read the same sequence, or every value after the first mismatch lands in the wrong
		// field. Null strings are allowed, as writeString and readString carry null through.
		dest.writeString(this.doctorId);
		dest.writeString(this.papersId);
		dest.writeString(this.title);
		dest.writeString(this.pic);
		dest.writeString(this.intro);
		dest.writeInt(this.isFeedback);
		dest.writeInt(this.isDetailsFeedback);
		dest.writeInt(this.isSelectCareChild);
		dest.writeString(this.dentalMethodId);
		dest.writeString(this.dentalCareId);
		dest.writeString(this.dentalCareTitle);
		dest.writeString(this.dentalFeedbackTitle);
	}

	/**
	 * Lets callers create an empty bean and fill it with setters before storing it, for example
	 * through ApplicationLoginInfo.setDentalCareBean.
	 */
	public DentalFeedbackReminderBean() {
	}

	protected DentalFeedbackReminderBean(Parcel in) {
		// Mirrors writeToParcel step for step; adding a field means adding it at the same position
		// in both.
		this.doctorId = in.readString();
		this.papersId = in.readString();
		this.title = in.readString();
		this.pic = in.readString();
		this.intro = in.readString();
		this.isFeedback = in.readInt();
		this.isDetailsFeedback = in.readInt();
		this.isSelectCareChild = in.readInt();
		this.dentalMethodId = in.readString();
		this.dentalCareId = in.readString();
		this.dentalCareTitle = in.readString();
		this.dentalFeedbackTitle = in.readString();
	}

	/**
	 * Static field Android looks up to rebuild the bean from a Parcel and to make arrays of it.
	 */
	public static final Creator<DentalFeedbackReminderBean> CREATOR = new Creator<DentalFeedbackReminderBean>() {
		@Override
		public DentalFeedbackReminderBean createFromParcel(Parcel source) {
			return new DentalFeedbackReminderBean(source);
		}

		@Override
		public DentalFeedbackReminderBean[] newArray(int size) {
			return new DentalFeedbackReminderBean[size];
		}
	};
}
