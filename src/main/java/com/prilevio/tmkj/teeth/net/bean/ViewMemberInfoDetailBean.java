/*
 * Data holder that adds a relation status code, an intro text and a remark to the family list
 * entry bean, each through a plain getter and setter.
 */
package com.prilevio.tmkj.teeth.net.bean;

import com.prilevio.tmkj.teeth.dao.FamilyVoListBean;

/**
 * @描述:  家庭详情的详细数据
 */
public class ViewMemberInfoDetailBean extends FamilyVoListBean {


    /**
     * Raw int code with no range check; reads as 0 if never set.
     */
    private int relationStatus;
    /**
     * Both strings stay null until their setters are called.
     */
    private String intro;
    private String remark;

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
