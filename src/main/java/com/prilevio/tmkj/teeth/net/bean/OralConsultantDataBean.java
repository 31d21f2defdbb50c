/*
 * Wraps an int flag and a list of consultant beans. The list stays null until set, and although
 * its elements are Parcelable, this wrapper is not.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

public class OralConsultantDataBean {

    /**
     * isHave : 是否拥有在线口腔顾问
     * doctorVoList :  详情 结构参照：“获取在线口腔顾问”
     */

    private int isHave;
    private List<GetOralConsultantBean> doctorVoList;

    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public List<GetOralConsultantBean> getDoctorVoList() {
        return doctorVoList;
    }

    public void setDoctorVoList(List<GetOralConsultantBean> doctorVoList) {
        this.doctorVoList = doctorVoList;
    }
}
