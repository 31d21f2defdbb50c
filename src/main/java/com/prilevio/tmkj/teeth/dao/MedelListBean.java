/*
 * Maps one medal row of MEDEL_LIST_BEAN as a greenDAO entity with a string primary key and a
 * to-one link to FamilyVoListBean through memberId_W. MedelListBeanDao builds instances with the
 * five-argument constructor when reading a cursor, then calls __setDaoSession to attach them.
 * Until that attachment, delete, update and refresh throw DaoException, and so does
 * getFamilyVoListBean whenever it has to load. The linked family entry is cached together with the
 * key it was loaded for.
 */
package com.prilevio.tmkj.teeth.dao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity(nameInDb = "MEDEL_LIST_BEAN")
public class MedelListBean {//奖章


    @Id
    private String medelId_memberId;
    private String medelId;
    private String medelName;
    private String medelPic;
    /**
     * Holds the linked family entry's member id: getFamilyVoListBean loads by it, and the
     * deep-load query joins it to FamilyVoListBean's MEMBER_ID.
     */
    private String memberId_W;

    /**
     * Argument order matches the column order that MedelListBeanDao.readEntity reads, offsets 0 to
     * 4.
     */
    public MedelListBean(String medelId_memberId, String medelId, String medelName,
                         String medelPic, String memberId_W) {
        this.medelId_memberId = medelId_memberId;
        this.medelId = medelId;
        this.medelName = medelName;
        this.medelPic = medelPic;
        this.memberId_W = memberId_W;
    }

    public MedelListBean(String medelId_memberId) {
        this.medelId_memberId = medelId_memberId;
    }

    public MedelListBean() {
    }

    public String getMedelId_memberId() {
        return this.medelId_memberId;
    }

    public void setMedelId_memberId(String medelId_memberId) {
        this.medelId_memberId = medelId_memberId;
    }

    public String getMedelId() {
        return this.medelId;
    }

    public void setMedelId(String medelId) {
        this.medelId = medelId;
    }

    public String getMedelName() {
        return this.medelName;
    }

    public void setMedelName(String medelName) {
        this.medelName = medelName;
    }

    public String getMedelPic() {
        return this.medelPic;
    }

    public void setMedelPic(String medelPic) {
        this.medelPic = medelPic;
    }

    public String getMemberId_W() {
        return this.memberId_W;
    }

    public void setMemberId_W(String memberId_W) {
        this.memberId_W = memberId_W;
    }

    @ToOne(joinProperty = "memberId_W")
    private FamilyVoListBean familyVoListBean;

    private transient String familyVoListBean__resolvedKey;
    /** To-one relationship, resolved on first access. */
    public FamilyVoListBean getFamilyVoListBean() {
        String __key = this.memberId_W;
        // Reloads when nothing is resolved yet or memberId_W is not the same String object as the
        // resolved key. With a null memberId_W this test never fails, so every call goes back to
        // the DAO.
        if (familyVoListBean__resolvedKey == null
                || familyVoListBean__resolvedKey != __key) {
            __throwIfDetached();
            FamilyVoListBeanDao targetDao = daoSession.getFamilyVoListBeanDao();
            FamilyVoListBean familyVoListBeanNew = targetDao.load(__key);
            // The load runs outside the lock; only the paired write of target and key is
            // synchronized, on the same monitor setFamilyVoListBean uses.
            synchronized (this) {
                familyVoListBean = familyVoListBeanNew;
                familyVoListBean__resolvedKey = __key;
            }
        }
        return familyVoListBean;
    }

    public void setFamilyVoListBean(FamilyVoListBean familyVoListBean) {
        synchronized (this) {
            this.familyVoListBean = familyVoListBean;
            // Null clears the join key; otherwise memberId_W is copied from the target. Recording
            // it as the resolved key lets the next get return this object without a load.
            memberId_W = familyVoListBean == null ? null : familyVoListBean.getMemberId();
            familyVoListBean__resolvedKey = memberId_W;
        }
    }

    /** Used for active entity operations. */
    private transient MedelListBeanDao myDao;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used by DAO cache to get the entity for a key. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which __throwIfDetached treats as detached.
        myDao = daoSession != null ? daoSession.getMedelListBeanDao() : null;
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
