/*
 * Stores GetNewDeviceOTAVersionListBean rows in GET_NEW_DEVICE_OTAVERSION_LIST_BEAN through
 * greenDAO's AbstractDao, with the text VERSION_CODE as key. bindValues writes versionCode to slot
 * 1 and downloadLink to slot 2. readEntity reads the same two fields back from cursor columns
 * offset and offset+1. The key is never generated: it always comes from the entity itself.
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
 * DAO for table "GET_NEW_DEVICE_OTAVERSION_LIST_BEAN".
*/
public class GetNewDeviceOTAVersionListBeanDao extends AbstractDao<GetNewDeviceOTAVersionListBean, String> {

    public static final String TABLENAME = "GET_NEW_DEVICE_OTAVERSION_LIST_BEAN";

    /**
     * Properties of entity GetNewDeviceOTAVersionListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * versionCode at index 0 is the primary key and downloadLink at index 1 is not. These
         * indexes must match the column order in createTable.
         */
        public final static Property VersionCode = new Property(0, String.class, "versionCode", true, "VERSION_CODE");
        public final static Property DownloadLink = new Property(1, String.class, "downloadLink", false, "DOWNLOAD_LINK");
    }


    public GetNewDeviceOTAVersionListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GetNewDeviceOTAVersionListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VERSION_CODE is TEXT PRIMARY KEY NOT NULL, so an entity with a null versionCode cannot
        // be inserted, and two entities with the same code cannot both be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"GET_NEW_DEVICE_OTAVERSION_LIST_BEAN\" (" + //
                "\"VERSION_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: versionCode
                "\"DOWNLOAD_LINK\" TEXT);"); // 1: downloadLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GET_NEW_DEVICE_OTAVERSION_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GetNewDeviceOTAVersionListBean entity) {
        // Clearing first means a null field left unbound below is written as NULL, not as the
        // previous entity's value.
        stmt.clearBindings();
 
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(1, versionCode);
        }
 
        String downloadLink = entity.getDownloadLink();
        if (downloadLink != null) {
            stmt.bindString(2, downloadLink);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both must bind the
     * same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GetNewDeviceOTAVersionListBean entity) {
        stmt.clearBindings();
 
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(1, versionCode);
        }
 
        String downloadLink = entity.getDownloadLink();
        if (downloadLink != null) {
            stmt.bindString(2, downloadLink);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GetNewDeviceOTAVersionListBean readEntity(Cursor cursor, int offset) {
        // With offset 2, versionCode is read from column 2 and downloadLink from column 3. A NULL
        // in either column gives a null field.
        GetNewDeviceOTAVersionListBean entity = new GetNewDeviceOTAVersionListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // versionCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // downloadLink
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GetNewDeviceOTAVersionListBean entity, int offset) {
        entity.setVersionCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadLink(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(GetNewDeviceOTAVersionListBean entity, long rowId) {
        // Returns the versionCode the entity already has; SQLite's rowId plays no part in this
        // key.
        return entity.getVersionCode();
    }
    
    @Override
    public String getKey(GetNewDeviceOTAVersionListBean entity) {
        if(entity != null) {
            return entity.getVersionCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GetNewDeviceOTAVersionListBean entity) {
        // Expects a non-null entity, and is true only when versionCode is set.
        return entity.getVersionCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
