/*
 * Returns a doctor's card together with that doctor's reminder messages, grouped in one nested
 * DataBean under data. The card is five plain Strings; the messages are a list of DoctorMessage
 * objects from the dao package. data itself is null until set, so callers check it before reading
 * either the card or the messages.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.DoctorMessage;

import java.util.ArrayList;
import java.util.List;

public class GetDoctorRemindNoticesRecordResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The doctor's card plus the doctor's reminder messages.
     */
    public static class DataBean {
        /**
         * The five card fields are plain Strings with no defaults and stay null when unset, so the
         * display code has to tolerate a missing name or picture.
         */
        private String headPic;
        private String doctorName;
        private String offices;
        private String company;
        private String education;
        /**
         * Created empty, so a DataBean that is never given a list returns an empty one instead of
         * null.
         */
        private List<DoctorMessage> noticesOtherJsonVoList = new ArrayList<>();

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

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public List<DoctorMessage> getNoticesOtherJsonVoList() {
            return noticesOtherJsonVoList;
        }

        public void setNoticesOtherJsonVoList(List<DoctorMessage> noticesOtherJsonVoList) {
            this.noticesOtherJsonVoList = noticesOtherJsonVoList;
        }
    }
}
