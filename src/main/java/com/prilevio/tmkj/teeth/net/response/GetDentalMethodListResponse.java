/*
 * Carries a list of treatment records, each a doctor's card with its method id, under data. The
 * nested bean can be written into and rebuilt from an Android Parcel: writeToParcel writes seven
 * Strings in a fixed order, the protected Parcel constructor reads them back in that same order,
 * and CREATOR is the entry point Android uses to call that constructor. The order is the one rule
 * the two halves share, so any change to the fields must be made in both.
 */
package com.prilevio.tmkj.teeth.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetDentalMethodListResponse extends BaseResponse {

    /**
     * Created as an empty list, so a fresh object returns no records rather than null; setData can
     * replace it, including with null.
     */
    private List<GetDentalMethodBean> data = new ArrayList<>();

    public List<GetDentalMethodBean> getData() {
        return data;
    }

    public void setData(List<GetDentalMethodBean> data) {
        this.data = data;
    }

    /**
     * One treatment record with its doctor's card. Parcelable, because it is handed to
     * DoctorTreatmentActivity in the intent.
     */
    public static class GetDentalMethodBean implements Parcelable {
        private String dentalMethodId;
        private String headPic;
        private String doctorName;
        private String offices;
        private String education;
        private String company;
        private String goodat;

        public String getDentalMethodId() {
            return dentalMethodId;
        }

        public void setDentalMethodId(String dentalMethodId) {
            this.dentalMethodId = dentalMethodId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getOffices() {
            return offices;
        }

        public void setOffices(String offices) {
            this.offices = offices;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * 擅长，多项以逗号分隔
         */
        public String getGoodat() {
            return goodat;
        }

        public void setGoodat(String goodat) {
            this.goodat = goodat;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the seven String fields holds a file descriptor, so no
            // special contents flag applies.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dentalMethodId);
            dest.writeString(this.headPic);
            dest.writeString(this.doctorName);
            dest.writeString(this.offices);
            dest.writeString(this.education);
            dest.writeString(this.company);
            dest.writeString(this.goodat);
        }

        /**
         * Kept beside the Parcel constructor so the bean can still be made empty and filled
         * through its setters.
         */
        public GetDentalMethodBean() {
        }

        /**
         * Reads back in exactly the order writeToParcel wrote. Parcel's writeString and readString
         * carry null, so a null field comes back null rather than as an empty string.
         */
        protected GetDentalMethodBean(Parcel in) {
            this.dentalMethodId = in.readString();
            this.headPic = in.readString();
            this.doctorName = in.readString();
            this.offices = in.readString();
            this.education = in.readString();
            this.company = in.readString();
            this.goodat = in.readString();
        }

        /**
         * The Parcelable contract requires a public static field with this exact name. Android
         * finds it by that name to rebuild beans from a Parcel, and newArray lets it make typed
         * arrays when a list of beans is unparcelled.
         */
        public static final Creator<GetDentalMethodBean> CREATOR = new Creator<GetDentalMethodBean>() {
            @Override
            public GetDentalMethodBean createFromParcel(Parcel source) {
                return new GetDentalMethodBean(source);
            }

            @Override
            public GetDentalMethodBean[] newArray(int size) {
                return new GetDentalMethodBean[size];
            }
        };
    }
}
