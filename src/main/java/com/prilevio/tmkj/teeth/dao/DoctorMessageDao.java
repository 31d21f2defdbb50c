/*
 * Maps DoctorMessage objects to rows of the DOCTOR_MESSAGE table and back for greenDAO's
 * AbstractDao, with noticeId as the string primary key. On writes, entity getters feed bindValues,
 * which places each field at a fixed 1-based statement index. On reads, readEntity pulls the same
 * fields from 0-based cursor positions shifted by an offset. The Properties ordinals, the column
 * order in createTable, the bind indices and the cursor positions must stay aligned: statement
 * index n+1 is Properties ordinal n and cursor column offset+n. Null fields are never bound, so
 * after clearBindings they reach SQLite as NULL.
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
 * DAO for table "DOCTOR_MESSAGE".
*/
public class DoctorMessageDao extends AbstractDao<DoctorMessage, String> {

    public static final String TABLENAME = "DOCTOR_MESSAGE";

    /**
     * Properties of entity DoctorMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark noticeId as the primary-key property. The ordinal is
         * also the cursor column position used by readKey and readEntity.
         */
        public final static Property NoticeId = new Property(0, String.class, "noticeId", true, "NOTICE_ID");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        public final static Property DoctorId = new Property(2, String.class, "doctorId", false, "DOCTOR_ID");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property ActivityId = new Property(4, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property ActivityTitle = new Property(5, String.class, "activityTitle", false, "ACTIVITY_TITLE");
        public final static Property ActivityTime = new Property(6, String.class, "activityTime", false, "ACTIVITY_TIME");
        public final static Property ActivityRule = new Property(7, String.class, "activityRule", false, "ACTIVITY_RULE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        /**
         * Declared as Date but stored in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property RemindTime = new Property(9, java.util.Date.class, "remindTime", false, "REMIND_TIME");
    }


    public DoctorMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the superclass and is not kept in a field. Unlike FamilyDao, there
     * is no attachEntity override that hands the session to the entity.
     */
    public DoctorMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DOCTOR_MESSAGE"
        // (...), so running it against an existing schema does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NOTICE_ID is NOT NULL. Every other column accepts NULL, which is how absent fields
        // are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCTOR_MESSAGE\" (" + //
                "\"NOTICE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: noticeId
                "\"MEMBER_ID\" TEXT," + // 1: memberId
                "\"DOCTOR_ID\" TEXT," + // 2: doctorId
                "\"TYPE\" INTEGER," + // 3: type
                "\"ACTIVITY_ID\" TEXT," + // 4: activityId
                "\"ACTIVITY_TITLE\" TEXT," + // 5: activityTitle
                "\"ACTIVITY_TIME\" TEXT," + // 6: activityTime
                "\"ACTIVITY_RULE\" TEXT," + // 7: activityRule
                "\"CONTENT\" TEXT," + // 8: content
                "\"REMIND_TIME\" INTEGER);"); // 9: remindTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCTOR_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoctorMessage entity) {
        // The statement is reused across rows, so earlier values must be cleared first. Otherwise
        // a field that is null on this entity would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String noticeId = entity.getNoticeId();
        if (noticeId != null) {
            // Bind index 1 corresponds to Properties ordinal 0; the shift by one is needed because
            // SQLite parameters are 1-based.
            stmt.bindString(1, noticeId);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(3, doctorId);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long for bindLong, so a type of 2 is stored as the INTEGER
            // 2.
            stmt.bindLong(4, type);
        }
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(5, activityId);
        }
 
        String activityTitle = entity.getActivityTitle();
        if (activityTitle != null) {
            stmt.bindString(6, activityTitle);
        }
 
        String activityTime = entity.getActivityTime();
        if (activityTime != null) {
            stmt.bindString(7, activityTime);
        }
 
        String activityRule = entity.getActivityRule();
        if (activityRule != null) {
            stmt.bindString(8, activityRule);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        java.util.Date remindTime = entity.getRemindTime();
        if (remindTime != null) {
            // getTime() gives epoch milliseconds, so a reminder 1000 ms after the epoch is stored
            // as 1000 and readEntity rebuilds the same instant.
            stmt.bindLong(10, remindTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DoctorMessage entity) {
        // Does the same binding as the DatabaseStatement overload above, but for the raw Android
        // SQLiteStatement. Any column change must be made in both methods.
        stmt.clearBindings();
 
        String noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindString(1, noticeId);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(3, doctorId);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(5, activityId);
        }
 
        String activityTitle = entity.getActivityTitle();
        if (activityTitle != null) {
            stmt.bindString(6, activityTitle);
        }
 
        String activityTime = entity.getActivityTime();
        if (activityTime != null) {
            stmt.bindString(7, activityTime);
        }
 
        String activityRule = entity.getActivityRule();
        if (activityRule != null) {
            stmt.bindString(8, activityRule);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        java.util.Date remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(10, remindTime.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block. The offset lets the same
        // code read from a cursor where the entity's columns start further along.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DoctorMessage readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, because getInt on a NULL column
        // yields 0. This way a NULL TYPE becomes a null Integer rather than 0, and a NULL
        // REMIND_TIME becomes a null Date rather than the epoch.
        DoctorMessage entity = new DoctorMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // noticeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // doctorId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // activityId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // activityTitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // activityTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // activityRule
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)) // remindTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DoctorMessage entity, int offset) {
        // Fills an existing instance in place rather than creating one. A field whose column is
        // NULL is reset to null instead of keeping its old value.
        entity.setNoticeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDoctorId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setActivityId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivityTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActivityTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setActivityRule(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemindTime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DoctorMessage entity, long rowId) {
        // The key is the entity's own noticeId, so the SQLite row id from the insert is ignored
        // and the existing key is returned unchanged.
        return entity.getNoticeId();
    }
    
    @Override
    public String getKey(DoctorMessage entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getNoticeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoctorMessage entity) {
        // An entity whose noticeId is null counts as having no key.
        return entity.getNoticeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for this entity type.
        return true;
    }
    
}
