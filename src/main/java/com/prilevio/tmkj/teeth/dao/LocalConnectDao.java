/*
 * Stores LocalConnect rows in LOCAL_CONNECT through greenDAO's AbstractDao, using an
 * auto-incrementing Long key in the _id column. On insert, a null id leaves the key unbound, so
 * SQLite assigns it, and updateKeyAfterInsert copies the new row id back into the entity. The
 * boolean disconnectFromPeople is written as 1 or 0 and read back as "not zero". Column order is
 * shared by Properties, createTable, the bind slots and the cursor offsets.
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
 * DAO for table "LOCAL_CONNECT".
*/
public class LocalConnectDao extends AbstractDao<LocalConnect, Long> {

    public static final String TABLENAME = "LOCAL_CONNECT";

    /**
     * Properties of entity LocalConnect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID; queries and raw SQL must use that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        public final static Property DeviceMac = new Property(2, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceName = new Property(3, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property ConnectTime = new Property(4, String.class, "connectTime", false, "CONNECT_TIME");
        public final static Property DisconnectFromPeople = new Property(5, boolean.class, "disconnectFromPeople", false, "DISCONNECT_FROM_PEOPLE");
    }


    public LocalConnectDao(DaoConfig config) {
        super(config);
    }
    
    public LocalConnectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, which in SQLite makes it the table's rowid.
        // Only DISCONNECT_FROM_PEOPLE is NOT NULL; the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CONNECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMBER_ID\" TEXT," + // 1: memberId
                "\"DEVICE_MAC\" TEXT," + // 2: deviceMac
                "\"DEVICE_NAME\" TEXT," + // 3: deviceName
                "\"CONNECT_TIME\" TEXT," + // 4: connectTime
                "\"DISCONNECT_FROM_PEOPLE\" INTEGER NOT NULL );"); // 5: disconnectFromPeople
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_CONNECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalConnect entity) {
        // Every slot is reset to NULL first, so fields skipped below are stored as NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, which makes SQLite choose the next key on insert. A
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
 
        String connectTime = entity.getConnectTime();
        if (connectTime != null) {
            stmt.bindString(5, connectTime);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(6, entity.isDisconnectFromPeople() ? 1L: 0L);
    }

    /**
     * Same binding for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalConnect entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
 
        String connectTime = entity.getConnectTime();
        if (connectTime != null) {
            stmt.bindString(5, connectTime);
        }
        stmt.bindLong(6, entity.isDisconnectFromPeople() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset as a Long, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalConnect readEntity(Cursor cursor, int offset) {
        // The flag column is read with getShort and compared against zero: a stored 1 gives true
        // and 0 gives false. The column is NOT NULL, so it is read without an isNull check.
        LocalConnect entity = new LocalConnect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceMac
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // connectTime
            cursor.getShort(offset + 5) != 0 // disconnectFromPeople
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalConnect entity, int offset) {
        // Overwrites all six fields of an existing object from the cursor row starting at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConnectTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisconnectFromPeople(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalConnect entity, long rowId) {
        // SQLite's rowId is the _id here. After an insert that gets row id 7, the entity's id
        // becomes 7, and 7 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalConnect entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalConnect entity) {
        // Requires a non-null entity; false means the record has not been given an id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, so the in-place readEntity can refresh existing objects.
        return true;
    }
    
}
