/*
 * Combines a periodontal care plan's sub-items, an intro text and the doctors to choose from,
 * reusing GetTreatmentOralConsultantBean for each doctor. Sub-items and doctors both carry a
 * select flag that starts false and changes only through setSelect.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 牙周护理方案的子项、说明和可选医生。
 */
public class GetDentalCareChildBean {
    private List<DentalCareChildListBean> dentalCareChildList;
    private String intro;
    /**
     * Null until set, like dentalCareChildList.
     */
    private List<GetTreatmentOralConsultantBean> dentalCareDoctorVoList;

    public List<DentalCareChildListBean> getDentalCareChildList() {
        return dentalCareChildList;
    }

    public void setDentalCareChildList(List<DentalCareChildListBean> dentalCareChildList) {
        this.dentalCareChildList = dentalCareChildList;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<GetTreatmentOralConsultantBean> getDentalCareDoctorVoList() {
        return dentalCareDoctorVoList;
    }

    public void setDentalCareDoctorVoList(List<GetTreatmentOralConsultantBean> dentalCareDoctorVoList) {
        this.dentalCareDoctorVoList = dentalCareDoctorVoList;
    }

    public static class DentalCareChildListBean {
        private String name;
        /**
         * dentalCareChildId identifies the sub-item separately from its display name.
         */
        private String dentalCareChildId;
        /**
         * Nothing here keeps only one item selected; a caller that allows a single choice must
         * clear the others itself.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDentalCareChildId() {
            return dentalCareChildId;
        }

        public void setDentalCareChildId(String dentalCareChildId) {
            this.dentalCareChildId = dentalCareChildId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
