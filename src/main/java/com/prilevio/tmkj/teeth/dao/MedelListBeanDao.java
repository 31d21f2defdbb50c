package com.prilevio.tmkj.teeth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "MEDEL_LIST_BEAN".
*/
public class MedelListBeanDao extends AbstractDao<MedelListBean, String> {

    public static final String TABLENAME = "MEDEL_LIST_BEAN";

    /**
     * Properties of entity MedelListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the createTable column order. They map to bind index ordinal + 1
         * and to cursor column offset + ordinal.
         */
        public final static Property MedelId_memberId = new Property(0, String.class, "medelId_memberId", true, "MEDEL_ID_MEMBER_ID");
        public final static Property MedelId = new Property(1, String.class, "medelId", false, "MEDEL_ID");
        public final static Property MedelName = new Property(2, String.class, "medelName", false, "MEDEL_NAME");
        public final static Property MedelPic = new Property(3, String.class, "medelPic", false, "MEDEL_PIC");
        /**
         * The column name has a double underscore because of the underscore in the property name.
         * Raw SQL and the deep join must use MEMBER_ID__W.
         */
        public final static Property MemberId_W = new Property(4, String.class, "memberId_W", false, "MEMBER_ID__W");
    }

    private DaoSession daoSession;

    private String selectDeep;


    public MedelListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MedelListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating over an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEDEL_LIST_BEAN\" (" + //
                "\"MEDEL_ID_MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: medelId_memberId
                "\"MEDEL_ID\" TEXT," + // 1: medelId
                "\"MEDEL_NAME\" TEXT," + // 2: medelName
                "\"MEDEL_PIC\" TEXT," + // 3: medelPic
                "\"MEMBER_ID__W\" TEXT);"); // 4: memberId_W
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDEL_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MedelListBean entity) {
        // Statements are reused. Clearing first makes a null field bind as NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        String medelId_memberId = entity.getMedelId_memberId();
        if (medelId_memberId != null) {
            stmt.bindString(1, medelId_memberId);
        }
 
        String medelId = entity.getMedelId();
        if (medelId != null) {
            stmt.bindString(2, medelId);
        }
 
        String medelName = entity.getMedelName();
        if (medelName != null) {
            stmt.bindString(3, medelName);
        }
 
        String medelPic = entity.getMedelPic();
        if (medelPic != null) {
            stmt.bindString(4, medelPic);
        }
 
        String memberId_W = entity.getMemberId_W();
        if (memberId_W != null) {
            stmt.bindString(5, memberId_W);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, with the same indices. Change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MedelListBean entity) {
        stmt.clearBindings();
 
        String medelId_memberId = entity.getMedelId_memberId();
        if (medelId_memberId != null) {
            stmt.bindString(1, medelId_memberId);
        }
 
        String medelId = entity.getMedelId();
        if (medelId != null) {
            stmt.bindString(2, medelId);
        }
 
        String medelName = entity.getMedelName();
        if (medelName != null) {
            stmt.bindString(3, medelName);
        }
 
        String medelPic = entity.getMedelPic();
        if (medelPic != null) {
            stmt.bindString(4, medelPic);
        }
 
        String memberId_W = entity.getMemberId_W();
        if (memberId_W != null) {
            stmt.bindString(5, memberId_W);
        }
    }

    @Override
    protected final void attachEntity(MedelListBean entity) {
        super.attachEntity(entity);
        // Attaching hands the session to the entity, which its relation getters and delete, update
        // and refresh require.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MedelListBean readEntity(Cursor cursor, int offset) {
        MedelListBean entity = new MedelListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // medelId_memberId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // medelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medelName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // medelPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // memberId_W
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MedelListBean entity, int offset) {
        entity.setMedelId_memberId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMedelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMedelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMedelPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberId_W(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MedelListBean entity, long rowId) {
        // The key comes from the entity itself. SQLite's rowId is ignored because the primary key
        // is TEXT.
        return entity.getMedelId_memberId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MedelListBean entity) {
        if(entity != null) {
            return entity.getMedelId_memberId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MedelListBean entity) {
        // An entity with a null medelId_memberId counts as having no key.
        return entity.getMedelId_memberId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "medelList" to-many relationship of FamilyVoListBean. */
    public List<MedelListBean> _queryFamilyVoListBean_MedelList(String memberId_W) {
        synchronized (this) {
            // The query is built once and reused. eq(null) only creates placeholder parameter 0,
            // which each call fills in.
            if (familyVoListBean_MedelListQuery == null) {
                QueryBuilder<MedelListBean> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MemberId_W.eq(null));
                familyVoListBean_MedelListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setParameter here does not interfere with
        // other threads using the shared query.
        Query<MedelListBean> query = familyVoListBean_MedelListQuery.forCurrentThread();
        query.setParameter(0, memberId_W);
        return query.list();
    }

    private Query<MedelListBean> familyVoListBean_MedelListQuery;

    /**
     * Properly handles composite in-properties at the first level. Much more work, (slightly) less performance.
     * Avoid when possible.
     */
    protected List<MedelListBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // The cursor is closed even when reading throws.
            cursor.close();
        }
    }
    
    /**
     * Reads all available rows from the given cursor and returns a list of new MedelListBean objects.
     * Properly handles composite in-properties at the first level. Much more work, (slightly) less performance.
     * Avoid when possible.
     */
    public List<MedelListBean> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MedelListBean> list = new ArrayList<MedelListBean>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is held for the whole loop and sized for count rows. That is why
                // loadCurrentDeep is called with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Reads the one relations from the selected element
     * Properly handles composite to-one and to-many relations at the first level. Much more work, (slightly) less performance.
     * Currently, only to-one relations without to-many relations are supported.
     */
    protected MedelListBean loadCurrentDeep(Cursor cursor, boolean lock) {
        MedelListBean entity = loadCurrent(cursor, 0, lock);
        // The joined FamilyVoListBean columns follow this entity's columns. With 5 own columns,
        // the related entity is read from offset 5.
        int offset = getAllColumns().length;
        
        FamilyVoListBean familyVoListBean = loadCurrentOther(daoSession.getFamilyVoListBeanDao(), cursor, offset);
        // This goes through the relation setter, so memberId_W is rewritten from the loaded
        // relation's getMemberId().
        entity.setFamilyVoListBean(familyVoListBean);
        return entity;    
    }
    
    /**
     * Reads the entity with all its to-one/to-many relations at the first level.
     * Note: If a relation is present in the DB but cannot be resolved to an existing destination entity,
     * this entity will be null.
     */
    public MedelListBean loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }
    
        // getSelectDeep ends in a space, so "WHERE " can be appended directly.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed to rawQuery as its toString() text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Returns a generated SQL select statement for deep loads, e.g. "SELECT T,T0,T1,T2 FROM ...". */
    protected String getSelectDeep() {
        // Built once per DAO instance and cached.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getFamilyVoListBeanDao().getAllColumns());
            builder.append(" FROM MEDEL_LIST_BEAN T");
            // A LEFT JOIN keeps rows with no matching FAMILY_VO_LIST_BEAN. Their T0 columns come
            // back NULL.
            builder.append(" LEFT JOIN FAMILY_VO_LIST_BEAN T0 ON T.\"MEMBER_ID__W\"=T0.\"MEMBER_ID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }


    /** List entities using raw SQL query.
     * Attention: select statement must be "wrapped" using {@link #getSelectDeep()}.
     * @param where Appended to the statement from {@link #getSelectDeep()}
     * @param selectionArg Optional (can be null)
     * @return List of entities
     */
    public List<MedelListBean> queryDeep(String where, String... selectionArg) {
        // where is concatenated verbatim, so it must include the WHERE keyword and refer to the
        // aliases T and T0.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 

}
