/*
 * Stores DayHabitVoListBean rows in DAY_HABIT_VO_LIST_BEAN under a long key that SQLite generates,
 * and looks them up by memberId_W. Writes go through bindValues and reads go through readKey and
 * readEntity, with the column of ordinal n at cursor offset + n and bind index n + 1. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity. The to-many lookup builds
 * its query once, then gives each thread its own copy on which to set the memberId_W value.
 */
package com.prilevio.tmkj.teeth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DAY_HABIT_VO_LIST_BEAN".
*/
public class DayHabitVoListBeanDao extends AbstractDao<DayHabitVoListBean, Long> {

    public static final String TABLENAME = "DAY_HABIT_VO_LIST_BEAN";

    /**
     * Properties of entity DayHabitVoListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is spelled MEMBER_ID__W with two underscores, as createTable also spells it;
         * raw SQL must use that form.
         */
        public final static Property MemberId_W = new Property(1, String.class, "memberId_W", false, "MEMBER_ID__W");
    }


    public DayHabitVoListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DayHabitVoListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, leaving id null lets SQLite assign a
        // new value, and AUTOINCREMENT keeps it from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_HABIT_VO_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMBER_ID__W\" TEXT);"); // 1: memberId_W
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_HABIT_VO_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayHabitVoListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the insert sends NULL for _id and SQLite generates the
            // value; a non-null id is written as given.
            stmt.bindLong(1, id);
        }
 
        String memberId_W = entity.getMemberId_W();
        if (memberId_W != null) {
            stmt.bindString(2, memberId_W);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayHabitVoListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String memberId_W = entity.getMemberId_W();
        if (memberId_W != null) {
            stmt.bindString(2, memberId_W);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DayHabitVoListBean readEntity(Cursor cursor, int offset) {
        DayHabitVoListBean entity = new DayHabitVoListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // memberId_W
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DayHabitVoListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId_W(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * For example, inserting an entity with a null id that SQLite stores as rowid 7 sets the
     * entity's id to 7 and returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(DayHabitVoListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DayHabitVoListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayHabitVoListBean entity) {
        // Expects a non-null entity; returns false until an id has been set or written back after
        // an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "dayHabitVoList" to-many relationship of OneDeviceRecordAndMemberHabit. */
    public List<DayHabitVoListBean> _queryOneDeviceRecordAndMemberHabit_DayHabitVoList(String memberId_W) {
        // Builds the shared query at most once; the lock keeps two threads from both building it
        // at the same time.
        synchronized (this) {
            if (oneDeviceRecordAndMemberHabit_DayHabitVoListQuery == null) {
                QueryBuilder<DayHabitVoListBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real value is set on each call
                // below.
                queryBuilder.where(Properties.MemberId_W.eq(null));
                oneDeviceRecordAndMemberHabit_DayHabitVoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so the setParameter call here
        // does not change the value another thread is using.
        Query<DayHabitVoListBean> query = oneDeviceRecordAndMemberHabit_DayHabitVoListQuery.forCurrentThread();
        query.setParameter(0, memberId_W);
        return query.list();
    }

    private Query<DayHabitVoListBean> oneDeviceRecordAndMemberHabit_DayHabitVoListQuery;

}
