/*
 * Maps SystemMessage objects to and from the SYSTEM_MESSAGE table for greenDAO, keyed by the
 * String memberIdNoticeId rather than a generated row id. Sixteen columns keep one fixed order
 * everywhere: Property ordinal N is CREATE TABLE column N, bind index N+1 and cursor offset+N.
 * Most fields are nullable text. createTime is stored as an INTEGER of epoch milliseconds.
 * noticeTypeCode is the only NOT NULL value column, and isHaveNewNotify is a nullable INTEGER.
 * Adding or moving a column requires editing Properties, createTable, both bindValues overloads
 * and both readEntity overloads together.
 */
package com.prilevio.tmkj.teeth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SYSTEM_MESSAGE".
*/
public class SystemMessageDao extends AbstractDao<SystemMessage, String> {

    /**
     * Table name shared by the createTable and dropTable statements below.
     */
    public static final String TABLENAME = "SYSTEM_MESSAGE";

    /**
     * Properties of entity SystemMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marked as the primary key (true in the fourth argument). It is a caller-supplied String,
         * so nothing in this class generates it.
         */
        public final static Property MemberIdNoticeId = new Property(0, String.class, "memberIdNoticeId", true, "MEMBER_ID_NOTICE_ID");
        public final static Property SendMemberId = new Property(1, String.class, "sendMemberId", false, "SEND_MEMBER_ID");
        public final static Property SendMemberName = new Property(2, String.class, "sendMemberName", false, "SEND_MEMBER_NAME");
        public final static Property MemberId = new Property(3, String.class, "memberId", false, "MEMBER_ID");
        public final static Property NoticeId = new Property(4, String.class, "noticeId", false, "NOTICE_ID");
        public final static Property WebLinks = new Property(5, String.class, "webLinks", false, "WEB_LINKS");
        public final static Property Intro = new Property(6, String.class, "intro", false, "INTRO");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property HeadPic = new Property(8, String.class, "headPic", false, "HEAD_PIC");
        public final static Property ViewType = new Property(9, String.class, "viewType", false, "VIEW_TYPE");
        public final static Property PushType = new Property(10, String.class, "pushType", false, "PUSH_TYPE");
        public final static Property OtherJson = new Property(11, String.class, "otherJson", false, "OTHER_JSON");
        /**
         * Declared as java.util.Date but stored as an INTEGER holding Date.getTime() milliseconds.
         * The read methods convert back with new Date(long).
         */
        public final static Property CreateTime = new Property(12, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property DataId = new Property(13, String.class, "dataId", false, "DATA_ID");
        /**
         * A primitive int mapped to a NOT NULL column, so it is always written and never read as
         * null.
         */
        public final static Property NoticeTypeCode = new Property(14, int.class, "noticeTypeCode", false, "NOTICE_TYPE_CODE");
        /**
         * Boxed Integer so that a NULL column value can survive as Java null, unlike
         * noticeTypeCode.
         */
        public final static Property IsHaveNewNotify = new Property(15, Integer.class, "isHaveNewNotify", false, "IS_HAVE_NEW_NOTIFY");
    }


    public SystemMessageDao(DaoConfig config) {
        super(config);
    }
    
    public SystemMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so a repeat call on an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is TEXT PRIMARY KEY NOT NULL with no AUTOINCREMENT. An entity whose
        // memberIdNoticeId is null leaves parameter 1 unbound, and SQLite rejects that insert
        // under the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MESSAGE\" (" + //
                "\"MEMBER_ID_NOTICE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: memberIdNoticeId
                "\"SEND_MEMBER_ID\" TEXT," + // 1: sendMemberId
                "\"SEND_MEMBER_NAME\" TEXT," + // 2: sendMemberName
                "\"MEMBER_ID\" TEXT," + // 3: memberId
                "\"NOTICE_ID\" TEXT," + // 4: noticeId
                "\"WEB_LINKS\" TEXT," + // 5: webLinks
                "\"INTRO\" TEXT," + // 6: intro
                "\"TITLE\" TEXT," + // 7: title
                "\"HEAD_PIC\" TEXT," + // 8: headPic
                "\"VIEW_TYPE\" TEXT," + // 9: viewType
                "\"PUSH_TYPE\" TEXT," + // 10: pushType
                "\"OTHER_JSON\" TEXT," + // 11: otherJson
                "\"CREATE_TIME\" INTEGER," + // 12: createTime
                "\"DATA_ID\" TEXT," + // 13: dataId
                "\"NOTICE_TYPE_CODE\" INTEGER NOT NULL ," + // 14: noticeTypeCode
                "\"IS_HAVE_NEW_NOTIFY\" INTEGER);"); // 15: isHaveNewNotify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMessage entity) {
        // Clearing bindings first means every null field skipped below is written as NULL, not as
        // a value left over from a previous use of the same statement.
        stmt.clearBindings();
 
        String memberIdNoticeId = entity.getMemberIdNoticeId();
        if (memberIdNoticeId != null) {
            // Binding index 1 is the key. The one-based bind indexes run one higher than the
            // zero-based Property ordinals.
            stmt.bindString(1, memberIdNoticeId);
        }
 
        String sendMemberId = entity.getSendMemberId();
        if (sendMemberId != null) {
            stmt.bindString(2, sendMemberId);
        }
 
        String sendMemberName = entity.getSendMemberName();
        if (sendMemberName != null) {
            stmt.bindString(3, sendMemberName);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(4, memberId);
        }
 
        String noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindString(5, noticeId);
        }
 
        String webLinks = entity.getWebLinks();
        if (webLinks != null) {
            stmt.bindString(6, webLinks);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(9, headPic);
        }
 
        String viewType = entity.getViewType();
        if (viewType != null) {
            stmt.bindString(10, viewType);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(11, pushType);
        }
 
        String otherJson = entity.getOtherJson();
        if (otherJson != null) {
            stmt.bindString(12, otherJson);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Only the millisecond count is stored, so a Date of 1500 ms is written as 1500. The
            // read side rebuilds an equal Date from that number.
            stmt.bindLong(13, createTime.getTime());
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(14, dataId);
        }
        // Always bound, because the value is a primitive and the column is NOT NULL.
        stmt.bindLong(15, entity.getNoticeTypeCode());
 
        Integer isHaveNewNotify = entity.getIsHaveNewNotify();
        if (isHaveNewNotify != null) {
            // Auto-unboxing is safe here because null was already excluded. A null value is left
            // unbound and stored as NULL.
            stmt.bindLong(16, isHaveNewNotify);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMessage entity) {
        // Repeats the DatabaseStatement overload line for line against the platform
        // SQLiteStatement. Both must stay identical in index order.
        stmt.clearBindings();
 
        String memberIdNoticeId = entity.getMemberIdNoticeId();
        if (memberIdNoticeId != null) {
            stmt.bindString(1, memberIdNoticeId);
        }
 
        String sendMemberId = entity.getSendMemberId();
        if (sendMemberId != null) {
            stmt.bindString(2, sendMemberId);
        }
 
        String sendMemberName = entity.getSendMemberName();
        if (sendMemberName != null) {
            stmt.bindString(3, sendMemberName);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(4, memberId);
        }
 
        String noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindString(5, noticeId);
        }
 
        String webLinks = entity.getWebLinks();
        if (webLinks != null) {
            stmt.bindString(6, webLinks);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(9, headPic);
        }
 
        String viewType = entity.getViewType();
        if (viewType != null) {
            stmt.bindString(10, viewType);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(11, pushType);
        }
 
        String otherJson = entity.getOtherJson();
        if (otherJson != null) {
            stmt.bindString(12, otherJson);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(13, createTime.getTime());
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(14, dataId);
        }
        stmt.bindLong(15, entity.getNoticeTypeCode());
 
        Integer isHaveNewNotify = entity.getIsHaveNewNotify();
        if (isHaveNewNotify != null) {
            stmt.bindLong(16, isHaveNewNotify);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. A SQL NULL returns null instead of an empty
        // string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SystemMessage readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order 0 to 15. Every nullable column is
        // checked with isNull so that SQL NULL stays Java null. noticeTypeCode (offset + 14) uses
        // getInt directly because its column is NOT NULL. createTime is rebuilt from its stored
        // milliseconds.
        SystemMessage entity = new SystemMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // memberIdNoticeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sendMemberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sendMemberName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // memberId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // noticeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // webLinks
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intro
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // headPic
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // viewType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pushType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // otherJson
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dataId
            cursor.getInt(offset + 14), // noticeTypeCode
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // isHaveNewNotify
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SystemMessage entity, int offset) {
        // Refills an existing object in place with the same offsets and null rules as the
        // constructing overload, replacing all sixteen fields.
        entity.setMemberIdNoticeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSendMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSendMemberName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNoticeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWebLinks(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeadPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setViewType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPushType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOtherJson(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL CREATE_TIME gives a null Date. Otherwise the stored millisecond value is
        // converted back, for example 1500 to new Date(1500).
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setDataId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // No null check, because the column is NOT NULL.
        entity.setNoticeTypeCode(cursor.getInt(offset + 14));
        // A NULL cell stays null instead of becoming 0, so callers can tell a missing value from a
        // stored zero.
        entity.setIsHaveNewNotify(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SystemMessage entity, long rowId) {
        // The SQLite rowId is ignored because the key is the text column already on the entity.
        // Insert leaves the entity unchanged and returns its existing key.
        return entity.getMemberIdNoticeId();
    }
    
    @Override
    public String getKey(SystemMessage entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getMemberIdNoticeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMessage entity) {
        // Requires a non-null entity. Because the key is never generated, this is true only when
        // the caller has set memberIdNoticeId.
        return entity.getMemberIdNoticeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls to write changed columns back to an existing row, matched by the
        // text key.
        return true;
    }
    
}
