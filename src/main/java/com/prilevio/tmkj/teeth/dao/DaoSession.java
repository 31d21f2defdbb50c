/*
 * Builds one database session that owns a DAO for each of sixteen entity tables and lets callers
 * reach each DAO by a getter or, through the base class, by its entity class. The constructor
 * takes a shared map of per-DAO configurations and clones each one, so this session gets its own
 * identity scope of the requested type. It then builds each DAO on its clone and registers that
 * DAO under its entity class. A DAO and its config share one identity scope, so objects loaded
 * through a DAO can be cached by key for the session's life. clear() empties all sixteen scopes at
 * once without touching the database.
 */
package com.prilevio.tmkj.teeth.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned configuration per DAO; each holds the identity scope its DAO reads from, and
     * clear() reaches those scopes only through these fields.
     */
    private final DaoConfig memberFamilyDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig connectedDevicesListDaoConfig;
    private final DaoConfig brushDataDaoConfig;
    private final DaoConfig dayBrushTeethRecordTimeDaoConfig;
    private final DaoConfig familyDaoConfig;
    private final DaoConfig familyVoListBeanDaoConfig;
    private final DaoConfig medelListBeanDaoConfig;
    private final DaoConfig systemMessageDaoConfig;
    private final DaoConfig doctorMessageDaoConfig;
    private final DaoConfig localConnectDaoConfig;
    private final DaoConfig blogArticleVoListBeanDaoConfig;
    private final DaoConfig devicesAndMemberDaoConfig;
    private final DaoConfig oneDeviceRecordAndMemberHabitDaoConfig;
    private final DaoConfig dayHabitVoListBeanDaoConfig;
    private final DaoConfig getNewDeviceOTAVersionListBeanDaoConfig;

    /**
     * Each DAO is built once in the constructor and returned unchanged by its getter, so every
     * caller of this session shares the same instances.
     */
    private final MemberFamilyDao memberFamilyDao;
    private final MessageDao messageDao;
    private final ConnectedDevicesListDao connectedDevicesListDao;
    private final BrushDataDao brushDataDao;
    private final DayBrushTeethRecordTimeDao dayBrushTeethRecordTimeDao;
    private final FamilyDao familyDao;
    private final FamilyVoListBeanDao familyVoListBeanDao;
    private final MedelListBeanDao medelListBeanDao;
    private final SystemMessageDao systemMessageDao;
    private final DoctorMessageDao doctorMessageDao;
    private final LocalConnectDao localConnectDao;
    private final BlogArticleVoListBeanDao blogArticleVoListBeanDao;
    private final DevicesAndMemberDao devicesAndMemberDao;
    private final OneDeviceRecordAndMemberHabitDao oneDeviceRecordAndMemberHabitDao;
    private final DayHabitVoListBeanDao dayHabitVoListBeanDao;
    private final GetNewDeviceOTAVersionListBeanDao getNewDeviceOTAVersionListBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the sixteen DAO classes; a missing entry makes
     * get return null and the following clone call throw NullPointerException. type decides
     * whether loaded entities are cached per key (session scope) or not cached at all (none).
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared map's configs untouched, so two sessions built from the same
        // map do not share one cache; the scope is set on the clone only.
        memberFamilyDaoConfig = daoConfigMap.get(MemberFamilyDao.class).clone();
        // Once this returns, the clone's scope is ready; with a caching type, loading the same key
        // twice through one DAO yields the same object until clear() runs.
        memberFamilyDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        connectedDevicesListDaoConfig = daoConfigMap.get(ConnectedDevicesListDao.class).clone();
        connectedDevicesListDaoConfig.initIdentityScope(type);

        brushDataDaoConfig = daoConfigMap.get(BrushDataDao.class).clone();
        brushDataDaoConfig.initIdentityScope(type);

        dayBrushTeethRecordTimeDaoConfig = daoConfigMap.get(DayBrushTeethRecordTimeDao.class).clone();
        dayBrushTeethRecordTimeDaoConfig.initIdentityScope(type);

        familyDaoConfig = daoConfigMap.get(FamilyDao.class).clone();
        familyDaoConfig.initIdentityScope(type);

        familyVoListBeanDaoConfig = daoConfigMap.get(FamilyVoListBeanDao.class).clone();
        familyVoListBeanDaoConfig.initIdentityScope(type);

        medelListBeanDaoConfig = daoConfigMap.get(MedelListBeanDao.class).clone();
        medelListBeanDaoConfig.initIdentityScope(type);

        systemMessageDaoConfig = daoConfigMap.get(SystemMessageDao.class).clone();
        systemMessageDaoConfig.initIdentityScope(type);

        doctorMessageDaoConfig = daoConfigMap.get(DoctorMessageDao.class).clone();
        doctorMessageDaoConfig.initIdentityScope(type);

        localConnectDaoConfig = daoConfigMap.get(LocalConnectDao.class).clone();
        localConnectDaoConfig.initIdentityScope(type);

        blogArticleVoListBeanDaoConfig = daoConfigMap.get(BlogArticleVoListBeanDao.class).clone();
        blogArticleVoListBeanDaoConfig.initIdentityScope(type);

        devicesAndMemberDaoConfig = daoConfigMap.get(DevicesAndMemberDao.class).clone();
        devicesAndMemberDaoConfig.initIdentityScope(type);

        oneDeviceRecordAndMemberHabitDaoConfig = daoConfigMap.get(OneDeviceRecordAndMemberHabitDao.class).clone();
        oneDeviceRecordAndMemberHabitDaoConfig.initIdentityScope(type);

        dayHabitVoListBeanDaoConfig = daoConfigMap.get(DayHabitVoListBeanDao.class).clone();
        dayHabitVoListBeanDaoConfig.initIdentityScope(type);

        getNewDeviceOTAVersionListBeanDaoConfig = daoConfigMap.get(GetNewDeviceOTAVersionListBeanDao.class).clone();
        getNewDeviceOTAVersionListBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO takes
        // the scope from its config when it is constructed; creating a DAO before
        // initIdentityScope would leave that DAO without the scope.
        memberFamilyDao = new MemberFamilyDao(memberFamilyDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        connectedDevicesListDao = new ConnectedDevicesListDao(connectedDevicesListDaoConfig, this);
        brushDataDao = new BrushDataDao(brushDataDaoConfig, this);
        dayBrushTeethRecordTimeDao = new DayBrushTeethRecordTimeDao(dayBrushTeethRecordTimeDaoConfig, this);
        familyDao = new FamilyDao(familyDaoConfig, this);
        familyVoListBeanDao = new FamilyVoListBeanDao(familyVoListBeanDaoConfig, this);
        medelListBeanDao = new MedelListBeanDao(medelListBeanDaoConfig, this);
        systemMessageDao = new SystemMessageDao(systemMessageDaoConfig, this);
        doctorMessageDao = new DoctorMessageDao(doctorMessageDaoConfig, this);
        localConnectDao = new LocalConnectDao(localConnectDaoConfig, this);
        blogArticleVoListBeanDao = new BlogArticleVoListBeanDao(blogArticleVoListBeanDaoConfig, this);
        devicesAndMemberDao = new DevicesAndMemberDao(devicesAndMemberDaoConfig, this);
        oneDeviceRecordAndMemberHabitDao = new OneDeviceRecordAndMemberHabitDao(oneDeviceRecordAndMemberHabitDaoConfig, this);
        dayHabitVoListBeanDao = new DayHabitVoListBeanDao(dayHabitVoListBeanDaoConfig, this);
        getNewDeviceOTAVersionListBeanDao = new GetNewDeviceOTAVersionListBeanDao(getNewDeviceOTAVersionListBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so the base session's generic calls,
        // given an entity or its class, can find the right table.
        registerDao(MemberFamily.class, memberFamilyDao);
        registerDao(Message.class, messageDao);
        registerDao(ConnectedDevicesList.class, connectedDevicesListDao);
        registerDao(BrushData.class, brushDataDao);
        registerDao(DayBrushTeethRecordTime.class, dayBrushTeethRecordTimeDao);
        registerDao(Family.class, familyDao);
        registerDao(FamilyVoListBean.class, familyVoListBeanDao);
        registerDao(MedelListBean.class, medelListBeanDao);
        registerDao(SystemMessage.class, systemMessageDao);
        registerDao(DoctorMessage.class, doctorMessageDao);
        registerDao(LocalConnect.class, localConnectDao);
        registerDao(BlogArticleVoListBean.class, blogArticleVoListBeanDao);
        registerDao(DevicesAndMember.class, devicesAndMemberDao);
        registerDao(OneDeviceRecordAndMemberHabit.class, oneDeviceRecordAndMemberHabitDao);
        registerDao(DayHabitVoListBean.class, dayHabitVoListBeanDao);
        registerDao(GetNewDeviceOTAVersionListBean.class, getNewDeviceOTAVersionListBeanDao);
    }
    
    /**
     * Empties every identity scope so later loads read from the database again; the rows in the
     * tables and the entity objects already handed out are left as they are.
     */
    public void clear() {
        memberFamilyDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        connectedDevicesListDaoConfig.clearIdentityScope();
        brushDataDaoConfig.clearIdentityScope();
        dayBrushTeethRecordTimeDaoConfig.clearIdentityScope();
        familyDaoConfig.clearIdentityScope();
        familyVoListBeanDaoConfig.clearIdentityScope();
        medelListBeanDaoConfig.clearIdentityScope();
        systemMessageDaoConfig.clearIdentityScope();
        doctorMessageDaoConfig.clearIdentityScope();
        localConnectDaoConfig.clearIdentityScope();
        blogArticleVoListBeanDaoConfig.clearIdentityScope();
        devicesAndMemberDaoConfig.clearIdentityScope();
        oneDeviceRecordAndMemberHabitDaoConfig.clearIdentityScope();
        dayHabitVoListBeanDaoConfig.clearIdentityScope();
        getNewDeviceOTAVersionListBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor; none of them creates a new
     * instance.
     */
    public MemberFamilyDao getMemberFamilyDao() {
        return memberFamilyDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public ConnectedDevicesListDao getConnectedDevicesListDao() {
        return connectedDevicesListDao;
    }

    public BrushDataDao getBrushDataDao() {
        return brushDataDao;
    }

    public DayBrushTeethRecordTimeDao getDayBrushTeethRecordTimeDao() {
        return dayBrushTeethRecordTimeDao;
    }

    public FamilyDao getFamilyDao() {
        return familyDao;
    }

    public FamilyVoListBeanDao getFamilyVoListBeanDao() {
        return familyVoListBeanDao;
    }

    public MedelListBeanDao getMedelListBeanDao() {
        return medelListBeanDao;
    }

    public SystemMessageDao getSystemMessageDao() {
        return systemMessageDao;
    }

    public DoctorMessageDao getDoctorMessageDao() {
        return doctorMessageDao;
    }

    public LocalConnectDao getLocalConnectDao() {
        return localConnectDao;
    }

    public BlogArticleVoListBeanDao getBlogArticleVoListBeanDao() {
        return blogArticleVoListBeanDao;
    }

    public DevicesAndMemberDao getDevicesAndMemberDao() {
        return devicesAndMemberDao;
    }

    public OneDeviceRecordAndMemberHabitDao getOneDeviceRecordAndMemberHabitDao() {
        return oneDeviceRecordAndMemberHabitDao;
    }

    public DayHabitVoListBeanDao getDayHabitVoListBeanDao() {
        return dayHabitVoListBeanDao;
    }

    public GetNewDeviceOTAVersionListBeanDao getGetNewDeviceOTAVersionListBeanDao() {
        return getNewDeviceOTAVersionListBeanDao;
    }

}
