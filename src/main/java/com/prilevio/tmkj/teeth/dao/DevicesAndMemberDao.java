/*
 * Maps DevicesAndMember objects to DEVICES_AND_MEMBER rows keyed by the memberIdAndFamilyMember
 * string. bindValues writes the six persisted fields to bind indexes 1 to 6 in Properties order,
 * and readKey and readEntity read column offset + n back for ordinal n. The in-memory select flag
 * is not among these columns, so it is never written or read. Because the key comes from the
 * entity, inserting a row never changes it.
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
 * DAO for table "DEVICES_AND_MEMBER".
*/
public class DevicesAndMemberDao extends AbstractDao<DevicesAndMember, String> {

    public static final String TABLENAME = "DEVICES_AND_MEMBER";

    /**
     * Properties of entity DevicesAndMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 fix the column order that createTable, bindValues and readEntity all
         * follow; only the first property is the primary key.
         */
        public final static Property MemberIdAndFamilyMember = new Property(0, String.class, "memberIdAndFamilyMember", true, "MEMBER_ID_AND_FAMILY_MEMBER");
        public final static Property MemberIdMe = new Property(1, String.class, "memberIdMe", false, "MEMBER_ID_ME");
        public final static Property MemberId = new Property(2, String.class, "memberId", false, "MEMBER_ID");
        public final static Property MemberType = new Property(3, Integer.class, "memberType", false, "MEMBER_TYPE");
        public final static Property HeadPic = new Property(4, String.class, "headPic", false, "HEAD_PIC");
        public final static Property MemberName = new Property(5, String.class, "memberName", false, "MEMBER_NAME");
    }


    public DevicesAndMemberDao(DaoConfig config) {
        super(config);
    }
    
    public DevicesAndMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MEMBER_ID_AND_FAMILY_MEMBER is TEXT PRIMARY KEY NOT NULL. An entity with a null key
        // fails on insert, and inserting a second entity with an existing key violates the primary
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICES_AND_MEMBER\" (" + //
                "\"MEMBER_ID_AND_FAMILY_MEMBER\" TEXT PRIMARY KEY NOT NULL ," + // 0: memberIdAndFamilyMember
                "\"MEMBER_ID_ME\" TEXT," + // 1: memberIdMe
                "\"MEMBER_ID\" TEXT," + // 2: memberId
                "\"MEMBER_TYPE\" INTEGER," + // 3: memberType
                "\"HEAD_PIC\" TEXT," + // 4: headPic
                "\"MEMBER_NAME\" TEXT);"); // 5: memberName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICES_AND_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DevicesAndMember entity) {
        // Cleared first so that a null field, which is skipped below, is sent as NULL rather than
        // keeping a value from an earlier use of the statement.
        stmt.clearBindings();
 
        String memberIdAndFamilyMember = entity.getMemberIdAndFamilyMember();
        if (memberIdAndFamilyMember != null) {
            stmt.bindString(1, memberIdAndFamilyMember);
        }
 
        String memberIdMe = entity.getMemberIdMe();
        if (memberIdMe != null) {
            stmt.bindString(2, memberIdMe);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(3, memberId);
        }
        Integer memberType = entity.getMemberType();
        if (memberType != null) {
            // memberType is unboxed and bound as a long; null stays unbound and is stored as NULL,
            // which readEntity turns back into a null Integer.
            stmt.bindLong(4, memberType);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(5, headPic);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(6, memberName);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload above, since writes may go through
     * either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DevicesAndMember entity) {
        stmt.clearBindings();
 
        String memberIdAndFamilyMember = entity.getMemberIdAndFamilyMember();
        if (memberIdAndFamilyMember != null) {
            stmt.bindString(1, memberIdAndFamilyMember);
        }
 
        String memberIdMe = entity.getMemberIdMe();
        if (memberIdMe != null) {
            stmt.bindString(2, memberIdMe);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(3, memberId);
        }
        Integer memberType = entity.getMemberType();
        if (memberType != null) {
            stmt.bindLong(4, memberType);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(5, headPic);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(6, memberName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, which the NOT NULL constraint rules out for
        // rows stored in this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DevicesAndMember readEntity(Cursor cursor, int offset) {
        // Arguments follow the six-argument constructor's order. select is not passed, so it stays
        // false.
        DevicesAndMember entity = new DevicesAndMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // memberIdAndFamilyMember
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberIdMe
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // memberId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // memberType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headPic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // memberName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DevicesAndMember entity, int offset) {
        entity.setMemberIdAndFamilyMember(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMemberIdMe(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemberId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // isNull is checked first so that a NULL MEMBER_TYPE gives a null Integer, not a number
        // read from a NULL column.
        entity.setMemberType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHeadPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMemberName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * The key is set by the caller, so rowId is ignored and the existing key is returned
     * unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(DevicesAndMember entity, long rowId) {
        return entity.getMemberIdAndFamilyMember();
    }
    
    @Override
    public String getKey(DevicesAndMember entity) {
        // Returns null both for a null entity and for one whose key is unset.
        if(entity != null) {
            return entity.getMemberIdAndFamilyMember();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DevicesAndMember entity) {
        // Expects a non-null entity, unlike getKey; a null entity throws NullPointerException
        // here.
        return entity.getMemberIdAndFamilyMember() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entity has setters, so refreshing it in place through the three-argument readEntity
        // is supported.
        return true;
    }
    
}
