/*
 * Holds one family member's record: ids and remarks, praise count and flag, relation status, gold
 * total, brushing method code, hand-held habit and a list of FractionBean scores. It extends
 * MemberNeighborBean and overrides the relation-status and fraction-list accessors, so those calls
 * read and write the fields declared here.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.ArrayList;
import java.util.List;

public class FamilyBean extends MemberNeighborBean {
    private String familyId;
    private String familyRemark;
    private int praiseCount;
    private int isPraise;
    private int relationStatus;
    private int totalGold;
    private int brushingMethodCode;
    private int handHeldHabit;
    private String remark;
    /**
     * Starts as an empty list, so getFractionList returns a usable list until setFractionList
     * stores another reference, which may be null because the setter does not check it.
     */
    private List<FractionBean> fractionList = new ArrayList<>();




    public int getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }
    public int getBrushingMethodCode() {
        return brushingMethodCode;
    }

    public void setBrushingMethodCode(int brushingMethodCode) {
        this.brushingMethodCode = brushingMethodCode;
    }

    public int getHandHeldHabit() {
        return handHeldHabit;
    }

    public void setHandHeldHabit(int handHeldHabit) {
        this.handHeldHabit = handHeldHabit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyRemark() {
        return familyRemark;
    }

    public void setFamilyRemark(String familyRemark) {
        this.familyRemark = familyRemark;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Through dynamic dispatch, a caller holding this object as a MemberNeighborBean also reaches
     * this class's own relationStatus field.
     */
    @Override
    public int getRelationStatus() {
        return relationStatus;
    }

    @Override
    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    @Override
    public List<FractionBean> getFractionList() {
        return fractionList;
    }

    /**
     * Stores the caller's list reference as given; later changes the caller makes to that list
     * show up here.
     */
    @Override
    public void setFractionList(List<FractionBean> fractionList) {
        this.fractionList = fractionList;
    }
}
