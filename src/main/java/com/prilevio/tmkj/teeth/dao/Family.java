/*
 * Represents one row of the FAMILY table, keyed by familyId, and gives lazy access to its members:
 * the FamilyVoListBean rows whose familyId_W equals this familyId. The member list and the delete,
 * update and refresh methods all need the entity to be attached. FamilyDao.attachEntity calls
 * __setDaoSession, which stores the session and looks up the FamilyDao; while myDao is null, those
 * calls throw DaoException. After the first query the member list stays cached until
 * resetFamilyVoList clears it.
 */
package com.prilevio.tmkj.teeth.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * 家庭：家庭名、总积分，familyVoList 为 familyId_W 等于 familyId 的成员。
 */
@Entity(nameInDb = "FAMILY")
public class Family {

    @Id
    private String familyId;
    private String familyName;
    private Integer totalPoint;

    public Family(String familyId, String familyName, Integer totalPoint) {
        this.familyId = familyId;
        this.familyName = familyName;
        this.totalPoint = totalPoint;
    }

    public Family() {
    }

    public String getFamilyId() {
        return this.familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public Integer getTotalPoint() {
        return this.totalPoint;
    }

    public void setTotalPoint(Integer totalPoint) {
        this.totalPoint = totalPoint;
    }

    /**
     * No column is stored for this list; it is filled by querying the member table on demand.
     */
    @ToMany(referencedJoinProperty = "familyId_W")
    private List<FamilyVoListBean> familyVoList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FamilyVoListBean> getFamilyVoList() {
        // The query runs outside the lock, so two threads may both run it. The synchronized
        // re-check keeps whichever result is assigned first, and both callers then return that
        // same list.
        if (familyVoList == null) {
            __throwIfDetached();
            FamilyVoListBeanDao targetDao = daoSession.getFamilyVoListBeanDao();
            // Uses the current familyId, so if familyId changes after loading, the cached members
            // of the old id remain until reset.
            List<FamilyVoListBean> familyVoListNew = targetDao._queryFamily_FamilyVoList(familyId);
            synchronized (this) {
                if (familyVoList == null) {
                    familyVoList = familyVoListNew;
                }
            }
        }
        return familyVoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFamilyVoList() {
        familyVoList = null;
    }

    /**
     * Replaces only the in-memory list; nothing is written to the member table.
     */
    public void setFamilyVoList(List<FamilyVoListBean> familyVoList) {
        this.familyVoList = familyVoList;
    }

    /** Used for active entity operations. */
    private transient FamilyDao myDao;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used by DAO cache to get the entity for a key. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. After that, the relation getter and delete, update and
        // refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getFamilyDao() : null;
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
