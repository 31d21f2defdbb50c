/*
 * Holds one selectable doctor: head picture, name, company, doctor id and a select flag.
 * GetDentalCareChildBean lists these as its dentalCareDoctorVoList.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 牙周护理可选的医生。
 */
public class GetTreatmentOralConsultantBean {
    private String headPic;
    private String name;
    private String company;
    private String doctorId;
    /**
     * select starts false and changes only through setSelect; nothing here limits how many doctors
     * are selected at once.
     */
    private boolean select;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
