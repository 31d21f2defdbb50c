/*
 * Stores MemberFamily rows in MEMBER_FAMILY through greenDAO's AbstractDao. The table has one
 * column, _id, which is its auto-incrementing key. Inserting an entity with a null id lets SQLite
 * assign the key, which updateKeyAfterInsert then writes back into the entity. Reading and binding
 * both use only that single column.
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
 * DAO for table "MEMBER_FAMILY".
*/
public class MemberFamilyDao extends AbstractDao<MemberFamily, Long> {

    public static final String TABLENAME = "MEMBER_FAMILY";

    /**
     * Properties of entity MemberFamily.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public MemberFamilyDao(DaoConfig config) {
        super(config);
    }
    
    public MemberFamilyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has just the _id INTEGER PRIMARY KEY AUTOINCREMENT column, so every row is
        // identified only by its generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_FAMILY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_FAMILY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberFamily entity) {
        // Clearing leaves slot 1 as NULL whenever the id below is null.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns the next key; a set id is used as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberFamily entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MemberFamily readEntity(Cursor cursor, int offset) {
        // Reads the id from column offset; NULL becomes null.
        MemberFamily entity = new MemberFamily( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemberFamily entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemberFamily entity, long rowId) {
        // Copies the new rowid into the entity: an insert that yields row id 3 sets id to 3 and
        // returns 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MemberFamily entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemberFamily entity) {
        // Needs a non-null entity; false until an id has been set or assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
