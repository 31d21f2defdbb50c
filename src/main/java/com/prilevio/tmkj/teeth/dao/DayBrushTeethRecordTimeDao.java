/*
 * Maps DayBrushTeethRecordTime objects to and from one SQLite table through greenDAO, keyed by the
 * text column RECORD_ID. createTable and dropTable manage the schema. bindValues turns an entity
 * into statement parameters for inserts and updates, and readKey and readEntity turn cursor rows
 * back into objects. Column positions are fixed: the property with ordinal n sits at cursor column
 * offset+n and statement parameter n+1, and every method here relies on that layout. The caller
 * supplies the key, not SQLite, so an entity must carry its recordId before it is stored.
 */
package com.prilevio.tmkj.teeth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DAY_BRUSH_TEETH_RECORD_TIME".
*/
public class DayBrushTeethRecordTimeDao extends AbstractDao<DayBrushTeethRecordTime, String> {

    /**
     * The table name is also written literally into the SQL of createTable and dropTable, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "DAY_BRUSH_TEETH_RECORD_TIME";

    /**
     * Properties of entity DayBrushTeethRecordTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 give each column's position, and the true flag marks RECORD_ID as the
         * primary key; query builders use these properties to name columns.
         */
        public final static Property BrushTeethTime = new Property(0, java.util.Date.class, "brushTeethTime", false, "BRUSH_TEETH_TIME");
        public final static Property ViewMemberId = new Property(1, String.class, "viewMemberId", false, "VIEW_MEMBER_ID");
        public final static Property Suggest = new Property(2, String.class, "suggest", false, "SUGGEST");
        public final static Property RecordId = new Property(3, String.class, "recordId", true, "RECORD_ID");
        public final static Property OverallScore = new Property(4, Integer.class, "overallScore", false, "OVERALL_SCORE");
        public final static Property BrushingMethodType = new Property(5, Integer.class, "brushingMethodType", false, "BRUSHING_METHOD_TYPE");
        public final static Property Level = new Property(6, Integer.class, "level", false, "LEVEL");
        public final static Property CreateTime = new Property(7, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property DeviceName = new Property(8, String.class, "deviceName", false, "DEVICE_NAME");
    }


    public DayBrushTeethRecordTimeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The DaoSession uses this constructor, so the DAO works with the identity scope held in the
     * session's cloned config.
     */
    public DayBrushTeethRecordTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running the statement against a database that already has the table
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Dates are stored as INTEGER milliseconds since the epoch. BRUSH_TEETH_TIME and
        // VIEW_MEMBER_ID are NOT NULL, and RECORD_ID is the TEXT primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_BRUSH_TEETH_RECORD_TIME\" (" + //
                "\"BRUSH_TEETH_TIME\" INTEGER NOT NULL ," + // 0: brushTeethTime
                "\"VIEW_MEMBER_ID\" TEXT NOT NULL ," + // 1: viewMemberId
                "\"SUGGEST\" TEXT," + // 2: suggest
                "\"RECORD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 3: recordId
                "\"OVERALL_SCORE\" INTEGER," + // 4: overallScore
                "\"BRUSHING_METHOD_TYPE\" INTEGER," + // 5: brushingMethodType
                "\"LEVEL\" INTEGER," + // 6: level
                "\"CREATE_TIME\" INTEGER," + // 7: createTime
                "\"DEVICE_NAME\" TEXT);"); // 8: deviceName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_BRUSH_TEETH_RECORD_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayBrushTeethRecordTime entity) {
        // Clearing first matters on a reused statement: any field skipped below as null stays NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Parameters are 1-based, so column ordinal n binds at n+1. brushTeethTime and
        // viewMemberId are bound without null checks and must be set before an insert or update; a
        // null brushTeethTime throws NullPointerException here.
        stmt.bindLong(1, entity.getBrushTeethTime().getTime());
        stmt.bindString(2, entity.getViewMemberId());
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(3, suggest);
        }
 
        // A null recordId leaves parameter 4 as NULL, which the NOT NULL primary key column
        // rejects.
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(4, recordId);
        }
 
        Integer overallScore = entity.getOverallScore();
        if (overallScore != null) {
            stmt.bindLong(5, overallScore);
        }
 
        Integer brushingMethodType = entity.getBrushingMethodType();
        if (brushingMethodType != null) {
            stmt.bindLong(6, brushingMethodType);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(7, level);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Stored as getTime() milliseconds; for example, a Date 1000 ms after the epoch is
            // stored as 1000, and readEntity rebuilds an equal Date from it.
            stmt.bindLong(8, createTime.getTime());
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(9, deviceName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayBrushTeethRecordTime entity) {
        // Binds exactly as the DatabaseStatement overload does; when a column is added, both
        // overloads must change together so the parameter indexes stay matched.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBrushTeethTime().getTime());
        stmt.bindString(2, entity.getViewMemberId());
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(3, suggest);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(4, recordId);
        }
 
        Integer overallScore = entity.getOverallScore();
        if (overallScore != null) {
            stmt.bindLong(5, overallScore);
        }
 
        Integer brushingMethodType = entity.getBrushingMethodType();
        if (brushingMethodType != null) {
            stmt.bindLong(6, brushingMethodType);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(7, level);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime.getTime());
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(9, deviceName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is always three
        // columns further on: with offset 5, RECORD_ID is cursor column 8.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    

    @Override
    public DayBrushTeethRecordTime readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity's nine-field constructor. The two NOT NULL columns are read
        // directly, while the rest check isNull so that SQL NULL becomes a Java null rather than 0
        // or a Date at the epoch.
        DayBrushTeethRecordTime entity = new DayBrushTeethRecordTime( //
            new java.util.Date(cursor.getLong(offset + 0)), // brushTeethTime
            cursor.getString(offset + 1), // viewMemberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // suggest
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recordId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // overallScore
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // brushingMethodType
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // level
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // deviceName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DayBrushTeethRecordTime entity, int offset) {
        // Fills an existing object in place, as when a stored entity is refreshed; every field is
        // overwritten, the key included.
        entity.setBrushTeethTime(new java.util.Date(cursor.getLong(offset + 0)));
        entity.setViewMemberId(cursor.getString(offset + 1));
        entity.setSuggest(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecordId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOverallScore(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBrushingMethodType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setDeviceName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DayBrushTeethRecordTime entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied text recordId, not the SQLite
        // row id.
        return entity.getRecordId();
    }
    
    @Override
    public String getKey(DayBrushTeethRecordTime entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayBrushTeethRecordTime entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows stored entities to be updated and refreshed in place.
        return true;
    }
    
}
