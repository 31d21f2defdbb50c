/*
 * Stores brushing scores, day counts, level and record data for one memberId as a greenDAO entity
 * in ONE_DEVICE_RECORD_AND_MEMBER_HABIT. Its dayHabitVoList is a to-many link to
 * DayHabitVoListBean rows whose memberId_W equals this memberId. The DayHabitVoListBean DAO loads
 * that list lazily on first read, and it stays cached until resetDayHabitVoList or
 * setDayHabitVoList replaces it. __setDaoSession must run before that first read and before
 * delete, update or refresh; otherwise they throw DaoException.
 */
package com.prilevio.tmkj.teeth.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.ToMany;

@Entity(nameInDb = "ONE_DEVICE_RECORD_AND_MEMBER_HABIT")
public class OneDeviceRecordAndMemberHabit{//单个家庭成员单次刷牙记录/习惯

    /**
     * Join value for dayHabitVoList; the lazy query matches it against
     * DayHabitVoListBean.memberId_W.
     */
    private String memberId;

    /**
     * The numeric fields are boxed Integers, so an absent value stays null instead of becoming 0.
     */
    private Integer overallScore;

    private Integer qualifiedDays;

    private Integer soonerOrLaterDays;

    private Integer brushTeethLevel;

    private Integer brushTeethFraction;

    private Integer isBindDevice;

    private String brushTime;//刷牙次数

    private String recordId;

    /**
     * Sets every column-backed field; dayHabitVoList and the DAO references stay null until the
     * entity is read and attached.
     */
    public OneDeviceRecordAndMemberHabit(String memberId, Integer overallScore,
                                         Integer qualifiedDays, Integer soonerOrLaterDays,
                                         Integer brushTeethLevel, Integer brushTeethFraction,
                                         Integer isBindDevice, String brushTime, String recordId) {
        this.memberId = memberId;
        this.overallScore = overallScore;
        this.qualifiedDays = qualifiedDays;
        this.soonerOrLaterDays = soonerOrLaterDays;
        this.brushTeethLevel = brushTeethLevel;
        this.brushTeethFraction = brushTeethFraction;
        this.isBindDevice = isBindDevice;
        this.brushTime = brushTime;
        this.recordId = recordId;
    }

    public OneDeviceRecordAndMemberHabit(String memberId) {
        this.memberId = memberId;
    }

    public OneDeviceRecordAndMemberHabit() {
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Integer getOverallScore() {
        return this.overallScore;
    }

    public void setOverallScore(Integer overallScore) {
        this.overallScore = overallScore;
    }

    public Integer getQualifiedDays() {
        return this.qualifiedDays;
    }

    public void setQualifiedDays(Integer qualifiedDays) {
        this.qualifiedDays = qualifiedDays;
    }

    public Integer getSoonerOrLaterDays() {
        return this.soonerOrLaterDays;
    }

    public void setSoonerOrLaterDays(Integer soonerOrLaterDays) {
        this.soonerOrLaterDays = soonerOrLaterDays;
    }

    public Integer getBrushTeethLevel() {
        return this.brushTeethLevel;
    }

    public void setBrushTeethLevel(Integer brushTeethLevel) {
        this.brushTeethLevel = brushTeethLevel;
    }

    public Integer getBrushTeethFraction() {
        return this.brushTeethFraction;
    }

    public void setBrushTeethFraction(Integer brushTeethFraction) {
        this.brushTeethFraction = brushTeethFraction;
    }

    public Integer getIsBindDevice() {
        return this.isBindDevice;
    }

    public void setIsBindDevice(Integer isBindDevice) {
        this.isBindDevice = isBindDevice;
    }

    public String getBrushTime() {
        return this.brushTime;
    }

    public void setBrushTime(String brushTime) {
        this.brushTime = brushTime;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Reverse side of the join: the entity holds no foreign key itself, and the list is found
     * through the target's memberId_W column.
     */
    @ToMany(referencedJoinProperty = "memberId_W")
    private List<DayHabitVoListBean> dayHabitVoList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DayHabitVoListBean> getDayHabitVoList() {
        // The query runs without the lock, so two threads can both query on first access. The
        // inner null check keeps whichever list is stored first and drops the other result.
        if (dayHabitVoList == null) {
            __throwIfDetached();
            DayHabitVoListBeanDao targetDao = daoSession.getDayHabitVoListBeanDao();
            // Uses memberId as it is now. If memberId changes later, the cached list still
            // reflects the old value until resetDayHabitVoList clears it.
            List<DayHabitVoListBean> dayHabitVoListNew = targetDao._queryOneDeviceRecordAndMemberHabit_DayHabitVoList(memberId);
            synchronized (this) {
                if (dayHabitVoList == null) {
                    dayHabitVoList = dayHabitVoListNew;
                }
            }
        }
        return dayHabitVoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDayHabitVoList() {
        // Synchronized like the store in getDayHabitVoList, so a reset cannot interleave with that
        // assignment.
        dayHabitVoList = null;
    }

    public void setDayHabitVoList(List<DayHabitVoListBean> dayHabitVoList) {
        // Replaces the cached list without touching the database or the lock. A non-null list here
        // keeps getDayHabitVoList from querying.
        this.dayHabitVoList = dayHabitVoList;
    }

    /** Used for active entity operations. */
    private transient OneDeviceRecordAndMemberHabitDao myDao;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used by DAO cache to get the entity for a key. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so the entity counts as detached and the active
        // operations throw DaoException.
        myDao = daoSession != null ? daoSession.getOneDeviceRecordAndMemberHabitDao() : null;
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
        // Attachment is judged by myDao alone; __setDaoSession sets it and daoSession in one call,
        // so both are present together.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
