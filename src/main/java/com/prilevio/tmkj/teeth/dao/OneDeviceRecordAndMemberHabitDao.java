/*
 * Stores and loads OneDeviceRecordAndMemberHabit entities in one SQLite table through greenDAO,
 * keyed by a text member id. The Properties ordinals fix each column's position. createTable
 * declares the columns in that order, both bindValues methods bind each field at ordinal plus one,
 * and both readEntity methods read each field at cursor offset plus ordinal. These five places
 * must stay in the same order, or values land in the wrong fields. When the DAO is built with a
 * DaoSession, that session is handed to every entity it attaches.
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
 * DAO for table "ONE_DEVICE_RECORD_AND_MEMBER_HABIT".
*/
public class OneDeviceRecordAndMemberHabitDao extends AbstractDao<OneDeviceRecordAndMemberHabit, String> {

    /**
     * The same table name is also written out as literals in createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "ONE_DEVICE_RECORD_AND_MEMBER_HABIT";

    /**
     * Properties of entity OneDeviceRecordAndMemberHabit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set to true makes memberId the key. Each ordinal is
         * also the column's index within a row, used by readKey and readEntity.
         */
        public final static Property MemberId = new Property(0, String.class, "memberId", true, "MEMBER_ID");
        public final static Property OverallScore = new Property(1, Integer.class, "overallScore", false, "OVERALL_SCORE");
        public final static Property QualifiedDays = new Property(2, Integer.class, "qualifiedDays", false, "QUALIFIED_DAYS");
        public final static Property SoonerOrLaterDays = new Property(3, Integer.class, "soonerOrLaterDays", false, "SOONER_OR_LATER_DAYS");
        public final static Property BrushTeethLevel = new Property(4, Integer.class, "brushTeethLevel", false, "BRUSH_TEETH_LEVEL");
        public final static Property BrushTeethFraction = new Property(5, Integer.class, "brushTeethFraction", false, "BRUSH_TEETH_FRACTION");
        public final static Property IsBindDevice = new Property(6, Integer.class, "isBindDevice", false, "IS_BIND_DEVICE");
        public final static Property BrushTime = new Property(7, String.class, "brushTime", false, "BRUSH_TIME");
        public final static Property RecordId = new Property(8, String.class, "recordId", false, "RECORD_ID");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then passes that
     * null on to the entity.
     */
    private DaoSession daoSession;


    public OneDeviceRecordAndMemberHabitDao(DaoConfig config) {
        super(config);
    }
    
    public OneDeviceRecordAndMemberHabitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals because reads are positional. MEMBER_ID
        // is NOT NULL, so inserting an entity whose memberId is null is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ONE_DEVICE_RECORD_AND_MEMBER_HABIT\" (" +
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: memberId
                "\"OVERALL_SCORE\" INTEGER," + // 1: overallScore
                "\"QUALIFIED_DAYS\" INTEGER," + // 2: qualifiedDays
                "\"SOONER_OR_LATER_DAYS\" INTEGER," + // 3: soonerOrLaterDays
                "\"BRUSH_TEETH_LEVEL\" INTEGER," + // 4: brushTeethLevel
                "\"BRUSH_TEETH_FRACTION\" INTEGER," + // 5: brushTeethFraction
                "\"IS_BIND_DEVICE\" INTEGER," + // 6: isBindDevice
                "\"BRUSH_TIME\" TEXT," + // 7: brushTime
                "\"RECORD_ID\" TEXT);"); // 8: recordId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONE_DEVICE_RECORD_AND_MEMBER_HABIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OneDeviceRecordAndMemberHabit entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Clearing first leaves those parameters as SQL NULL instead of carrying over the previous
        // entity's values.
        stmt.clearBindings();
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            // Bind positions are 1-based and equal ordinal plus one. For example, brushTime has
            // ordinal 7 and binds at position 8.
            stmt.bindString(1, memberId);
        }
 
        Integer overallScore = entity.getOverallScore();
        if (overallScore != null) {
            // The Integer is unboxed and widened to long because SQLite binds whole numbers only
            // as 64-bit integers.
            stmt.bindLong(2, overallScore);
        }
 
        Integer qualifiedDays = entity.getQualifiedDays();
        if (qualifiedDays != null) {
            stmt.bindLong(3, qualifiedDays);
        }
 
        Integer soonerOrLaterDays = entity.getSoonerOrLaterDays();
        if (soonerOrLaterDays != null) {
            stmt.bindLong(4, soonerOrLaterDays);
        }
 
        Integer brushTeethLevel = entity.getBrushTeethLevel();
        if (brushTeethLevel != null) {
            stmt.bindLong(5, brushTeethLevel);
        }
 
        Integer brushTeethFraction = entity.getBrushTeethFraction();
        if (brushTeethFraction != null) {
            stmt.bindLong(6, brushTeethFraction);
        }
 
        Integer isBindDevice = entity.getIsBindDevice();
        if (isBindDevice != null) {
            stmt.bindLong(7, isBindDevice);
        }
 
        String brushTime = entity.getBrushTime();
        if (brushTime != null) {
            stmt.bindString(8, brushTime);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(9, recordId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OneDeviceRecordAndMemberHabit entity) {
        // This overload mirrors the DatabaseStatement version for Android's own SQLiteStatement,
        // so any change to one must be made to the other.
        stmt.clearBindings();
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(1, memberId);
        }
 
        Integer overallScore = entity.getOverallScore();
        if (overallScore != null) {
            stmt.bindLong(2, overallScore);
        }
 
        Integer qualifiedDays = entity.getQualifiedDays();
        if (qualifiedDays != null) {
            stmt.bindLong(3, qualifiedDays);
        }
 
        Integer soonerOrLaterDays = entity.getSoonerOrLaterDays();
        if (soonerOrLaterDays != null) {
            stmt.bindLong(4, soonerOrLaterDays);
        }
 
        Integer brushTeethLevel = entity.getBrushTeethLevel();
        if (brushTeethLevel != null) {
            stmt.bindLong(5, brushTeethLevel);
        }
 
        Integer brushTeethFraction = entity.getBrushTeethFraction();
        if (brushTeethFraction != null) {
            stmt.bindLong(6, brushTeethFraction);
        }
 
        Integer isBindDevice = entity.getIsBindDevice();
        if (isBindDevice != null) {
            stmt.bindLong(7, isBindDevice);
        }
 
        String brushTime = entity.getBrushTime();
        if (brushTime != null) {
            stmt.bindString(8, brushTime);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(9, recordId);
        }
    }

    @Override
    protected final void attachEntity(OneDeviceRecordAndMemberHabit entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, giving the entity a reference to this
        // DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read at offset plus 0 because memberId has ordinal 0. The offset lets one
        // cursor row carry columns for more than one entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OneDeviceRecordAndMemberHabit readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL INTEGER becomes a null Integer
        // rather than whatever getInt returns for NULL.
        OneDeviceRecordAndMemberHabit entity = new OneDeviceRecordAndMemberHabit(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // memberId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // overallScore
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // qualifiedDays
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // soonerOrLaterDays
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // brushTeethLevel
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // brushTeethFraction
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // isBindDevice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brushTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // recordId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OneDeviceRecordAndMemberHabit entity, int offset) {
        // Overwrites every field of an existing instance from the cursor row, using the same
        // offsets as the constructing variant.
        entity.setMemberId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOverallScore(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setQualifiedDays(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSoonerOrLaterDays(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBrushTeethLevel(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBrushTeethFraction(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsBindDevice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setBrushTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRecordId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OneDeviceRecordAndMemberHabit entity, long rowId) {
        // The key is the caller-supplied memberId text, so the SQLite rowId produced by the insert
        // is not used as the key.
        return entity.getMemberId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OneDeviceRecordAndMemberHabit entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getMemberId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OneDeviceRecordAndMemberHabit entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getMemberId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run update and refresh operations on this entity
        // type.
        return true;
    }
    
}
