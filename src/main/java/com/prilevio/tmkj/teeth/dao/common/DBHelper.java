/*
 * Keeps one greenDAO DaoSession in a lazily built singleton and offers save, query and delete
 * helpers for the app's local tables: invitations, system notices, doctor advice, paired devices,
 * brushing records, families, local connection records, articles, OTA versions and member links.
 * getInstance must run before anything else, because it takes the session from the application
 * object, which must be a TeethApp, and caches the DAOs in fields that every other method reads.
 * Many writes stamp rows with the logged-in member id from ApplicationLoginInfo, and several rows
 * get keys built by joining two ids as strings before insertOrReplace, so saving the same pair
 * again overwrites the old row. A few device and brushing-data methods are synchronized on the
 * single instance.
 */
package com.prilevio.tmkj.teeth.dao.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prilevio.tmkj.teeth.application.TeethApp;
import com.prilevio.tmkj.teeth.dao.BlogArticleVoListBean;
import com.prilevio.tmkj.teeth.dao.BlogArticleVoListBeanDao;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.BrushDataDao;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesListDao;
import com.prilevio.tmkj.teeth.dao.DaoSession;
import com.prilevio.tmkj.teeth.dao.DayBrushTeethRecordTime;
import com.prilevio.tmkj.teeth.dao.DayBrushTeethRecordTimeDao;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;
import com.prilevio.tmkj.teeth.dao.DevicesAndMemberDao;
import com.prilevio.tmkj.teeth.dao.DoctorMessage;
import com.prilevio.tmkj.teeth.dao.DoctorMessageDao;
import com.prilevio.tmkj.teeth.dao.Family;
import com.prilevio.tmkj.teeth.dao.FamilyDao;
import com.prilevio.tmkj.teeth.dao.FamilyVoListBean;
import com.prilevio.tmkj.teeth.dao.FamilyVoListBeanDao;
import com.prilevio.tmkj.teeth.dao.GetNewDeviceOTAVersionListBean;
import com.prilevio.tmkj.teeth.dao.GetNewDeviceOTAVersionListBeanDao;
import com.prilevio.tmkj.teeth.dao.LocalConnect;
import com.prilevio.tmkj.teeth.dao.LocalConnectDao;
import com.prilevio.tmkj.teeth.dao.MedelListBean;
import com.prilevio.tmkj.teeth.dao.Message;
import com.prilevio.tmkj.teeth.dao.MessageDao;
import com.prilevio.tmkj.teeth.dao.OneDeviceRecordAndMemberHabit;
import com.prilevio.tmkj.teeth.dao.OneDeviceRecordAndMemberHabitDao;
import com.prilevio.tmkj.teeth.dao.SystemMessage;
import com.prilevio.tmkj.teeth.dao.SystemMessageDao;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Every instance method reads DAO fields that only getInstance fills in, so callers must use the
 * object it returns. The private constructor leaves those fields null.
 */
public class DBHelper
{

    /**
     * Log tag; deleteNote is the only method here that uses it.
     */
    private static final String TAG = DBHelper.class.getSimpleName();

    /**
     * Static, and set on the first getInstance call. It holds the application context rather than
     * the caller's, so the singleton does not keep an Activity alive.
     */
    private static Context appContext;

    /**
     * Built once by getInstance and then returned on every later call.
     */
    private static DBHelper instance;

    /**
     * The session that owns every cached DAO below. initDaoSession clears its entity cache.
     */
    private DaoSession mDaoSession;

    /** 邀请朋友 */
    private MessageDao messageDao;

    /** 系统通知 */
    private SystemMessageDao sMessageDao;

    /** 设备 */
    private ConnectedDevicesListDao userDeviceDao;

    /**刷牙数据*/
    private BrushDataDao brushDataDao;

    /**家庭*/
    private FamilyDao familyDao;

    /**
     * Member rows of families. saveFamily writes them through the session getter, and the
     * no-argument loadAllFamilyDaoList reads them through this field.
     */
    private FamilyVoListBeanDao familyVoListBeanDao;

    /**
     * Local connection records. saveLocalDeviceRecord and updateLocalConnect delete the member's
     * rows before inserting, so each keeps one row per member.
     */
    private LocalConnectDao mLocalConnectDao;

    /**
     * Article cache. saveBlogArtcleList replaces its whole contents.
     */
    private BlogArticleVoListBeanDao mBlogArticleVoListBeanDao;

    /**
     * Per-member brushing record times, filtered on ViewMemberId by the loaders below.
     */
    private DayBrushTeethRecordTimeDao dayBrushTeethRecordTimeDao;

    /**
     * Doctor advice rows. The DoctorMessage overload of saveSystemMessage writes here.
     */
    private DoctorMessageDao mDoctorMessageDao;

    /**
     * Member link rows, keyed by owner id joined with the linked member id in saveDeviceAndMember.
     */
    private DevicesAndMemberDao mDevicesAndMemberDao;

    /**
     * One-device record and habit rows, looked up by member id.
     */
    private OneDeviceRecordAndMemberHabitDao mOneDeviceRecordAndMemberHabitDao;

    /**
     * OTA version rows, written one by one and cleared as a whole.
     */
    private GetNewDeviceOTAVersionListBeanDao mGetNewDeviceOTAVersionListBeanDao;

    /**
     * 
     * 构造函数
     */
    private DBHelper()
    {
        super();
    }

    /**
     * Returns the singleton and builds it on the first call. The context argument is only read the
     * first time; later calls ignore it. The cast to TeethApp throws ClassCastException if the
     * application object is of another class.
     */
    public static DBHelper getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new DBHelper();
            if (appContext == null)
            {
                appContext = context.getApplicationContext();
            }

            // Each DAO is fetched once from the session and kept in a field. All methods therefore
            // share the same session and its identity cache.
            instance.mDaoSession = ((TeethApp) appContext).getDaoSession();
            instance.messageDao = instance.mDaoSession.getMessageDao();
            instance.sMessageDao = instance.mDaoSession.getSystemMessageDao();
            instance.userDeviceDao = instance.mDaoSession
                    .getConnectedDevicesListDao();
            instance.brushDataDao = instance.mDaoSession.getBrushDataDao();
            instance.familyDao = instance.mDaoSession.getFamilyDao();
            instance.mLocalConnectDao=instance.mDaoSession.getLocalConnectDao();
            instance.familyVoListBeanDao=instance.mDaoSession.getFamilyVoListBeanDao();
            instance.mBlogArticleVoListBeanDao = instance.mDaoSession.getBlogArticleVoListBeanDao();
            instance.dayBrushTeethRecordTimeDao = instance.mDaoSession.getDayBrushTeethRecordTimeDao();
            instance.mDoctorMessageDao = instance.mDaoSession.getDoctorMessageDao();
            instance.mDevicesAndMemberDao = instance.mDaoSession.getDevicesAndMemberDao();
            instance.mOneDeviceRecordAndMemberHabitDao = instance.mDaoSession.getOneDeviceRecordAndMemberHabitDao();
            instance.mGetNewDeviceOTAVersionListBeanDao=instance.mDaoSession.getGetNewDeviceOTAVersionListBeanDao();
        }
        return instance;
    }

    /**
     * The true flag makes greenDAO drop the table only if it exists, so a second call does not
     * fail. Message inserts need the table to be created again afterwards.
     */
    public void dropMessageTable()
    {
        MessageDao.dropTable(instance.mDaoSession.getDatabase(), true);
    }

    /**
     * 删除消息表
     */
    public void dropAllTable()
    {
        // Drops the same single Message table as dropMessageTable, with the same if-exists flag.
        MessageDao.dropTable(instance.mDaoSession.getDatabase(), true);
    }

    /**
     * 初始化DAO Session
     */
    public void initDaoSession()
    {
        // Clears the session's identity cache, so later loads build fresh objects from the
        // database instead of returning cached ones. No rows are deleted.
        instance.mDaoSession.clear();
    }

    /**
     * 描述：保存或更新家庭信息及其成员、勋章.
     * 
     * @param session
     *            家庭实体类
     * @return <b>long</b> 成功后返回本地数据库Id
     */
    public long saveFamily(Family session)
    {
        // Members and medals are written before the family, one insertOrReplace at a time and
        // without a transaction. A failure partway leaves the earlier children stored. A null
        // member list throws before anything is written.
        for(FamilyVoListBean familyVoListBean:session.getFamilyVoList())
        {
            // Both family id fields of each member are set from the parent, so members get linked
            // to this family whatever the incoming beans carried.
            familyVoListBean.setFamilyId(session.getFamilyId());
            familyVoListBean.setFamilyId_W(session.getFamilyId());
            instance.mDaoSession.getFamilyVoListBeanDao().insertOrReplace(familyVoListBean);
            for(MedelListBean bean:familyVoListBean.getMedelList())
            {
                bean.setMemberId_W(familyVoListBean.getMemberId());
                // The medal key is medal id joined with member id. For example, medal "7" for
                // member "42" gives "742", so the same medal held by two members becomes two rows,
                // and saving it again replaces the row.
                bean.setMedelId_memberId(bean.getMedelId()+familyVoListBean.getMemberId());
                instance.mDaoSession.getMedelListBeanDao().insertOrReplace(bean);
            }
        }
        // Returns the row id greenDAO reports for the family insert.
        return familyDao.insertOrReplace(session);
    }

    /**
     * Removes every Family row. The member and medal rows that saveFamily wrote are not touched.
     */
    public void clearFamily()
    {
        familyDao.deleteAll();
    }
    public void  deleteFamily(Family family) {
        familyDao.delete(family);
    }

    /**
     * The family id is passed as the primary key, so this deletes at most the row with that key.
     */
    public void  deleteFamily(String familyId) {
        familyDao.deleteByKey(familyId);
    }
    /*
     * 获取家庭成员列表
     */
    public List<Family> loadAllFamilyDaoList(String familyId)
    {
        // Returns the families whose FamilyId equals the argument. An unknown id gives an empty
        // list.
        QueryBuilder<Family> qb = familyDao.queryBuilder();
        qb.where(FamilyDao.Properties.FamilyId.eq(familyId));
        return qb.build().list();
    }
    /**
     * This overload returns every stored member row across all families, not Family objects.
     */
    public List<FamilyVoListBean> loadAllFamilyDaoList()
    {
        QueryBuilder<FamilyVoListBean> qb = familyVoListBeanDao.queryBuilder();
        return qb.build().list();
    }

    public long saveMessage(Message session)
    {
        // Stores the message as given, without the member stamping that the list overload adds.
        return messageDao.insertOrReplace(session);
    }

    /** 邀请通知 */
    public void saveMessage(List<Message> ms)
    {
        for (Message m : ms)
        {
            // Each message gets the logged-in member id before saving, so loadAllMessage and
            // loadLastMsgByType, which filter on that id, can find it.
            m.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
            saveMessage(m);
        }
    }

    /** 保存系统通知 */
    public long saveSystemMessage(SystemMessage session)
    {
        // Single insert-or-replace of a notice as given. The list overload adds the member
        // stamping and duplicate removal.
        return sMessageDao.insertOrReplace(session);
    }

    /** 系统通知 */
    public void saveSystemMessage(List<SystemMessage> ms)
    {
        for (SystemMessage m : ms)
        {
            // Every notice gets the current member id, plus MemberIdNoticeId formed by joining
            // member id and notice id. For example, member "42" and notice "9" give "429".
            m.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
            m.setMemberIdNoticeId(ApplicationLoginInfo.getInstance()
                    .getMemberId() +m.getNoticeId());
            // For codes 80010 and 80012 with a non-empty data id, stored notices of this member
            // that share the data id are deleted first, whatever their code. Only the incoming
            // notice remains for that data id.
            if (m.getNoticeTypeCode() == 80010 || m.getNoticeTypeCode() == 80012)
            {
                if (!TextUtils.isEmpty(m.getDataId()))
                {
                    List<SystemMessage> messages = findDuplicateDoctorMessage(
                            ApplicationLoginInfo.getInstance().getMemberId(),m.getDataId());
                    if (messages != null && !messages.isEmpty())
                    {
                        deleteMessage(messages);
                    }
                }

            }
            else if (m.getNoticeTypeCode() == 80009)
            {
                // Code 80009 follows the same rule: a non-empty data id removes this member's
                // stored notices that carry the same data id.
                if (!TextUtils.isEmpty(m.getDataId()))
                {
                    List<SystemMessage> messages = findDuplicateDoctorMessage(
                            ApplicationLoginInfo.getInstance().getMemberId(),m.getDataId());
                    if (messages != null && !messages.isEmpty())
                    {
                        deleteMessage(messages);
                    }
                }

            }
            else if (m.getNoticeTypeCode() == 80013)
            {
                // For 80013 the removal goes by code instead of data id: every stored 80013 notice
                // of this member is deleted. A non-empty data id is still needed to trigger it.
                if (!TextUtils.isEmpty(m.getDataId()))
                {
                    List<SystemMessage> messages = findDuplicateDoctorMessage(
                            ApplicationLoginInfo.getInstance().getMemberId(),80013);
                    if (messages != null && !messages.isEmpty())
                    {
                        deleteMessage(messages);
                    }
                }

            }
            // Saved after the deletions, so the new notice is never removed by them, even if its
            // key matched a deleted row.
            saveSystemMessage(m);
            // After saving, codes 80010 and 80012 set the news flag on every notice of those codes
            // from the same sender. That includes the notice just stored.
            if (m.getNoticeTypeCode() == 80010 || m.getNoticeTypeCode() == 80012){
                if (!TextUtils.isEmpty(m.getDataId()))
                {
                    setHaveDoctorNotify(m.getSendMemberId());
                }
            }
        }
    }

    /**
     * 描述：根据memberId和dataId查找已有的通知.
     * 
     * @param memberId
     * @param dataId
     * @return 匹配的通知列表
     */
    public List<SystemMessage> findDuplicateDoctorMessage(String memberId, String dataId)
    {
        // The member and data id conditions are combined with AND. No match gives an empty list.
        QueryBuilder<SystemMessage> qb = sMessageDao.queryBuilder();
        qb.where(SystemMessageDao.Properties.MemberId.eq(memberId),
                SystemMessageDao.Properties.DataId.eq(dataId));
        return qb.build().list();
    }

    /**
     * 描述：根据memberId和通知类型查找已有的通知.
     *
     * @param memberId
     * @param noticeTypeCode
     * @return 匹配的通知列表
     */
    public List<SystemMessage> findDuplicateDoctorMessage(String memberId, int noticeTypeCode)
    {
        // Same lookup, but matching on notice code instead of data id. The list save uses it to
        // clear all 80013 notices.
        QueryBuilder<SystemMessage> qb = sMessageDao.queryBuilder();
        qb.where(SystemMessageDao.Properties.MemberId.eq(memberId),
                SystemMessageDao.Properties.NoticeTypeCode.eq(noticeTypeCode));
        return qb.build().list();
    }

    /**
     * In of 80010,80012
     * @param doctorId
     */
    public void removeDoctorNotify(String doctorId)
    {
        // Sets the news flag to 0 on every 80010 or 80012 notice the current member received from
        // this sender, and writes each back one at a time. This undoes setHaveDoctorNotify.
        QueryBuilder<SystemMessage> qb = sMessageDao.queryBuilder();
        qb.where(SystemMessageDao.Properties.MemberId.eq(ApplicationLoginInfo.getInstance().getMemberId()),
                SystemMessageDao.Properties.NoticeTypeCode.in(80010,80012),
                SystemMessageDao.Properties.SendMemberId.eq(doctorId));
        List<SystemMessage> deviceEntityList = qb.build().list();

        for(SystemMessage sm:deviceEntityList)
        {
            sm.setIsHaveNewNotify(0);
            sMessageDao.insertOrReplace(sm);
        }
    }

    public void removeGameNotify(String memberId)
    {
        // Matches the logged-in member from ApplicationLoginInfo and code 80011, then sets the
        // news flag to 0 on each match and writes it back.
        QueryBuilder<SystemMessage> qb = sMessageDao.queryBuilder();
        qb.where(SystemMessageDao.Properties.MemberId.eq(ApplicationLoginInfo.getInstance().getMemberId()),
                SystemMessageDao.Properties.NoticeTypeCode.eq(80011));
        List<SystemMessage> deviceEntityList = qb.build().list();

        for(SystemMessage sm:deviceEntityList)
        {
            sm.setIsHaveNewNotify(0);
            sMessageDao.insertOrReplace(sm);
        }
    }
    /**
     * In of 80010,80012
     * @param doctorId
     */
    public void setHaveDoctorNotify(String doctorId)
    {
        // Sets the news flag to 1 on the matching notices. isHaveDoctorNotify keeps returning true
        // while any of them stays flagged.
        QueryBuilder<SystemMessage> qb = sMessageDao.queryBuilder();
        qb.where(SystemMessageDao.Properties.MemberId.eq(ApplicationLoginInfo.getInstance().getMemberId()),
                SystemMessageDao.Properties.NoticeTypeCode.in(80010,80012),
                SystemMessageDao.Properties.SendMemberId.eq(doctorId));
        List<SystemMessage> deviceEntityList = qb.build().list();

        for(SystemMessage sm:deviceEntityList)
        {
            sm.setIsHaveNewNotify(1);
            sMessageDao.insertOrReplace(sm);
        }
    }


    /**
     * In of 80010,80012
     */
    public boolean isHaveDoctorNotify()
    {
        // Runs a COUNT query instead of loading rows. It returns true when at least one 80010 or
        // 80012 notice of the current member has the flag at 1.
        QueryBuilder<SystemMessage> qb = sMessageDao.queryBuilder();
        qb.where(SystemMessageDao.Properties.MemberId.eq(ApplicationLoginInfo.getInstance().getMemberId()),
                SystemMessageDao.Properties.IsHaveNewNotify.eq(1),
                SystemMessageDao.Properties.NoticeTypeCode.in(80010,80012));

        return qb.buildCount().count()>0;
    }

    /**
     * 描述：删除通知列表
     * 
     * @param messageList
     */
    private void deleteMessage(List<SystemMessage> messageList)
    {
        // Deletes the notices one entity at a time. It is private and only the list save calls it,
        // to drop superseded notices.
        for(SystemMessage sm:messageList)
        {
            sMessageDao.delete(sm);
        }
    }

    /**
     * 获取系统消息  40001
     * 
     */
	public Message findSysMessage()
	{
		// Looks at code 40001 across all members, not only the current one, and returns the first
		// row in query order, or null when there is none.
		QueryBuilder<Message> qb = messageDao.queryBuilder();
		qb.where(MessageDao.Properties.NoticeTypeCode.eq(40001));
		List<Message> deviceEntityList = qb.build().list();

        return (deviceEntityList!=null&&!deviceEntityList.isEmpty())?deviceEntityList.get(0):null;
	}
    

    /**
     * 描述：保存设备.
     * 
     * @param userDevice
     */
    public long saveDevice(ConnectedDevicesList userDevice)
    {

        // Stores the device as given. Unlike the list overload, it neither stamps the member id
        // nor merges the connect and sync times.
        return userDeviceDao.insertOrReplace(userDevice);

    }

    /**
     * 描述：保存设备OTA版本列表.
     *
     * @param bean
     */
    public long saveOTAVersion(GetNewDeviceOTAVersionListBean bean)
    {
        // Insert-or-replace by the bean's key, returning the row id greenDAO reports.
        return mGetNewDeviceOTAVersionListBeanDao.insertOrReplace(bean);
    }


    public void clearOTAVersionList()
    {
        // Empties the OTA table. loadAllOTAVersion returns an empty list until new rows are saved.
        mGetNewDeviceOTAVersionListBeanDao.deleteAll();
    }
    public List<GetNewDeviceOTAVersionListBean> loadAllOTAVersion()
    {
        QueryBuilder<GetNewDeviceOTAVersionListBean> qb = mGetNewDeviceOTAVersionListBeanDao
                .queryBuilder();

        // Every OTA row, in no set order.
        return qb.build().list();
    }
    /**
     * 描述：保存或更新DayBrushTeethRecordTime对象.
     *
     * @param mDayBrushTeethRecordTimeBean
     */
    public long saveDayBrushTeethRecordTimeDao(DayBrushTeethRecordTime mDayBrushTeethRecordTimeBean) {
        return dayBrushTeethRecordTimeDao.insertOrReplace(mDayBrushTeethRecordTimeBean);
    }
    /**
     * 描述：保存或更新OneDeviceRecordAndMemberHabit对象.
     *
     * @param mOneDeviceRecordAndMemberHabit
     */
    public long saveOneDeviceRecordAndMemberHabit(OneDeviceRecordAndMemberHabit mOneDeviceRecordAndMemberHabit) {
        return mOneDeviceRecordAndMemberHabitDao.insertOrReplace(mOneDeviceRecordAndMemberHabit);
    }
    /**
     * 描述：根据memberId获取OneDeviceRecordAndMemberHabit对象.
     *
     * @param memberId
     */
    public OneDeviceRecordAndMemberHabit loadOneDeviceRecordAndMemberHabit(String memberId) {
        // Returns the first row for this member in query order, or null. greenDAO returns an empty
        // list rather than null, so only emptiness is checked.
        QueryBuilder<OneDeviceRecordAndMemberHabit> qb = mOneDeviceRecordAndMemberHabitDao.queryBuilder();
        qb.where(OneDeviceRecordAndMemberHabitDao.Properties.MemberId.eq(memberId));
        List<OneDeviceRecordAndMemberHabit> deviceEntityList = qb.build().list();
        return deviceEntityList.isEmpty()?null:deviceEntityList.get(0);
    }
    /**
     * 描述：保存刷牙记录时间列表.
     *
     * @param mDayBrushTeethRecordTimes
     *            记录列表
     * @param memberId
     */
    public void saveDayBrushTeethRecordTimeDaoList(List<DayBrushTeethRecordTime> mDayBrushTeethRecordTimes,String memberId)
    {
        // One timestamp is taken before the loop, so every record in the batch gets the same
        // create time. ViewMemberId is overwritten with the given member id, the field the loaders
        // below filter on.
        Date d= Calendar.getInstance().getTime();;
        for (DayBrushTeethRecordTime cd : mDayBrushTeethRecordTimes)
        {
            cd.setViewMemberId(memberId);
            cd.setCreateTime(d);
            dayBrushTeethRecordTimeDao.insertOrReplace(cd);
        }
    }

    /**
     * 描述：清除所有DayBrushTeethRecordTimeDao列表。
     */
    public void cleanAllDayBrushTeethRecordTimeDaoList()
    {
        // Removes the records of all members, not only one.
        dayBrushTeethRecordTimeDao.deleteAll();
    }

    /**
     * 描述：删除DayBrushTeethRecordTime。
     * @param recordTimeBean
     */
    public void deleteDayBrushTeethRecordTimeDao(DayBrushTeethRecordTime recordTimeBean)
    {
        dayBrushTeethRecordTimeDao.delete(recordTimeBean);
    }

    /**
     * 获取某个人的信息，数据是最近的
     *
     * @param boundMemberId
     * @return
     */
    public List<DayBrushTeethRecordTime> loadAllDayBrushTeethRecordTimeDaoList(String boundMemberId)
    {
        // Despite the name, this returns at most one row: the member's record with the largest
        // BrushTeethTime, or an empty list.
        QueryBuilder<DayBrushTeethRecordTime> qb = dayBrushTeethRecordTimeDao.queryBuilder();
        qb.where(DayBrushTeethRecordTimeDao.Properties.ViewMemberId.eq(boundMemberId));
        qb.orderDesc(DayBrushTeethRecordTimeDao.Properties.BrushTeethTime);
        qb.limit(1);
        return qb.build().list();
    }


    /**
     * 获取某个人的所有记录
     *
     * @param boundMemberId
     * @return
     */
    public List<DayBrushTeethRecordTime> loadAllDayBrushTeethRecordTimeDaoListByMemberId(String boundMemberId)
    {
        QueryBuilder<DayBrushTeethRecordTime> qb = dayBrushTeethRecordTimeDao.queryBuilder();
        qb.where(DayBrushTeethRecordTimeDao.Properties.ViewMemberId.eq(boundMemberId));
        // Every record for the member, in no set order.
        return qb.build().list();
    }
    /**
     * 获取 某一天
     *
     * @param memberId
     * @param date
     * @return
     */
    public List<DayBrushTeethRecordTime> loadAllDayBrushTeethRecordTimeDaoList(String memberId,String date)
    {
        QueryBuilder<DayBrushTeethRecordTime> qb = dayBrushTeethRecordTimeDao.queryBuilder();
        // For a day string D in yyyy-MM-dd form, the bounds are D at 00:00:01 and D at 23:59:59.
        // between is inclusive, so a record stamped exactly at midnight falls outside the range.
        String start = date + " 00:00:01";
        String end = date + " 23:59:59";
        Date startD = null;
        Date endD = null;
        try
        {
            startD = DateTimeUtils.ConverToDate(start,
                    "yyyy-MM-dd HH:mm:ss");
            endD = DateTimeUtils.ConverToDate(end, "yyyy-MM-dd HH:mm:ss");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // BrushTeethTime is compared against epoch milliseconds taken from the parsed bounds.
        // Results come newest first.
        qb.where(DayBrushTeethRecordTimeDao.Properties.ViewMemberId.eq(memberId),
                DayBrushTeethRecordTimeDao.Properties.BrushTeethTime.between(startD.getTime(), endD.getTime()));
        qb.orderDesc(DayBrushTeethRecordTimeDao.Properties.BrushTeethTime);
        return qb.build().list();
    }

    /**

     * 描述：保存设备.
     * 
     * @param userDevice
     *            设备列表
     */
    public synchronized void saveDevice(List<ConnectedDevicesList> userDevice)
    {
        // Replaces the current member's device rows with the incoming list, carrying over times
        // from stored rows with the same connection id. Synchronized, so two list saves on this
        // instance do not interleave their delete and insert steps.
        List<ConnectedDevicesList> mDevicesLists = new ArrayList<ConnectedDevicesList>();
        // Old rows are copied into a new list before the delete, because the merge below still
        // needs their times once the rows are gone from the table.
        mDevicesLists.addAll(getDeviceListByUserId(ApplicationLoginInfo
                .getInstance().getMemberId()));
        // Bulk delete of all the member's rows. Stored devices missing from the incoming list are
        // therefore dropped.
        deleteConnectedDevicesListInfoByMemberId(ApplicationLoginInfo
                .getInstance().getMemberId());
        for (ConnectedDevicesList cd : userDevice)
        {
            for (ConnectedDevicesList d : mDevicesLists)
            {
                // Devices match on connection id. If several stored rows share it, each one is
                // compared in turn against the incoming device.
                if (TextUtils.equals(d.getConnectionId(), cd.getConnectionId()))
                {
                    // Connected time: when both are set, the stored value replaces the incoming
                    // one if DateTimeUtils.differTime(stored, incoming) is positive. When only the
                    // stored value is set, it is copied over. Otherwise the incoming value stays.
                    if (!TextUtils.isEmpty(d.getConnectedTime())
                            && !TextUtils.isEmpty(cd.getConnectedTime()))
                    {
                        if (DateTimeUtils.differTime(d.getConnectedTime(),
                                cd.getConnectedTime()) > 0)
                        {
                            cd.setConnectedTime(d.getConnectedTime());
                        }
                    }
                    else if (!TextUtils.isEmpty(d.getConnectedTime())
                            && TextUtils.isEmpty(cd.getConnectedTime()))
                    {
                        cd.setConnectedTime(d.getConnectedTime());
                    }
                    else
                    {
                        cd.setConnectedTime(cd.getConnectedTime());
                    }
                    // Sync time goes through the same three cases, using DateTimeUtils.differTime
                    // on the two sync strings.
                    if (!TextUtils.isEmpty(d.getSynTime())
                            && !TextUtils.isEmpty(cd.getSynTime()))
                    {
                        if (DateTimeUtils.differTime(d.getSynTime(),
                                cd.getSynTime()) > 0)
                        {
                            cd.setSynTime(d.getSynTime());
                        }
                    }
                    else if (!TextUtils.isEmpty(d.getSynTime())
                            && TextUtils.isEmpty(cd.getSynTime()))
                    {
                        cd.setSynTime(d.getSynTime());
                    }
                    else
                    {
                        cd.setSynTime(cd.getSynTime());
                    }

                }
            }
            // Every incoming device gets the logged-in member id, including those with no stored
            // match, and is then inserted or replaced.
            cd.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
            userDeviceDao.insertOrReplace(cd);

        }
    }

    /**
     * 描述：删除某用户的设备信息
     * 
     * @param memberId
     */
    public void deleteConnectedDevicesListInfoByMemberId(String memberId)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();

        // Runs a bulk SQL delete. Entities already cached in the session are not detached, so
        // lookups by key may still return them until initDaoSession clears the cache.
        DeleteQuery<ConnectedDevicesList> bd = qb
                .where(ConnectedDevicesListDao.Properties.MemberId
                        .eq(memberId)).buildDelete();

        bd.executeDeleteWithoutDetachingEntities();
    }

    public List<ConnectedDevicesList> getConnectedDevicesListGroupBy(
            String memberId)
    {
        // Keeps one device per bound member. The LinkedHashMap orders keys by their first
        // insertion, while a later device with the same key replaces the value. For example,
        // devices A(m1), B(m2), C(m1) give m1→C and m2→B, in that order.
        HashMap<String, ConnectedDevicesList> map = new LinkedHashMap<>();
        List<ConnectedDevicesList> mDevicesLists = new ArrayList<>();
        List<ConnectedDevicesList> mDevicesListsG = new ArrayList<>();
        // Devices come ordered by ConnectedTime descending, so each bound member's value is its
        // last device in that order.
        mDevicesLists.addAll(getDeviceListByUserId(memberId));
        for (ConnectedDevicesList c : mDevicesLists)
        {
            // The selection flag is reset on each loaded object before it is returned.
            c.setSelected(false);
            map.put(c.getBoundMemberId(), c);
        }
        Iterator<Map.Entry<String, ConnectedDevicesList>> it = map.entrySet()
                .iterator();
        while (it.hasNext())
        {
            Map.Entry<String, ConnectedDevicesList> entry = it.next();
            mDevicesListsG.add(entry.getValue());
        }
        return mDevicesListsG;
    }

    /**
     * 描述：获取所有消息列表（倒序）
     * 
     * @return List<Message>
     */
    public List<Message> loadAllSession()
    {
        // Copies loadAll in reverse, so the last row loadAll returns comes first in the result.
        List<Message> sessions = new ArrayList<Message>();
        List<Message> tmpSessions = messageDao.loadAll();
        int len = tmpSessions.size();
        for (int i = len - 1; i >= 0; i--)
        {
            sessions.add(tmpSessions.get(i));
        }
        return sessions;
    }

    /**
     * 描述：删除消息.
     * 
     * @param entity
     *            消息实体类
     */
    public void DeleteSession(Message entity)
    {
        messageDao.delete(entity);
    }

    /**
     * 描述：根据主键删除消息
     * 
     * @param key
     */
    public void DeleteNoteBySession(long key)
    {
        // Deletes by primary key. An unknown key deletes nothing.
        messageDao.deleteByKey(key);
    }

    /**
     * 根据memberId删除消息
     * 
     * @param memberId
     */
    public void deleteCityInfo(String memberId)
    {
        // Bulk-deletes every Message stamped with this member id, using the same non-detaching
        // delete as the other bulk deletes.
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        DeleteQuery<Message> bd = qb
                .where(MessageDao.Properties.MemberId.eq(memberId))
                .buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 描述：根据用户id 获取设备列表
     * 
     * @param memberId
     * @return List<ConnectedDevicesList>
     */
    public List<ConnectedDevicesList> getDeviceListByUserId(String memberId)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        qb.where(ConnectedDevicesListDao.Properties.MemberId.eq(memberId));
        // Sorted by ConnectedTime descending. getConnectedDevicesListGroupBy depends on this order
        // to pick one device per bound member.
        qb.orderDesc(ConnectedDevicesListDao.Properties.ConnectedTime);
        return qb.build().list();
    }
    public List<ConnectedDevicesList> getMineDeviceListByUserId(String memberId,String findMemberId)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        // Successive where calls are combined with AND, so rows must match both the member and the
        // bound member.
        qb.where(ConnectedDevicesListDao.Properties.MemberId.eq(memberId));
        qb.where(ConnectedDevicesListDao.Properties.BoundMemberId.eq(findMemberId));
        return qb.build().list();
    }
	public List<ConnectedDevicesList> getMieDeviceList(String memberId)
	{
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        // Every device row of the member, unsorted.
        qb.where(ConnectedDevicesListDao.Properties.MemberId.eq(memberId));
        return qb.build().list();
	}
    /**
     * 描述：根据用户id和mac判断设备是否存在
     *
     * @param memberId
     * @param mac
     * @return boolean
     */
    public synchronized boolean isgDeviceListByUserIdAndMacExist(String memberId,String mac)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        qb.where(ConnectedDevicesListDao.Properties.MemberId.eq(memberId),
                ConnectedDevicesListDao.Properties.MacAddress.eq(mac));
        // Count query on member plus MAC. The MAC must equal the stored string exactly.
        long count=qb.buildCount().count();
        return (int)count>0;
    }

    public String getBoundName(String memberId,String mac)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        qb.where(ConnectedDevicesListDao.Properties.MemberId.eq(memberId),
                ConnectedDevicesListDao.Properties.MacAddress.eq(mac));
        List<ConnectedDevicesList> deviceEntityList = qb.build().list();
        // Returns the bound member name of the first matching row, or null when no row matches.
        return (deviceEntityList!=null&&deviceEntityList.size()>=1)
                ?deviceEntityList.get(0).getBoundMemberName()
                :null;
    }

    /**
     * 描述：根据用户id 获取设备列表
     * 
     * @param memberId
     * @param boundMemberId
     * @return List<ConnectedDevicesList>
     */
    public List<ConnectedDevicesList> getDeviceListByUserIdBelongMine(
            String memberId, String boundMemberId)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        // Rows stored under this member whose bound member equals boundMemberId.
        qb.where(ConnectedDevicesListDao.Properties.MemberId.eq(memberId),
                ConnectedDevicesListDao.Properties.BoundMemberId
                        .eq(boundMemberId));
        return qb.build().list();
    }

    /**
     * 描述：根据用户id和mac 获取设备
     * 
     * @param memberId
     * @param macString
     * @return
     */
    public ConnectedDevicesList getDeviceByUserIdAndMacString(String memberId,
            String macString)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        qb.where(ConnectedDevicesListDao.Properties.MemberId.eq(memberId),
                ConnectedDevicesListDao.Properties.MacAddress.eq(macString));
        List<ConnectedDevicesList> deviceEntityList = qb.build().list();
        // Returns the first matching row in query order, or null.
        return (deviceEntityList!=null&&!deviceEntityList.isEmpty())?deviceEntityList.get(0):null;
    }

    /**
     * 描述：根据用户的memberId以及医生的ID,获取对应的医嘱
     * 
     * @param memberId
     * @param doctorId
     * @return
     */
    public List<DoctorMessage> getDoctorMsgList(String memberId,String doctorId)
    {
        QueryBuilder<DoctorMessage> qb = mDoctorMessageDao.queryBuilder();
        qb.where(DoctorMessageDao.Properties.MemberId.eq(memberId),DoctorMessageDao.Properties.DoctorId.eq(doctorId));
        // Advice rows for this member and doctor, latest RemindTime first.
        qb.orderDesc(DoctorMessageDao.Properties.RemindTime);
        return qb.build().list();
    }

    /**
     * 描述：医嘱.
     * 
     * @param ms
     * @param doctorId
     */
    public void saveDoctorMessage(List<DoctorMessage> ms,String doctorId)
    {
        // Each advice row gets the current member id and the given doctor id. It is then saved
        // through the DoctorMessage overload of saveSystemMessage, which writes to the advice
        // table, not the notice table.
        for (DoctorMessage m : ms)
        {
            m.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
            m.setDoctorId(doctorId);
            saveSystemMessage(m);
        }
    }

    /**
     * 描述：保存医嘱.
     * 
     * @param session
     * @return long
     */
    public long saveSystemMessage(DoctorMessage session)
    {
        // Overload chosen by the DoctorMessage argument type. It shares only its name with the
        // notice saves above.
        return mDoctorMessageDao.insertOrReplace(session);
    }

    /**
     * 描述：根据macString从device表中获得设备.
     * 
     * @param macString
     * @return ConnectedDevicesList
     */
    public ConnectedDevicesList getDeviceConnectIdFormList(String macString)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        // The incoming MAC goes through Util.reverseMacString before matching. The member is not
        // filtered, so the first row with that MAC wins whichever member stored it.
        qb.where(ConnectedDevicesListDao.Properties.MacAddress.eq(Util
                .reverseMacString(macString)));
        List<ConnectedDevicesList> deviceEntityList = qb.build().list();
        return deviceEntityList != null && deviceEntityList.size() > 0 ? deviceEntityList
                .get(0) : null;
    }

    /**
     * 描述：更新设备连接时间、同步时间
     * 
     * @param deviceId
     * @param connectTime
     * @param synTime
     */
    public synchronized void changeDeviceInformation(String deviceId, String connectTime,
            String synTime)
    {

        // Only the first row with this device id is updated. A null or empty time leaves the
        // stored value, so either time can be changed on its own.
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        qb.where(ConnectedDevicesListDao.Properties.DeviceId.eq(deviceId));
        List<ConnectedDevicesList> deviceEntityList = qb.build().list();
        ConnectedDevicesList mConnectedDevicesBean = null;
        if (deviceEntityList != null && deviceEntityList.size() > 0)
        {
            mConnectedDevicesBean = deviceEntityList.get(0);

            if (!TextUtils.isEmpty(connectTime))
            {
                mConnectedDevicesBean.setConnectedTime(connectTime);
            }
            if (!TextUtils.isEmpty(synTime))
            {
                mConnectedDevicesBean.setSynTime(synTime);
            }
        }
        // Nothing is written when no row has the device id.
        if (mConnectedDevicesBean != null)
        {

            userDeviceDao.insertOrReplace(mConnectedDevicesBean);
        }
    }

    /**
     * 描述：查询所有设备.
     * 
     * @return List<ConnectedDevicesList>
     */
    public List<ConnectedDevicesList> loadAllDevice()
    {
        // Every device row of every member.
        return userDeviceDao.loadAll();
    }

    ///////////////////////////////////////刷牙数据////////////////////////////////
    /**
     * 描述：根据用户id 获取刷牙数据
     * 
     * @param memberId
     * @return List<BrushData>
     */
    public List<BrushData> getBrushDataByUserId(String memberId)
    {
        QueryBuilder<BrushData> qb = brushDataDao.queryBuilder();
        // Brushing rows stamped with this member id, in no set order.
        qb.where(BrushDataDao.Properties.MemberId.eq(memberId));
        return qb.build().list();
    }



    /**
     * 描述：根据设备id 获取绑定的用户id
     *
     * @param deviceId
     * @return String
     */
    public synchronized String getMemberIdByDeviceId(String deviceId)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        qb.where(ConnectedDevicesListDao.Properties.DeviceId.eq(deviceId));
        List<ConnectedDevicesList> brushEntityList = qb.build().list();
        // Returns the bound member id of the first row with this device id, or an empty string,
        // not null, when none exists.
        return (brushEntityList!=null&&!brushEntityList.isEmpty())?brushEntityList.get(0).getBoundMemberId():"";
    }
    public synchronized ConnectedDevicesList getConnectBeanByDeviceId(String deviceId)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        qb.where(ConnectedDevicesListDao.Properties.DeviceId.eq(deviceId));
        List<ConnectedDevicesList> brushEntityList = qb.build().list();
        // Same lookup as getMemberIdByDeviceId, but returns the whole row, or null.
        return (brushEntityList!=null&&!brushEntityList.isEmpty())?brushEntityList.get(0):null;
    }
    public synchronized List<ConnectedDevicesList> getConnectListBeanByDeviceId(String deviceId)
    {
        QueryBuilder<ConnectedDevicesList> qb = userDeviceDao.queryBuilder();
        qb.where(ConnectedDevicesListDao.Properties.DeviceId.eq(deviceId));
        // Every device row sharing the device id, for example the same device stored under several
        // members.
        return qb.build().list();
    }
    public List<BrushData> loadAllBrushData()
    {
        // Copies loadAll into a new ArrayList, which the caller owns and may change.
        List<BrushData> brushDataList = new ArrayList<BrushData>();
        brushDataList.addAll(brushDataDao.loadAll());
        return brushDataList;
    }

    /**
     * 描述：根据设备Id 获取刷牙数据
     * 
     * @return List<BrushData>
     */
    public List<BrushData> loadAllBrushDataByDeviceId(String deviceId)
    {
        QueryBuilder<BrushData> qb = brushDataDao.queryBuilder();
        qb.where(BrushDataDao.Properties.DeviceId.eq(deviceId));
        // Brushing rows for one device, in no set order.
        return qb.build().list();
    }

    /**
     * 描述：保存刷牙数据.
     * 
     * @param mBrushDatas
     */
    public synchronized void saveBrushData(List<BrushData> mBrushDatas)
    {
        // Each row is saved through the single-row overload, so keys are built the same way. The
        // rows are not written in one transaction.
        for (BrushData b : mBrushDatas)
        {
            saveBrushData(b);
        }
    }

    /**
     * 描述：保存单条刷牙数据，主键为设备Id加刷牙时间
     * 
     * @param b
     */
    public void saveBrushData(BrushData b)
    {
        // The primary key is device id joined with brushing time. For example, device "D1" and
        // time "1000" give "D11000", so saving the same device and time again replaces the earlier
        // row.
        b.setDeviceIdAndBrushTeethTime(b.getDeviceId()+b.getBrushTeethTime());
        brushDataDao.insertOrReplace(b);
    }

    /**
     * 描述：根据Id 清除刷牙数据
     * 
     * @param userId
     */
    public void clearAllBrushDataByUserId(String userId)
    {
        QueryBuilder<BrushData> qb = brushDataDao.queryBuilder();
        // Bulk delete of all brushing rows stamped with this member id.
        DeleteQuery<BrushData> bd = qb
                .where(BrushDataDao.Properties.MemberId.eq(userId))
                .buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 描述：根据Id 清除刷牙数据
     * 
     * @param deviceId
     */
    public synchronized void clearBrushDataByDeviceId(String deviceId)
    {
        QueryBuilder<BrushData> qb = brushDataDao.queryBuilder();
        // Bulk delete of one device's rows, synchronized with the other synchronized methods of
        // this instance.
        DeleteQuery<BrushData> bd = qb
                .where(BrushDataDao.Properties.DeviceId.eq(deviceId))
                .buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 描述：根据设备Id 删除刷牙数据
     * 
     * @param deviceId
     */
    public void tagBrushDataByDeviceId(String deviceId)
    {
        QueryBuilder<BrushData> qb = brushDataDao.queryBuilder();
        // Runs the same bulk delete by device id as clearBrushDataByDeviceId, without
        // synchronization.
        DeleteQuery<BrushData> bd = qb
                .where(BrushDataDao.Properties.DeviceId.eq(deviceId))
                .buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 描述：删除所有刷牙记录
     */
    public void clearAllBrushData()
    {
        brushDataDao.deleteAll();
    }

    /**
     * 描述：删除已上传的刷牙记录
     */
    public void deleteBrushData(List<BrushData> brushData)
    {
        // deleteInTx removes the given entities by key within one database transaction.
        brushDataDao.deleteInTx(brushData);
    }

    /**
     * 描述：根据刷牙时间 清除刷牙数据
     * 
     * @param brushData
     *            刷牙时间列表
     */
    public synchronized void deleteBrushDataByKey(List<String> brushData)
    {
        // Each time string removes every row with that brushing time, across all devices and
        // members. One delete statement runs per entry.
        for (String time : brushData)
        {
            QueryBuilder<BrushData> qb = brushDataDao.queryBuilder();
            DeleteQuery<BrushData> bd = qb
                    .where(BrushDataDao.Properties.BrushTeethTime.eq(time))
                    .buildDelete();
            bd.executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * 获取聊天消息
     */
    public List<Message> loadAllMessage()
    {
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        // Messages stamped with the logged-in member id, in no set order.
        qb.where(MessageDao.Properties.MemberId.eq(ApplicationLoginInfo
                .getInstance().getMemberId()));
        List<Message> entityLists = qb.build().list();
        return entityLists;
    }
    
    
    /**
     * 描述：获取系统通知
     * @return
     */
    public List<SystemMessage> loadAllSysMessageBySysId()
    {
        QueryBuilder<SystemMessage> qb = sMessageDao.queryBuilder();
        // Only code 40001 notices of the logged-in member, oldest CreateTime first.
        qb.where(SystemMessageDao.Properties.MemberId.eq(ApplicationLoginInfo
                .getInstance().getMemberId()),SystemMessageDao.Properties.NoticeTypeCode.eq(40001));
        qb.orderAsc(SystemMessageDao.Properties.CreateTime);
        List<SystemMessage> entityLists = qb.build().list();
        return entityLists;
    }

    /**
     * 获取某一用户的所有通知
     * @return
     */
    public List<SystemMessage> loadAllSysMessage()
    {
        QueryBuilder<SystemMessage> qb = sMessageDao.queryBuilder();
        // All notices of the logged-in member, oldest CreateTime first.
        qb.where(SystemMessageDao.Properties.MemberId.eq(ApplicationLoginInfo
                .getInstance().getMemberId()));
        qb.orderAsc(SystemMessageDao.Properties.CreateTime);
        List<SystemMessage> entityLists = qb.build().list();
        return entityLists;
    }


    /**
     * 加载某个类型的消息，按Id倒序
     * 
     * @param noticeTypeCode
     * @return
     */
    public List<Message> loadLastMsgByType(int noticeTypeCode)
    {
        QueryBuilder<Message> mqBuilder = messageDao.queryBuilder();
        // Calling list on the builder runs the query directly. Results come highest id first, with
        // no limit.
        mqBuilder
                .where(MessageDao.Properties.NoticeTypeCode.eq(noticeTypeCode),
                        MessageDao.Properties.MemberId
                                .eq(ApplicationLoginInfo.getInstance()
                                        .getMemberId()))
                .orderDesc(MessageDao.Properties.Id);
        return mqBuilder.list();
    }

    /**
     * 描述：加载Id小于指定值的某类型消息，最多20条
     * 
     * @param noticeTypeCode
     * @param id
     * @return
     */
    public List<Message> loadMoreMsgById(String noticeTypeCode, Long id)
    {
        QueryBuilder<Message> mqBuilder = messageDao.queryBuilder();
        // Paging: given the smallest id already shown, returns up to 20 older messages of that
        // type, highest id first. For ids 1 to 50 and id 30, it returns 29 down to 10. No member
        // filter is applied.
        mqBuilder.where(MessageDao.Properties.Id.lt(id))
                .where(MessageDao.Properties.NoticeTypeCode.eq(noticeTypeCode))
                .orderDesc(MessageDao.Properties.Id).limit(20);
        return mqBuilder.list();
    }

    /**
     * 描述：删除所有消息
     */
    public void deleteAllNote()
    {
        messageDao.deleteAll();
    }

    /**
     * 描述：根据Id删除消息
     * 
     * @param id
     */
    public void deleteNote(long id)
    {
        messageDao.deleteByKey(id);
        Log.i(TAG, "deleteDevice");
    }

    /**
     * 描述：删除消息
     * 
     * @param message
     */
    public void deleteMessage(Message message)
    {
        messageDao.delete(message);
    }

    /**
     * 描述：删除系统通知
     * 
     * @param message
     */
    public void deleteSysMessage(SystemMessage message)
    {
        sMessageDao.delete(message);
    }
    /**
     * 描述：通过uId获取对应无线连接设备记录
     *
     * @param memberId
     *            用户Id
     */
    public List<LocalConnect> getLocalConnect(String memberId)
    {
        QueryBuilder<LocalConnect> qb = mLocalConnectDao.queryBuilder();
        // limit(1) returns at most one record for the member, and an empty list when none exists.
        qb.where(LocalConnectDao.Properties.MemberId.eq(memberId)).limit(1);
        return qb.build().list();
    }
    /**
     * 描述：通过uId删除对应无线连接设备记录
     *
     * @param memberId
     *            用户Id
     */
    public void deleteConnect(String memberId)
    {
        QueryBuilder<LocalConnect> qb = mLocalConnectDao.queryBuilder();
        // Deletes every local connection record of the member, whatever its MAC.
        DeleteQuery<LocalConnect> bd = qb
                .where(LocalConnectDao.Properties.MemberId
                        .eq(memberId)).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }
    /**
     * 描述：通过uId和mac删除对应无线连接设备记录
     *
     * @param memberId
     *            用户Id
     * @param mac
     */
    public void deleteConnect(String memberId,String mac)
    {
        QueryBuilder<LocalConnect> qb = mLocalConnectDao.queryBuilder();
        // Deletes only the record whose member id and stored MAC both match exactly.
        DeleteQuery<LocalConnect> bd = qb
                .where(LocalConnectDao.Properties.MemberId
                        .eq(memberId),LocalConnectDao.Properties.DeviceMac.eq(mac)).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }
    /**
     * 描述：保存无线连接设备记录
     *
     * @param mLocalConnect
     *            连接记录对象
     * @param memberId
     *            用户Id
     */
    public void saveLocalDeviceRecord(LocalConnect mLocalConnect,
            String memberId)
    {
        // The member's earlier record is deleted first, so each member keeps one local connection
        // record. The disconnect flag is cleared before the new record is inserted.
        deleteConnect(memberId);
        mLocalConnect.setDisconnectFromPeople(false);
        mLocalConnectDao.insertOrReplace(mLocalConnect);
    }

    public void updateLocalConnect(String memberId,String mac)
    {
        // Loads the member's first record and does nothing when there is none.
        QueryBuilder<LocalConnect> qb = mLocalConnectDao.queryBuilder();
        qb.where(LocalConnectDao.Properties.MemberId
                .eq(memberId)).limit(1);
        List<LocalConnect> deviceEntityList = qb.build().list();
        if(!deviceEntityList.isEmpty())
        {
            LocalConnect mLocalConnect= deviceEntityList.get(0);
            // The flag is set on the loaded object before the old row is deleted, so the rewrite
            // below stores the updated value.
            mLocalConnect.setDisconnectFromPeople(true);
            if(mac.equalsIgnoreCase(mLocalConnect.getDeviceMac().replace(":",""))) {}

            // The delete-then-insert keeps the one-record-per-member rule that
            // saveLocalDeviceRecord also follows.
            deleteConnect(memberId);
            mLocalConnectDao.insertOrReplace(mLocalConnect);

        }
    }

    public void saveBlogArtcleList(List<BlogArticleVoListBean> mBlogArticleVoListBeans)
    {
        // The whole cache is replaced: every article is deleted first, so an empty list leaves the
        // table empty.
        mBlogArticleVoListBeanDao.deleteAll();
        for (BlogArticleVoListBean bean:mBlogArticleVoListBeans)
        {
            mBlogArticleVoListBeanDao.insertOrReplace(bean);
        }
    }

    public List<BlogArticleVoListBean> LoadAllBlogArtcleList()
    {
        // Every cached article, in no set order.
        return mBlogArticleVoListBeanDao.loadAll();
    }

    public void saveDeviceAndMember(String memberId, List<DevicesAndMember> members)
    {
        for (DevicesAndMember bean:members)
        {
            // The key joins the owner id with the linked member id. For example, "42" and "7" give
            // "427", so each owner has one row per linked member and saving again replaces it.
            bean.setMemberIdAndFamilyMember(memberId+bean.getMemberId());
            bean.setMemberIdMe(memberId);
            mDevicesAndMemberDao.insertOrReplace(bean);
        }
    }

    public List<DevicesAndMember> getDeviceAndMemberList(String memberId)
    {
        QueryBuilder<DevicesAndMember> qb = mDevicesAndMemberDao.queryBuilder();
        qb.where(DevicesAndMemberDao.Properties.MemberIdMe.eq(memberId));
        // Links of this owner, sorted by MemberType ascending, so type 0 entries come first.
        qb.orderAsc(DevicesAndMemberDao.Properties.MemberType);
        return qb.build().list();
    }
    public boolean getIsChildByMemberId(String memberId)
    {
        // Scans the links of the logged-in member, not those of memberId. It returns true on the
        // first link whose member id equals memberId with MemberType 0, and false otherwise.
        List<DevicesAndMember> deviceEntityList=getDeviceAndMemberList(ApplicationLoginInfo.getInstance()
                        .getMemberId());
        for (DevicesAndMember o:deviceEntityList)
        {
            if(TextUtils.equals(memberId,o.getMemberId())&&o.getMemberType()==0)
            {
                     return true;
            }
        }
        return false;
    }

    public List<DevicesAndMember> getDeviceAndMemberChildList(String memberId)
    {
        QueryBuilder<DevicesAndMember> qb = mDevicesAndMemberDao.queryBuilder();
        // Only the links of this owner with MemberType 0.
        qb.where(DevicesAndMemberDao.Properties.MemberIdMe.eq(memberId),DevicesAndMemberDao.Properties.MemberType
                .eq(0));
        return qb.build().list();
    }

    public void deleteDeviceAndMemberByMemberId(String memberId)
    {
        QueryBuilder<DevicesAndMember> qb = mDevicesAndMemberDao.queryBuilder();
        // Bulk-deletes every link row owned by this member, leaving rows where it is only the
        // linked member.
        DeleteQuery<DevicesAndMember> bd = qb
                .where(DevicesAndMemberDao.Properties.MemberIdMe
                        .eq(memberId))
                .buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }
}
