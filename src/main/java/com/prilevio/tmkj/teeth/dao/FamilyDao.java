/*
 * Maps Family objects to the three-column FAMILY table for greenDAO, with familyId as the string
 * primary key. Besides binding and reading the columns, it hands its DaoSession to every entity it
 * attaches. Family needs that session to resolve its member list and to run delete, update and
 * refresh through this DAO. Only the two-argument constructor records the session.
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
 * DAO for table "FAMILY".
*/
public class FamilyDao extends AbstractDao<Family, String> {

    public static final String TABLENAME = "FAMILY";

    /**
     * Properties of entity Family.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property FamilyId = new Property(0, String.class, "familyId", true, "FAMILY_ID");
        public final static Property FamilyName = new Property(1, String.class, "familyName", false, "FAMILY_NAME");
        public final static Property TotalPoint = new Property(2, Integer.class, "totalPoint", false, "TOTAL_POINT");
    }

    /**
     * Stays null when the one-argument constructor is used, in which case attached entities remain
     * detached.
     */
    private DaoSession daoSession;


    public FamilyDao(DaoConfig config) {
        super(config);
    }
    
    public FamilyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A family's member list has no column here; it lives in the FamilyVoListBean table and is
        // matched by familyId.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY\" (" + //
                "\"FAMILY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: familyId
                "\"FAMILY_NAME\" TEXT," + // 1: familyName
                "\"TOTAL_POINT\" INTEGER);"); // 2: totalPoint
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Family entity) {
        // Clears bindings first because the statement is reused, so a null familyName or
        // totalPoint becomes NULL instead of keeping the last row's value.
        stmt.clearBindings();
 
        String familyId = entity.getFamilyId();
        if (familyId != null) {
            stmt.bindString(1, familyId);
        }
 
        String familyName = entity.getFamilyName();
        if (familyName != null) {
            stmt.bindString(2, familyName);
        }
 
        Integer totalPoint = entity.getTotalPoint();
        if (totalPoint != null) {
            // A totalPoint of 120 is stored as the INTEGER 120, and a null total stays NULL rather
            // than 0.
            stmt.bindLong(3, totalPoint);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Family entity) {
        // Does the same binding as the DatabaseStatement overload, but for the raw Android
        // statement type. Both must change together.
        stmt.clearBindings();
 
        String familyId = entity.getFamilyId();
        if (familyId != null) {
            stmt.bindString(1, familyId);
        }
 
        String familyName = entity.getFamilyName();
        if (familyName != null) {
            stmt.bindString(2, familyName);
        }
 
        Integer totalPoint = entity.getTotalPoint();
        if (totalPoint != null) {
            stmt.bindLong(3, totalPoint);
        }
    }

    @Override
    protected final void attachEntity(Family entity) {
        // The superclass step runs first, then the session is handed to the entity. With a null
        // session, Family.__setDaoSession sets myDao to null and the entity stays detached.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Family readEntity(Cursor cursor, int offset) {
        // Column positions offset+0 to offset+2 match Properties ordinals 0 to 2 and the
        // constructor's argument order.
        Family entity = new Family( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // familyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // familyName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // totalPoint
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Family entity, int offset) {
        entity.setFamilyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFamilyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // isNull keeps a NULL total as null, since getInt alone would return 0.
        entity.setTotalPoint(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Family entity, long rowId) {
        // The key is the familyId held on the entity, so the row id from the insert is not used.
        return entity.getFamilyId();
    }
    
    @Override
    public String getKey(Family entity) {
        if(entity != null) {
            return entity.getFamilyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Family entity) {
        // A family without a familyId is treated as having no key.
        return entity.getFamilyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
