/*
 * Maps FamilyVoListBean objects to rows of the FAMILY_VO_LIST_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the text member id. Four places must agree on column order: the Properties
 * indexes, the column list in createTable, the bind slots in both bindValues overloads, and the
 * cursor offsets in readEntity. Column n of the table is bind slot n+1 and cursor column offset+n.
 * Writes go from the entity through bindValues into a statement, and reads go from a cursor
 * through readEntity into an entity. _queryFamily_FamilyVoList loads the members of one family by
 * FAMILY_ID__W, using a single cached query.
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
 * DAO for table "FAMILY_VO_LIST_BEAN".
*/
public class FamilyVoListBeanDao extends AbstractDao<FamilyVoListBean, String> {

    /**
     * Same table name that createTable and dropTable quote by hand, so a rename has to change all
     * three.
     */
    public static final String TABLENAME = "FAMILY_VO_LIST_BEAN";

    /**
     * Properties of entity FamilyVoListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are the column index, Java type, field name, primary-key flag and
         * column name. MemberId is the only one flagged as key, and each index must equal the
         * column's position in createTable and readEntity.
         */
        public final static Property MemberId = new Property(0, String.class, "memberId", true, "MEMBER_ID");
        public final static Property FamilyId = new Property(1, String.class, "familyId", false, "FAMILY_ID");
        /**
         * The column is spelled FAMILY_ID__W, with two underscores. Queries built from this
         * Property, including _queryFamily_FamilyVoList, use that spelling.
         */
        public final static Property FamilyId_W = new Property(2, String.class, "familyId_W", false, "FAMILY_ID__W");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property HeadPic = new Property(4, String.class, "headPic", false, "HEAD_PIC");
        /**
         * Properties typed int.class back NOT NULL columns that are always bound and read without
         * a null check. Properties typed Integer.class may hold NULL, which is read back as null.
         */
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property PraiseCount = new Property(6, Integer.class, "praiseCount", false, "PRAISE_COUNT");
        public final static Property IsPraise = new Property(7, int.class, "isPraise", false, "IS_PRAISE");
        public final static Property BrushTeethFraction = new Property(8, Integer.class, "brushTeethFraction", false, "BRUSH_TEETH_FRACTION");
        public final static Property BrushTeethSimpleLevel = new Property(9, Integer.class, "brushTeethSimpleLevel", false, "BRUSH_TEETH_SIMPLE_LEVEL");
        public final static Property BrushTeethEligibleTimes = new Property(10, int.class, "brushTeethEligibleTimes", false, "BRUSH_TEETH_ELIGIBLE_TIMES");
        public final static Property AdhereToAFewDays = new Property(11, int.class, "adhereToAFewDays", false, "ADHERE_TO_AFEW_DAYS");
        public final static Property BrushTeethDirections = new Property(12, String.class, "brushTeethDirections", false, "BRUSH_TEETH_DIRECTIONS");
        public final static Property MedalTotalCount = new Property(13, int.class, "medalTotalCount", false, "MEDAL_TOTAL_COUNT");
        public final static Property EndUpdateTime = new Property(14, String.class, "endUpdateTime", false, "END_UPDATE_TIME");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * on to every entity.
     */
    private DaoSession daoSession;


    public FamilyVoListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FamilyVoListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True gives "CREATE TABLE IF NOT EXISTS", so the call does nothing when the table already
        // exists. False makes SQLite raise an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MEMBER_ID is the TEXT primary key with NOT NULL, so inserting an entity whose memberId
        // is null is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_VO_LIST_BEAN\" (" + //
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: memberId
                "\"FAMILY_ID\" TEXT," + // 1: familyId
                "\"FAMILY_ID__W\" TEXT," + // 2: familyId_W
                "\"NAME\" TEXT," + // 3: name
                "\"HEAD_PIC\" TEXT," + // 4: headPic
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"PRAISE_COUNT\" INTEGER," + // 6: praiseCount
                "\"IS_PRAISE\" INTEGER NOT NULL ," + // 7: isPraise
                "\"BRUSH_TEETH_FRACTION\" INTEGER," + // 8: brushTeethFraction
                "\"BRUSH_TEETH_SIMPLE_LEVEL\" INTEGER," + // 9: brushTeethSimpleLevel
                "\"BRUSH_TEETH_ELIGIBLE_TIMES\" INTEGER NOT NULL ," + // 10: brushTeethEligibleTimes
                "\"ADHERE_TO_AFEW_DAYS\" INTEGER NOT NULL ," + // 11: adhereToAFewDays
                "\"BRUSH_TEETH_DIRECTIONS\" TEXT," + // 12: brushTeethDirections
                "\"MEDAL_TOTAL_COUNT\" INTEGER NOT NULL ," + // 13: medalTotalCount
                "\"END_UPDATE_TIME\" TEXT);"); // 14: endUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_VO_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyVoListBean entity) {
        // Clearing resets every parameter to NULL. A reused statement therefore never keeps the
        // previous entity's value, and each null field below, left unbound, is written as NULL.
        stmt.clearBindings();
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(1, memberId);
        }
 
        String familyId = entity.getFamilyId();
        if (familyId != null) {
            stmt.bindString(2, familyId);
        }
 
        String familyId_W = entity.getFamilyId_W();
        if (familyId_W != null) {
            stmt.bindString(3, familyId_W);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(5, headPic);
        }
        // sex is a primitive and is always bound, so 0 is stored as 0 and never as NULL.
        stmt.bindLong(6, entity.getSex());
        // A null praiseCount leaves slot 7 unbound and so stores NULL. The Integer-typed columns
        // below follow the same rule.
        Integer praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindLong(7, praiseCount);
        }
        stmt.bindLong(8, entity.getIsPraise());
 
        Integer brushTeethFraction = entity.getBrushTeethFraction();
        if (brushTeethFraction != null) {
            stmt.bindLong(9, brushTeethFraction);
        }
 
        Integer brushTeethSimpleLevel = entity.getBrushTeethSimpleLevel();
        if (brushTeethSimpleLevel != null) {
            stmt.bindLong(10, brushTeethSimpleLevel);
        }
        stmt.bindLong(11, entity.getBrushTeethEligibleTimes());
        stmt.bindLong(12, entity.getAdhereToAFewDays());
 
        String brushTeethDirections = entity.getBrushTeethDirections();
        if (brushTeethDirections != null) {
            stmt.bindString(13, brushTeethDirections);
        }
        stmt.bindLong(14, entity.getMedalTotalCount());
 
        String endUpdateTime = entity.getEndUpdateTime();
        if (endUpdateTime != null) {
            stmt.bindString(15, endUpdateTime);
        }
    }

    /**
     * Same binding as the overload above, for Android's SQLiteStatement. Any column change has to
     * be made identically in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyVoListBean entity) {
        stmt.clearBindings();
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(1, memberId);
        }
 
        String familyId = entity.getFamilyId();
        if (familyId != null) {
            stmt.bindString(2, familyId);
        }
 
        String familyId_W = entity.getFamilyId_W();
        if (familyId_W != null) {
            stmt.bindString(3, familyId_W);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(5, headPic);
        }
        stmt.bindLong(6, entity.getSex());
        Integer praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindLong(7, praiseCount);
        }
        stmt.bindLong(8, entity.getIsPraise());
 
        Integer brushTeethFraction = entity.getBrushTeethFraction();
        if (brushTeethFraction != null) {
            stmt.bindLong(9, brushTeethFraction);
        }
 
        Integer brushTeethSimpleLevel = entity.getBrushTeethSimpleLevel();
        if (brushTeethSimpleLevel != null) {
            stmt.bindLong(10, brushTeethSimpleLevel);
        }
        stmt.bindLong(11, entity.getBrushTeethEligibleTimes());
        stmt.bindLong(12, entity.getAdhereToAFewDays());
 
        String brushTeethDirections = entity.getBrushTeethDirections();
        if (brushTeethDirections != null) {
            stmt.bindString(13, brushTeethDirections);
        }
        stmt.bindLong(14, entity.getMedalTotalCount());
 
        String endUpdateTime = entity.getEndUpdateTime();
        if (endUpdateTime != null) {
            stmt.bindString(15, endUpdateTime);
        }
    }

    @Override
    protected final void attachEntity(FamilyVoListBean entity) {
        super.attachEntity(entity);
        // Gives each entity that passes through here a reference to this DAO's DaoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this table's block; a NULL there becomes null and
        // getString is never called on it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FamilyVoListBean readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. With offset 0, memberId is
        // column 0 and endUpdateTime is column 14; with offset 5 they are columns 5 and 19. A NULL
        // PRAISE_COUNT becomes null rather than 0. The primitive fields are read without isNull
        // because their columns are NOT NULL.
        FamilyVoListBean entity = new FamilyVoListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // memberId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // familyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // familyId_W
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headPic
            cursor.getInt(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // praiseCount
            cursor.getInt(offset + 7), // isPraise
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // brushTeethFraction
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // brushTeethSimpleLevel
            cursor.getInt(offset + 10), // brushTeethEligibleTimes
            cursor.getInt(offset + 11), // adhereToAFewDays
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // brushTeethDirections
            cursor.getInt(offset + 13), // medalTotalCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // endUpdateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FamilyVoListBean entity, int offset) {
        // Refreshes an existing object in place, overwriting every field including memberId, in
        // the same column order as the constructor call above.
        entity.setMemberId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFamilyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFamilyId_W(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setPraiseCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsPraise(cursor.getInt(offset + 7));
        entity.setBrushTeethFraction(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setBrushTeethSimpleLevel(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBrushTeethEligibleTimes(cursor.getInt(offset + 10));
        entity.setAdhereToAFewDays(cursor.getInt(offset + 11));
        entity.setBrushTeethDirections(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMedalTotalCount(cursor.getInt(offset + 13));
        entity.setEndUpdateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FamilyVoListBean entity, long rowId) {
        // rowId is ignored because the key is the text MEMBER_ID that the entity already carries,
        // not SQLite's internal rowid.
        return entity.getMemberId();
    }
    
    @Override
    public String getKey(FamilyVoListBean entity) {
        // Accepts null and returns null. hasKey below, by contrast, calls a method on entity
        // directly and so needs a non-null argument.
        if(entity != null) {
            return entity.getMemberId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamilyVoListBean entity) {
        return entity.getMemberId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the in-place readEntity refresh existing instances instead of always
        // building new ones.
        return true;
    }
    
    /** Internal query to resolve the "familyVoList" to-many relationship of Family. */
    public List<FamilyVoListBean> _queryFamily_FamilyVoList(String familyId_W) {
        // The lock makes sure only one thread builds the shared query on first use. Later calls
        // find it already set and skip the build.
        synchronized (this) {
            if (family_FamilyVoListQuery == null) {
                QueryBuilder<FamilyVoListBean> queryBuilder = queryBuilder();
                // eq(null) here does not filter for a literal NULL. It creates parameter 0, which
                // setParameter fills in on each call.
                queryBuilder.where(Properties.FamilyId_W.eq(null));
                family_FamilyVoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query owned by the calling thread, so setting its parameter
        // cannot change another thread's query.
        Query<FamilyVoListBean> query = family_FamilyVoListQuery.forCurrentThread();
        // For familyId_W "f1", the list holds every row whose FAMILY_ID__W equals 'f1'.
        query.setParameter(0, familyId_W);
        return query.list();
    }

    /**
     * Null until the first call to _queryFamily_FamilyVoList, then reused for every later call.
     */
    private Query<FamilyVoListBean> family_FamilyVoListQuery;

}
