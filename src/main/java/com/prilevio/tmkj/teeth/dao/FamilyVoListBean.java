/*
 * Represents one family member row, keyed by memberId, that points at its Family through
 * familyId_W. It lazily loads its MedelListBean records, those whose memberId_W equals this
 * memberId. Display and tooth-brushing statistics are held partly as nullable Integer and partly
 * as primitive int, which defaults to 0. compareTo ranks members by brushTeethFraction, highest
 * first, with members without a score placed after every member whose score is zero or more. The
 * medal list and delete, update and refresh require the entity to be attached through
 * __setDaoSession; otherwise they throw DaoException.
 */
package com.prilevio.tmkj.teeth.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * 家庭成员：memberId 为主键，familyId_W 关联 Family，medelList 为 memberId_W 等于 memberId 的勋章。
 */
@Entity(nameInDb = "FAMILY_VO_LIST_BEAN")
public class FamilyVoListBean implements Comparable<FamilyVoListBean> {

    @Id
    private String memberId;
    /**
     * Kept apart from familyId_W. Only familyId_W is named as the join property that
     * Family.getFamilyVoList matches on.
     */
    private String familyId;
    private String familyId_W;
    private String name;
    private String headPic;
    /**
     * Primitive int, so a missing value cannot be represented; the no-argument constructor leaves
     * it at 0.
     */
    private int sex;
    /**
     * Nullable Integer, unlike the int fields, so an unknown count stays null.
     */
    private Integer praiseCount;
    private int isPraise;
    /**
     * Drives compareTo, where null is treated as -1.
     */
    private Integer brushTeethFraction;
    private Integer brushTeethSimpleLevel;
    private int brushTeethEligibleTimes;
    private int adhereToAFewDays;
    private String brushTeethDirections;
    private int medalTotalCount;
    private String endUpdateTime;

    /**
     * Several neighbouring int and Integer parameters share types, so a reordered call still
     * compiles and silently swaps values.
     */
    public FamilyVoListBean(String memberId, String familyId, String familyId_W, String name, String headPic, int sex, Integer praiseCount, int isPraise, Integer brushTeethFraction, Integer brushTeethSimpleLevel, int brushTeethEligibleTimes, int adhereToAFewDays, String brushTeethDirections, int medalTotalCount, String endUpdateTime) {
        this.memberId = memberId;
        this.familyId = familyId;
        this.familyId_W = familyId_W;
        this.name = name;
        this.headPic = headPic;
        this.sex = sex;
        this.praiseCount = praiseCount;
        this.isPraise = isPraise;
        this.brushTeethFraction = brushTeethFraction;
        this.brushTeethSimpleLevel = brushTeethSimpleLevel;
        this.brushTeethEligibleTimes = brushTeethEligibleTimes;
        this.adhereToAFewDays = adhereToAFewDays;
        this.brushTeethDirections = brushTeethDirections;
        this.medalTotalCount = medalTotalCount;
        this.endUpdateTime = endUpdateTime;
    }

    /**
     * Leaves every reference null and every int field 0.
     */
    public FamilyVoListBean() {
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFamilyId() {
        return this.familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyId_W() {
        return this.familyId_W;
    }

    public void setFamilyId_W(String familyId_W) {
        this.familyId_W = familyId_W;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer getPraiseCount() {
        return this.praiseCount;
    }

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return this.isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public Integer getBrushTeethFraction() {
        return this.brushTeethFraction;
    }

    public void setBrushTeethFraction(Integer brushTeethFraction) {
        this.brushTeethFraction = brushTeethFraction;
    }

    public Integer getBrushTeethSimpleLevel() {
        return this.brushTeethSimpleLevel;
    }

    public void setBrushTeethSimpleLevel(Integer brushTeethSimpleLevel) {
        this.brushTeethSimpleLevel = brushTeethSimpleLevel;
    }

    public int getBrushTeethEligibleTimes() {
        return this.brushTeethEligibleTimes;
    }

    public void setBrushTeethEligibleTimes(int brushTeethEligibleTimes) {
        this.brushTeethEligibleTimes = brushTeethEligibleTimes;
    }

    public int getAdhereToAFewDays() {
        return this.adhereToAFewDays;
    }

    public void setAdhereToAFewDays(int adhereToAFewDays) {
        this.adhereToAFewDays = adhereToAFewDays;
    }

    public String getBrushTeethDirections() {
        return this.brushTeethDirections;
    }

    public void setBrushTeethDirections(String brushTeethDirections) {
        this.brushTeethDirections = brushTeethDirections;
    }

    public int getMedalTotalCount() {
        return this.medalTotalCount;
    }

    public void setMedalTotalCount(int medalTotalCount) {
        this.medalTotalCount = medalTotalCount;
    }

    public String getEndUpdateTime() {
        return this.endUpdateTime;
    }

    public void setEndUpdateTime(String endUpdateTime) {
        this.endUpdateTime = endUpdateTime;
    }

    /**
     * Not stored as a column; filled from the medal table on first access.
     */
    @ToMany(referencedJoinProperty = "memberId_W")
    private List<MedelListBean> medelList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MedelListBean> getMedelList() {
        // The query runs outside the lock. If two threads load at once, the synchronized re-check
        // keeps the first assigned result.
        if (medelList == null) {
            __throwIfDetached();
            MedelListBeanDao targetDao = daoSession.getMedelListBeanDao();
            // Keyed by the current memberId, so if memberId changes after loading, the old cached
            // medals remain until resetMedelList.
            List<MedelListBean> medelListNew = targetDao._queryFamilyVoListBean_MedelList(memberId);
            synchronized (this) {
                if (medelList == null) {
                    medelList = medelListNew;
                }
            }
        }
        return medelList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMedelList() {
        medelList = null;
    }

    /**
     * Sets the in-memory list only; no medal rows are written.
     */
    public void setMedelList(List<MedelListBean> medelList) {
        this.medelList = medelList;
    }

    /**
     * 按刷牙分数从高到低排序，没有分数的排在最后。
     */
    @Override
    public int compareTo(FamilyVoListBean o) {
        // Example: scores of 80 and 60 give a=80 and b=60, so b<a returns -1 and the 80-point
        // member sorts first. A member with a null score gets -1 and so follows any member scoring
        // 0 or more.
        int a = brushTeethFraction != null ? brushTeethFraction : -1;
        int b = o.brushTeethFraction != null ? o.brushTeethFraction : -1;
        // Comparing instead of returning b - a keeps the sign correct even for extreme scores,
        // where the subtraction would overflow int.
        return b < a ? -1 : (b == a ? 0 : 1);
    }

    /** Used for active entity operations. */
    private transient FamilyVoListBeanDao myDao;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used by DAO cache to get the entity for a key. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session sets myDao to null, which makes getMedelList, delete, update and refresh
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getFamilyVoListBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Throws an exception if this entity is detached. */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
