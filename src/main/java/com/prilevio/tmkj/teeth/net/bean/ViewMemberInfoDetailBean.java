/*
 * Member detail bean that adds a relationStatus int, 0 when unset, to the fields of
 * FamilyVoListBean.
 */
package com.prilevio.tmkj.teeth.net.bean;

import com.prilevio.tmkj.teeth.dao.FamilyVoListBean;

/**
 * @描述:  家庭详情的详细数据
 */
public class ViewMemberInfoDetailBean extends FamilyVoListBean {


    private int relationStatus;

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }
}
