/*
 * Maps Message objects to and from the MESSAGE table for greenDAO's AbstractDao, keyed by the Long
 * id. Column positions are fixed across the code: index 0 is id, 1 is memberId and 2 is
 * noticeTypeCode. They appear as Property ordinals, as the CREATE TABLE order, as bind indexes
 * (one-based, so one higher) and as cursor offsets (zero-based). Reordering a column means
 * changing all of these places together.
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
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used by readEntity and readKey. "_id" is the
         * column name in SQLite, not the Java field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        public final static Property NoticeTypeCode = new Property(2, int.class, "noticeTypeCode", false, "NOTICE_TYPE_CODE");
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMBER_ID\" TEXT," + // 1: memberId
                "\"NOTICE_TYPE_CODE\" INTEGER NOT NULL );"); // 2: noticeTypeCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Clearing first matters because a statement can be reused across entities. A null field
        // is skipped below and must read as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so it is inserted as NULL and the
            // AUTOINCREMENT primary key picks the next row id.
            stmt.bindLong(1, id);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
        // Always bound, because the field is a primitive int and the column is NOT NULL, so there
        // is no null case to skip.
        stmt.bindLong(3, entity.getNoticeTypeCode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Same binding as the DatabaseStatement overload, with the same indexes. The two must
        // change together when a column is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
        stmt.bindLong(3, entity.getNoticeTypeCode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with offset
        // 3 the id is read from column 3 and noticeTypeCode from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Null checks on id and memberId keep SQL NULL as Java null. noticeTypeCode is read with
        // getInt directly because its column is NOT NULL.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.getInt(offset + 2) // noticeTypeCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column offsets as
        // the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoticeTypeCode(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // Copies the SQLite row id into the entity and returns it as the key. For example, the
        // first insert into an empty table gets id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Message entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        // Requires a non-null entity. True only once an id has been set, either by the caller or
        // by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
