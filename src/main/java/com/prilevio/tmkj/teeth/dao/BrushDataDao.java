/*
 * Maps BrushData to a 61-column SQLite row for greenDAO. The row holds four text columns, then 57
 * nullable integer columns: counts and times per region, whisk counts and a duration. The primary
 * key is the text column DEVICE_ID_AND_BRUSH_TEETH_TIME at ordinal 3, so the key is neither the
 * first column nor generated by SQLite. Properties, createTable, both bindValues overloads and
 * both readEntity methods list the columns in one shared order: ordinal n is bind index n + 1 and
 * cursor column offset + n. Every nullable Integer is stored as SQL NULL when unset, so a value
 * that was never set reads back as null, not 0.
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
 * DAO for table "BRUSH_DATA".
*/
public class BrushDataDao extends AbstractDao<BrushData, String> {

    public static final String TABLENAME = "BRUSH_DATA";

    /**
     * Properties of entity BrushData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * deviceId and memberId are plain nullable TEXT columns; only the true flag at ordinal 3
         * makes a column the key.
         */
        public final static Property DeviceId = new Property(0, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        /**
         * brushTeethTime is stored as TEXT, so comparisons and ordering in queries built on this
         * property follow string order.
         */
        public final static Property BrushTeethTime = new Property(2, String.class, "brushTeethTime", false, "BRUSH_TEETH_TIME");
        /**
         * The true flag marks the primary key. Its value is whatever string the entity already
         * holds, because nothing in this DAO builds it from deviceId and brushTeethTime. Two rows
         * with the same string break the primary key on a plain insert.
         */
        public final static Property DeviceIdAndBrushTeethTime = new Property(3, String.class, "deviceIdAndBrushTeethTime", true, "DEVICE_ID_AND_BRUSH_TEETH_TIME");
        /**
         * Ordinals 4 to 27 are six outer regions of four columns each, always in the order X
         * count, Y count, 45-degree count, brush time: LeftUp 4-7, LeftDown 8-11, CenterUp 12-15,
         * CenterDown 16-19, RightUp 20-23, RightDown 24-27. The column name here is spelled
         * OUT_LEFT_UP_XBRUSH_COUNT, with no underscore before BRUSH.
         */
        public final static Property OutLeftUpXBrushCount = new Property(4, Integer.class, "outLeftUpXBrushCount", false, "OUT_LEFT_UP_XBRUSH_COUNT");
        public final static Property OutLeftUpYBrushCount = new Property(5, Integer.class, "outLeftUpYBrushCount", false, "OUT_LEFT_UP_YBRUSH_COUNT");
        /**
         * Column names are exact strings, such as OUT_LEFT_UP45_DEGREE_COUNT here. Queries built
         * from these properties use them verbatim, so they must match createTable character for
         * character.
         */
        public final static Property OutLeftUp45DegreeCount = new Property(6, Integer.class, "outLeftUp45DegreeCount", false, "OUT_LEFT_UP45_DEGREE_COUNT");
        /**
         * The fourth column of each outer region is its brush time. Because each region has four
         * columns, outer region k starts at ordinal 4 + 4k; for example RightUp, with k = 4,
         * starts at 20.
         */
        public final static Property OutLeftUpBrushTime = new Property(7, Integer.class, "outLeftUpBrushTime", false, "OUT_LEFT_UP_BRUSH_TIME");
        public final static Property OutLeftDownXBrushCount = new Property(8, Integer.class, "outLeftDownXBrushCount", false, "OUT_LEFT_DOWN_XBRUSH_COUNT");
        public final static Property OutLeftDownYBrushCount = new Property(9, Integer.class, "outLeftDownYBrushCount", false, "OUT_LEFT_DOWN_YBRUSH_COUNT");
        public final static Property OutLeftDown45DegreeCount = new Property(10, Integer.class, "outLeftDown45DegreeCount", false, "OUT_LEFT_DOWN45_DEGREE_COUNT");
        public final static Property OutLeftDownBrushTime = new Property(11, Integer.class, "outLeftDownBrushTime", false, "OUT_LEFT_DOWN_BRUSH_TIME");
        public final static Property OutCenterUpXBrushCount = new Property(12, Integer.class, "outCenterUpXBrushCount", false, "OUT_CENTER_UP_XBRUSH_COUNT");
        public final static Property OutCenterUpYBrushCount = new Property(13, Integer.class, "outCenterUpYBrushCount", false, "OUT_CENTER_UP_YBRUSH_COUNT");
        /**
         * From CenterUp onward the 45-degree property names include Brush
         * (OutCenterUp45DegreeBrushCount), while the LeftUp and LeftDown ones do not. Code and
         * queries must use each name exactly as declared.
         */
        public final static Property OutCenterUp45DegreeBrushCount = new Property(14, Integer.class, "outCenterUp45DegreeBrushCount", false, "OUT_CENTER_UP45_DEGREE_BRUSH_COUNT");
        public final static Property OutCenterUpBrushTime = new Property(15, Integer.class, "outCenterUpBrushTime", false, "OUT_CENTER_UP_BRUSH_TIME");
        public final static Property OutCenterDownXBrushCount = new Property(16, Integer.class, "outCenterDownXBrushCount", false, "OUT_CENTER_DOWN_XBRUSH_COUNT");
        public final static Property OutCenterDownYBrushCount = new Property(17, Integer.class, "outCenterDownYBrushCount", false, "OUT_CENTER_DOWN_YBRUSH_COUNT");
        public final static Property OutCenterDown45DegreeBrushCount = new Property(18, Integer.class, "outCenterDown45DegreeBrushCount", false, "OUT_CENTER_DOWN45_DEGREE_BRUSH_COUNT");
        public final static Property OutCenterDownBrushTime = new Property(19, Integer.class, "outCenterDownBrushTime", false, "OUT_CENTER_DOWN_BRUSH_TIME");
        public final static Property OutRightUpXBrushCount = new Property(20, Integer.class, "outRightUpXBrushCount", false, "OUT_RIGHT_UP_XBRUSH_COUNT");
        public final static Property OutRightUpYBrushCount = new Property(21, Integer.class, "outRightUpYBrushCount", false, "OUT_RIGHT_UP_YBRUSH_COUNT");
        public final static Property OutRightUp45DegreeBrushCount = new Property(22, Integer.class, "outRightUp45DegreeBrushCount", false, "OUT_RIGHT_UP45_DEGREE_BRUSH_COUNT");
        public final static Property OutRightUpBrushTime = new Property(23, Integer.class, "outRightUpBrushTime", false, "OUT_RIGHT_UP_BRUSH_TIME");
        public final static Property OutRightDownXBrushCount = new Property(24, Integer.class, "outRightDownXBrushCount", false, "OUT_RIGHT_DOWN_XBRUSH_COUNT");
        public final static Property OutRightDownYBrushCount = new Property(25, Integer.class, "outRightDownYBrushCount", false, "OUT_RIGHT_DOWN_YBRUSH_COUNT");
        public final static Property OutRightDown45DegreeBrushCount = new Property(26, Integer.class, "outRightDown45DegreeBrushCount", false, "OUT_RIGHT_DOWN45_DEGREE_BRUSH_COUNT");
        public final static Property OutRightDownBrushTime = new Property(27, Integer.class, "outRightDownBrushTime", false, "OUT_RIGHT_DOWN_BRUSH_TIME");
        /**
         * Ordinals 28 to 35 give a count and then a time for UpLeft, DownLeft, UpRight and
         * DownRight, in that order.
         */
        public final static Property UpLeftBrushCount = new Property(28, Integer.class, "upLeftBrushCount", false, "UP_LEFT_BRUSH_COUNT");
        /**
         * Unlike the outer regions, these four areas have no X, Y or 45-degree split, only one
         * count and one time each, so area k starts at ordinal 28 + 2k.
         */
        public final static Property UpLeftBrushTime = new Property(29, Integer.class, "upLeftBrushTime", false, "UP_LEFT_BRUSH_TIME");
        public final static Property DownLeftBrushCount = new Property(30, Integer.class, "downLeftBrushCount", false, "DOWN_LEFT_BRUSH_COUNT");
        public final static Property DownLeftBrushTime = new Property(31, Integer.class, "downLeftBrushTime", false, "DOWN_LEFT_BRUSH_TIME");
        public final static Property UpRightBrushCount = new Property(32, Integer.class, "upRightBrushCount", false, "UP_RIGHT_BRUSH_COUNT");
        public final static Property UpRightBrushTime = new Property(33, Integer.class, "upRightBrushTime", false, "UP_RIGHT_BRUSH_TIME");
        public final static Property DownRightBrushCount = new Property(34, Integer.class, "downRightBrushCount", false, "DOWN_RIGHT_BRUSH_COUNT");
        public final static Property DownRightBrushTime = new Property(35, Integer.class, "downRightBrushTime", false, "DOWN_RIGHT_BRUSH_TIME");
        /**
         * Ordinals 36 to 47 are six inner regions, each a count followed by a time, in the order
         * LeftUp, LeftDown, CenterUp, CenterDown, RightUp, RightDown.
         */
        public final static Property InnerLeftUpBrushCount = new Property(36, Integer.class, "innerLeftUpBrushCount", false, "INNER_LEFT_UP_BRUSH_COUNT");
        /**
         * Inner region k starts at ordinal 36 + 2k; for example CenterUp, with k = 2, has its
         * count at 40 and its time at 41.
         */
        public final static Property InnerLeftUpBrushTime = new Property(37, Integer.class, "innerLeftUpBrushTime", false, "INNER_LEFT_UP_BRUSH_TIME");
        public final static Property InnerLeftDownBrushCount = new Property(38, Integer.class, "innerLeftDownBrushCount", false, "INNER_LEFT_DOWN_BRUSH_COUNT");
        public final static Property InnerLeftDownBrushTime = new Property(39, Integer.class, "innerLeftDownBrushTime", false, "INNER_LEFT_DOWN_BRUSH_TIME");
        public final static Property InnerCenterUpBrushCount = new Property(40, Integer.class, "innerCenterUpBrushCount", false, "INNER_CENTER_UP_BRUSH_COUNT");
        public final static Property InnerCenterUpBrushTime = new Property(41, Integer.class, "innerCenterUpBrushTime", false, "INNER_CENTER_UP_BRUSH_TIME");
        public final static Property InnerCenterDownBrushCount = new Property(42, Integer.class, "innerCenterDownBrushCount", false, "INNER_CENTER_DOWN_BRUSH_COUNT");
        public final static Property InnerCenterDownBrushTime = new Property(43, Integer.class, "innerCenterDownBrushTime", false, "INNER_CENTER_DOWN_BRUSH_TIME");
        public final static Property InnerRightUpBrushCount = new Property(44, Integer.class, "innerRightUpBrushCount", false, "INNER_RIGHT_UP_BRUSH_COUNT");
        public final static Property InnerRightUpBrushTime = new Property(45, Integer.class, "innerRightUpBrushTime", false, "INNER_RIGHT_UP_BRUSH_TIME");
        public final static Property InnerRightDownBrushCount = new Property(46, Integer.class, "innerRightDownBrushCount", false, "INNER_RIGHT_DOWN_BRUSH_COUNT");
        public final static Property InnerRightDownBrushTime = new Property(47, Integer.class, "innerRightDownBrushTime", false, "INNER_RIGHT_DOWN_BRUSH_TIME");
        /**
         * Ordinals 48 to 59 hold one whisk count per region, the six outer regions first and then
         * the six inner ones, in the same region order as above.
         */
        public final static Property OutLeftUpWhiskCount = new Property(48, Integer.class, "outLeftUpWhiskCount", false, "OUT_LEFT_UP_WHISK_COUNT");
        public final static Property OutLeftDownWhiskCount = new Property(49, Integer.class, "outLeftDownWhiskCount", false, "OUT_LEFT_DOWN_WHISK_COUNT");
        public final static Property OutCenterUpWhiskCount = new Property(50, Integer.class, "outCenterUpWhiskCount", false, "OUT_CENTER_UP_WHISK_COUNT");
        public final static Property OutCenterDownWhiskCount = new Property(51, Integer.class, "outCenterDownWhiskCount", false, "OUT_CENTER_DOWN_WHISK_COUNT");
        public final static Property OutRightUpWhiskCount = new Property(52, Integer.class, "outRightUpWhiskCount", false, "OUT_RIGHT_UP_WHISK_COUNT");
        public final static Property OutRightDownWhiskCount = new Property(53, Integer.class, "outRightDownWhiskCount", false, "OUT_RIGHT_DOWN_WHISK_COUNT");
        /**
         * The inner whisk counts follow the outer ones at 48 to 53, so region k's whisk column is
         * 48 + k for an outer region and 54 + k for an inner one.
         */
        public final static Property InnerLeftUpWhiskCount = new Property(54, Integer.class, "innerLeftUpWhiskCount", false, "INNER_LEFT_UP_WHISK_COUNT");
        public final static Property InnerLeftDownWhiskCount = new Property(55, Integer.class, "innerLeftDownWhiskCount", false, "INNER_LEFT_DOWN_WHISK_COUNT");
        public final static Property InnerCenterUpWhiskCount = new Property(56, Integer.class, "innerCenterUpWhiskCount", false, "INNER_CENTER_UP_WHISK_COUNT");
        public final static Property InnerCenterDownWhiskCount = new Property(57, Integer.class, "innerCenterDownWhiskCount", false, "INNER_CENTER_DOWN_WHISK_COUNT");
        public final static Property InnerRightUpWhiskCount = new Property(58, Integer.class, "innerRightUpWhiskCount", false, "INNER_RIGHT_UP_WHISK_COUNT");
        public final static Property InnerRightDownWhiskCount = new Property(59, Integer.class, "innerRightDownWhiskCount", false, "INNER_RIGHT_DOWN_WHISK_COUNT");
        /**
         * The last column, ordinal 60, so its bind index is 61, the highest any statement here
         * uses.
         */
        public final static Property BrushTeethDuration = new Property(60, Integer.class, "brushTeethDuration", false, "BRUSH_TEETH_DURATION");
    }


    /**
     * Both constructors only pass configuration to AbstractDao; everything about the columns lives
     * in this class's static and overridden members.
     */
    public BrushDataDao(DaoConfig config) {
        super(config);
    }
    
    public BrushDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, creating the table again does nothing; without it a second call
        // fails because BRUSH_DATA already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this statement sets the positions that bindValues and readEntity
        // index into, so moving a line here without changing them puts values in the wrong
        // columns. Only the key column is NOT NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BRUSH_DATA\" (" + //
                "\"DEVICE_ID\" TEXT," + // 0: deviceId
                "\"MEMBER_ID\" TEXT," + // 1: memberId
                "\"BRUSH_TEETH_TIME\" TEXT," + // 2: brushTeethTime
                "\"DEVICE_ID_AND_BRUSH_TEETH_TIME\" TEXT PRIMARY KEY NOT NULL ," + // 3: deviceIdAndBrushTeethTime
                "\"OUT_LEFT_UP_XBRUSH_COUNT\" INTEGER," + // 4: outLeftUpXBrushCount
                "\"OUT_LEFT_UP_YBRUSH_COUNT\" INTEGER," + // 5: outLeftUpYBrushCount
                "\"OUT_LEFT_UP45_DEGREE_COUNT\" INTEGER," + // 6: outLeftUp45DegreeCount
                "\"OUT_LEFT_UP_BRUSH_TIME\" INTEGER," + // 7: outLeftUpBrushTime
                "\"OUT_LEFT_DOWN_XBRUSH_COUNT\" INTEGER," + // 8: outLeftDownXBrushCount
                "\"OUT_LEFT_DOWN_YBRUSH_COUNT\" INTEGER," + // 9: outLeftDownYBrushCount
                "\"OUT_LEFT_DOWN45_DEGREE_COUNT\" INTEGER," + // 10: outLeftDown45DegreeCount
                "\"OUT_LEFT_DOWN_BRUSH_TIME\" INTEGER," + // 11: outLeftDownBrushTime
                "\"OUT_CENTER_UP_XBRUSH_COUNT\" INTEGER," + // 12: outCenterUpXBrushCount
                "\"OUT_CENTER_UP_YBRUSH_COUNT\" INTEGER," + // 13: outCenterUpYBrushCount
                "\"OUT_CENTER_UP45_DEGREE_BRUSH_COUNT\" INTEGER," + // 14: outCenterUp45DegreeBrushCount
                "\"OUT_CENTER_UP_BRUSH_TIME\" INTEGER," + // 15: outCenterUpBrushTime
                "\"OUT_CENTER_DOWN_XBRUSH_COUNT\" INTEGER," + // 16: outCenterDownXBrushCount
                "\"OUT_CENTER_DOWN_YBRUSH_COUNT\" INTEGER," + // 17: outCenterDownYBrushCount
                "\"OUT_CENTER_DOWN45_DEGREE_BRUSH_COUNT\" INTEGER," + // 18: outCenterDown45DegreeBrushCount
                "\"OUT_CENTER_DOWN_BRUSH_TIME\" INTEGER," + // 19: outCenterDownBrushTime
                "\"OUT_RIGHT_UP_XBRUSH_COUNT\" INTEGER," + // 20: outRightUpXBrushCount
                "\"OUT_RIGHT_UP_YBRUSH_COUNT\" INTEGER," + // 21: outRightUpYBrushCount
                "\"OUT_RIGHT_UP45_DEGREE_BRUSH_COUNT\" INTEGER," + // 22: outRightUp45DegreeBrushCount
                "\"OUT_RIGHT_UP_BRUSH_TIME\" INTEGER," + // 23: outRightUpBrushTime
                "\"OUT_RIGHT_DOWN_XBRUSH_COUNT\" INTEGER," + // 24: outRightDownXBrushCount
                "\"OUT_RIGHT_DOWN_YBRUSH_COUNT\" INTEGER," + // 25: outRightDownYBrushCount
                "\"OUT_RIGHT_DOWN45_DEGREE_BRUSH_COUNT\" INTEGER," + // 26: outRightDown45DegreeBrushCount
                "\"OUT_RIGHT_DOWN_BRUSH_TIME\" INTEGER," + // 27: outRightDownBrushTime
                "\"UP_LEFT_BRUSH_COUNT\" INTEGER," + // 28: upLeftBrushCount
                "\"UP_LEFT_BRUSH_TIME\" INTEGER," + // 29: upLeftBrushTime
                "\"DOWN_LEFT_BRUSH_COUNT\" INTEGER," + // 30: downLeftBrushCount
                "\"DOWN_LEFT_BRUSH_TIME\" INTEGER," + // 31: downLeftBrushTime
                "\"UP_RIGHT_BRUSH_COUNT\" INTEGER," + // 32: upRightBrushCount
                "\"UP_RIGHT_BRUSH_TIME\" INTEGER," + // 33: upRightBrushTime
                "\"DOWN_RIGHT_BRUSH_COUNT\" INTEGER," + // 34: downRightBrushCount
                "\"DOWN_RIGHT_BRUSH_TIME\" INTEGER," + // 35: downRightBrushTime
                "\"INNER_LEFT_UP_BRUSH_COUNT\" INTEGER," + // 36: innerLeftUpBrushCount
                "\"INNER_LEFT_UP_BRUSH_TIME\" INTEGER," + // 37: innerLeftUpBrushTime
                "\"INNER_LEFT_DOWN_BRUSH_COUNT\" INTEGER," + // 38: innerLeftDownBrushCount
                "\"INNER_LEFT_DOWN_BRUSH_TIME\" INTEGER," + // 39: innerLeftDownBrushTime
                "\"INNER_CENTER_UP_BRUSH_COUNT\" INTEGER," + // 40: innerCenterUpBrushCount
                "\"INNER_CENTER_UP_BRUSH_TIME\" INTEGER," + // 41: innerCenterUpBrushTime
                "\"INNER_CENTER_DOWN_BRUSH_COUNT\" INTEGER," + // 42: innerCenterDownBrushCount
                "\"INNER_CENTER_DOWN_BRUSH_TIME\" INTEGER," + // 43: innerCenterDownBrushTime
                "\"INNER_RIGHT_UP_BRUSH_COUNT\" INTEGER," + // 44: innerRightUpBrushCount
                "\"INNER_RIGHT_UP_BRUSH_TIME\" INTEGER," + // 45: innerRightUpBrushTime
                "\"INNER_RIGHT_DOWN_BRUSH_COUNT\" INTEGER," + // 46: innerRightDownBrushCount
                "\"INNER_RIGHT_DOWN_BRUSH_TIME\" INTEGER," + // 47: innerRightDownBrushTime
                "\"OUT_LEFT_UP_WHISK_COUNT\" INTEGER," + // 48: outLeftUpWhiskCount
                "\"OUT_LEFT_DOWN_WHISK_COUNT\" INTEGER," + // 49: outLeftDownWhiskCount
                "\"OUT_CENTER_UP_WHISK_COUNT\" INTEGER," + // 50: outCenterUpWhiskCount
                "\"OUT_CENTER_DOWN_WHISK_COUNT\" INTEGER," + // 51: outCenterDownWhiskCount
                "\"OUT_RIGHT_UP_WHISK_COUNT\" INTEGER," + // 52: outRightUpWhiskCount
                "\"OUT_RIGHT_DOWN_WHISK_COUNT\" INTEGER," + // 53: outRightDownWhiskCount
                "\"INNER_LEFT_UP_WHISK_COUNT\" INTEGER," + // 54: innerLeftUpWhiskCount
                "\"INNER_LEFT_DOWN_WHISK_COUNT\" INTEGER," + // 55: innerLeftDownWhiskCount
                "\"INNER_CENTER_UP_WHISK_COUNT\" INTEGER," + // 56: innerCenterUpWhiskCount
                "\"INNER_CENTER_DOWN_WHISK_COUNT\" INTEGER," + // 57: innerCenterDownWhiskCount
                "\"INNER_RIGHT_UP_WHISK_COUNT\" INTEGER," + // 58: innerRightUpWhiskCount
                "\"INNER_RIGHT_DOWN_WHISK_COUNT\" INTEGER," + // 59: innerRightDownWhiskCount
                "\"BRUSH_TEETH_DURATION\" INTEGER);"); // 60: brushTeethDuration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops every stored row along with the table; with ifExists false, dropping a missing
        // table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRUSH_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrushData entity) {
        // The statement is reused across entities, so it is cleared first. Any field skipped below
        // because it is null is then stored as NULL rather than keeping the last entity's value.
        stmt.clearBindings();
 
        // Strings go through bindString and Integer fields through bindLong, matching the TEXT and
        // INTEGER column types.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String brushTeethTime = entity.getBrushTeethTime();
        if (brushTeethTime != null) {
            stmt.bindString(3, brushTeethTime);
        }
 
        // Parameter 4 is the primary key. If it is null nothing is bound, and an insert then fails
        // the key's NOT NULL constraint.
        String deviceIdAndBrushTeethTime = entity.getDeviceIdAndBrushTeethTime();
        if (deviceIdAndBrushTeethTime != null) {
            stmt.bindString(4, deviceIdAndBrushTeethTime);
        }
 
        // Each non-null Integer is unboxed and widened to long. For example, an
        // outLeftUpXBrushCount of 12 becomes bindLong(5, 12L), which goes into
        // OUT_LEFT_UP_XBRUSH_COUNT at ordinal 4.
        Integer outLeftUpXBrushCount = entity.getOutLeftUpXBrushCount();
        if (outLeftUpXBrushCount != null) {
            stmt.bindLong(5, outLeftUpXBrushCount);
        }
 
        Integer outLeftUpYBrushCount = entity.getOutLeftUpYBrushCount();
        if (outLeftUpYBrushCount != null) {
            stmt.bindLong(6, outLeftUpYBrushCount);
        }
 
        Integer outLeftUp45DegreeCount = entity.getOutLeftUp45DegreeCount();
        if (outLeftUp45DegreeCount != null) {
            stmt.bindLong(7, outLeftUp45DegreeCount);
        }
 
        Integer outLeftUpBrushTime = entity.getOutLeftUpBrushTime();
        if (outLeftUpBrushTime != null) {
            stmt.bindLong(8, outLeftUpBrushTime);
        }
 
        // The LeftDown block uses parameters 9 to 12, for ordinals 8 to 11.
        Integer outLeftDownXBrushCount = entity.getOutLeftDownXBrushCount();
        if (outLeftDownXBrushCount != null) {
            stmt.bindLong(9, outLeftDownXBrushCount);
        }
 
        Integer outLeftDownYBrushCount = entity.getOutLeftDownYBrushCount();
        if (outLeftDownYBrushCount != null) {
            stmt.bindLong(10, outLeftDownYBrushCount);
        }
 
        Integer outLeftDown45DegreeCount = entity.getOutLeftDown45DegreeCount();
        if (outLeftDown45DegreeCount != null) {
            stmt.bindLong(11, outLeftDown45DegreeCount);
        }
 
        Integer outLeftDownBrushTime = entity.getOutLeftDownBrushTime();
        if (outLeftDownBrushTime != null) {
            stmt.bindLong(12, outLeftDownBrushTime);
        }
 
        // The CenterUp block uses parameters 13 to 16. Its 45-degree getter is
        // getOutCenterUp45DegreeBrushCount, named differently from the LeftUp and LeftDown
        // getters.
        Integer outCenterUpXBrushCount = entity.getOutCenterUpXBrushCount();
        if (outCenterUpXBrushCount != null) {
            stmt.bindLong(13, outCenterUpXBrushCount);
        }
 
        Integer outCenterUpYBrushCount = entity.getOutCenterUpYBrushCount();
        if (outCenterUpYBrushCount != null) {
            stmt.bindLong(14, outCenterUpYBrushCount);
        }
 
        Integer outCenterUp45DegreeBrushCount = entity.getOutCenterUp45DegreeBrushCount();
        if (outCenterUp45DegreeBrushCount != null) {
            stmt.bindLong(15, outCenterUp45DegreeBrushCount);
        }
 
        Integer outCenterUpBrushTime = entity.getOutCenterUpBrushTime();
        if (outCenterUpBrushTime != null) {
            stmt.bindLong(16, outCenterUpBrushTime);
        }
 
        // The CenterDown block uses parameters 17 to 20.
        Integer outCenterDownXBrushCount = entity.getOutCenterDownXBrushCount();
        if (outCenterDownXBrushCount != null) {
            stmt.bindLong(17, outCenterDownXBrushCount);
        }
 
        Integer outCenterDownYBrushCount = entity.getOutCenterDownYBrushCount();
        if (outCenterDownYBrushCount != null) {
            stmt.bindLong(18, outCenterDownYBrushCount);
        }
 
        Integer outCenterDown45DegreeBrushCount = entity.getOutCenterDown45DegreeBrushCount();
        if (outCenterDown45DegreeBrushCount != null) {
            stmt.bindLong(19, outCenterDown45DegreeBrushCount);
        }
 
        Integer outCenterDownBrushTime = entity.getOutCenterDownBrushTime();
        if (outCenterDownBrushTime != null) {
            stmt.bindLong(20, outCenterDownBrushTime);
        }
 
        // The RightUp block uses parameters 21 to 24, in the same X, Y, 45-degree, time order.
        Integer outRightUpXBrushCount = entity.getOutRightUpXBrushCount();
        if (outRightUpXBrushCount != null) {
            stmt.bindLong(21, outRightUpXBrushCount);
        }
 
        Integer outRightUpYBrushCount = entity.getOutRightUpYBrushCount();
        if (outRightUpYBrushCount != null) {
            stmt.bindLong(22, outRightUpYBrushCount);
        }
 
        Integer outRightUp45DegreeBrushCount = entity.getOutRightUp45DegreeBrushCount();
        if (outRightUp45DegreeBrushCount != null) {
            stmt.bindLong(23, outRightUp45DegreeBrushCount);
        }
 
        Integer outRightUpBrushTime = entity.getOutRightUpBrushTime();
        if (outRightUpBrushTime != null) {
            stmt.bindLong(24, outRightUpBrushTime);
        }
 
        // The RightDown block uses parameters 25 to 28 and closes the four-column outer blocks.
        Integer outRightDownXBrushCount = entity.getOutRightDownXBrushCount();
        if (outRightDownXBrushCount != null) {
            stmt.bindLong(25, outRightDownXBrushCount);
        }
 
        Integer outRightDownYBrushCount = entity.getOutRightDownYBrushCount();
        if (outRightDownYBrushCount != null) {
            stmt.bindLong(26, outRightDownYBrushCount);
        }
 
        Integer outRightDown45DegreeBrushCount = entity.getOutRightDown45DegreeBrushCount();
        if (outRightDown45DegreeBrushCount != null) {
            stmt.bindLong(27, outRightDown45DegreeBrushCount);
        }
 
        Integer outRightDownBrushTime = entity.getOutRightDownBrushTime();
        if (outRightDownBrushTime != null) {
            stmt.bindLong(28, outRightDownBrushTime);
        }
 
        // Parameters 29 to 36 hold the count and time pairs for upLeft, downLeft, upRight and
        // downRight.
        Integer upLeftBrushCount = entity.getUpLeftBrushCount();
        if (upLeftBrushCount != null) {
            stmt.bindLong(29, upLeftBrushCount);
        }
 
        Integer upLeftBrushTime = entity.getUpLeftBrushTime();
        if (upLeftBrushTime != null) {
            stmt.bindLong(30, upLeftBrushTime);
        }
 
        Integer downLeftBrushCount = entity.getDownLeftBrushCount();
        if (downLeftBrushCount != null) {
            stmt.bindLong(31, downLeftBrushCount);
        }
 
        Integer downLeftBrushTime = entity.getDownLeftBrushTime();
        if (downLeftBrushTime != null) {
            stmt.bindLong(32, downLeftBrushTime);
        }
 
        Integer upRightBrushCount = entity.getUpRightBrushCount();
        if (upRightBrushCount != null) {
            stmt.bindLong(33, upRightBrushCount);
        }
 
        Integer upRightBrushTime = entity.getUpRightBrushTime();
        if (upRightBrushTime != null) {
            stmt.bindLong(34, upRightBrushTime);
        }
 
        Integer downRightBrushCount = entity.getDownRightBrushCount();
        if (downRightBrushCount != null) {
            stmt.bindLong(35, downRightBrushCount);
        }
 
        Integer downRightBrushTime = entity.getDownRightBrushTime();
        if (downRightBrushTime != null) {
            stmt.bindLong(36, downRightBrushTime);
        }
 
        // The inner regions start at parameter 37. Each binds a count and then a time, so
        // innerRightDownBrushTime lands at 48.
        Integer innerLeftUpBrushCount = entity.getInnerLeftUpBrushCount();
        if (innerLeftUpBrushCount != null) {
            stmt.bindLong(37, innerLeftUpBrushCount);
        }
 
        Integer innerLeftUpBrushTime = entity.getInnerLeftUpBrushTime();
        if (innerLeftUpBrushTime != null) {
            stmt.bindLong(38, innerLeftUpBrushTime);
        }
 
        Integer innerLeftDownBrushCount = entity.getInnerLeftDownBrushCount();
        if (innerLeftDownBrushCount != null) {
            stmt.bindLong(39, innerLeftDownBrushCount);
        }
 
        Integer innerLeftDownBrushTime = entity.getInnerLeftDownBrushTime();
        if (innerLeftDownBrushTime != null) {
            stmt.bindLong(40, innerLeftDownBrushTime);
        }
 
        Integer innerCenterUpBrushCount = entity.getInnerCenterUpBrushCount();
        if (innerCenterUpBrushCount != null) {
            stmt.bindLong(41, innerCenterUpBrushCount);
        }
 
        Integer innerCenterUpBrushTime = entity.getInnerCenterUpBrushTime();
        if (innerCenterUpBrushTime != null) {
            stmt.bindLong(42, innerCenterUpBrushTime);
        }
 
        Integer innerCenterDownBrushCount = entity.getInnerCenterDownBrushCount();
        if (innerCenterDownBrushCount != null) {
            stmt.bindLong(43, innerCenterDownBrushCount);
        }
 
        Integer innerCenterDownBrushTime = entity.getInnerCenterDownBrushTime();
        if (innerCenterDownBrushTime != null) {
            stmt.bindLong(44, innerCenterDownBrushTime);
        }
 
        Integer innerRightUpBrushCount = entity.getInnerRightUpBrushCount();
        if (innerRightUpBrushCount != null) {
            stmt.bindLong(45, innerRightUpBrushCount);
        }
 
        Integer innerRightUpBrushTime = entity.getInnerRightUpBrushTime();
        if (innerRightUpBrushTime != null) {
            stmt.bindLong(46, innerRightUpBrushTime);
        }
 
        Integer innerRightDownBrushCount = entity.getInnerRightDownBrushCount();
        if (innerRightDownBrushCount != null) {
            stmt.bindLong(47, innerRightDownBrushCount);
        }
 
        Integer innerRightDownBrushTime = entity.getInnerRightDownBrushTime();
        if (innerRightDownBrushTime != null) {
            stmt.bindLong(48, innerRightDownBrushTime);
        }
 
        // The whisk counts use parameters 49 to 60, one per region.
        Integer outLeftUpWhiskCount = entity.getOutLeftUpWhiskCount();
        if (outLeftUpWhiskCount != null) {
            stmt.bindLong(49, outLeftUpWhiskCount);
        }
 
        Integer outLeftDownWhiskCount = entity.getOutLeftDownWhiskCount();
        if (outLeftDownWhiskCount != null) {
            stmt.bindLong(50, outLeftDownWhiskCount);
        }
 
        Integer outCenterUpWhiskCount = entity.getOutCenterUpWhiskCount();
        if (outCenterUpWhiskCount != null) {
            stmt.bindLong(51, outCenterUpWhiskCount);
        }
 
        Integer outCenterDownWhiskCount = entity.getOutCenterDownWhiskCount();
        if (outCenterDownWhiskCount != null) {
            stmt.bindLong(52, outCenterDownWhiskCount);
        }
 
        Integer outRightUpWhiskCount = entity.getOutRightUpWhiskCount();
        if (outRightUpWhiskCount != null) {
            stmt.bindLong(53, outRightUpWhiskCount);
        }
 
        Integer outRightDownWhiskCount = entity.getOutRightDownWhiskCount();
        if (outRightDownWhiskCount != null) {
            stmt.bindLong(54, outRightDownWhiskCount);
        }
 
        Integer innerLeftUpWhiskCount = entity.getInnerLeftUpWhiskCount();
        if (innerLeftUpWhiskCount != null) {
            stmt.bindLong(55, innerLeftUpWhiskCount);
        }
 
        Integer innerLeftDownWhiskCount = entity.getInnerLeftDownWhiskCount();
        if (innerLeftDownWhiskCount != null) {
            stmt.bindLong(56, innerLeftDownWhiskCount);
        }
 
        Integer innerCenterUpWhiskCount = entity.getInnerCenterUpWhiskCount();
        if (innerCenterUpWhiskCount != null) {
            stmt.bindLong(57, innerCenterUpWhiskCount);
        }
 
        Integer innerCenterDownWhiskCount = entity.getInnerCenterDownWhiskCount();
        if (innerCenterDownWhiskCount != null) {
            stmt.bindLong(58, innerCenterDownWhiskCount);
        }
 
        Integer innerRightUpWhiskCount = entity.getInnerRightUpWhiskCount();
        if (innerRightUpWhiskCount != null) {
            stmt.bindLong(59, innerRightUpWhiskCount);
        }
 
        Integer innerRightDownWhiskCount = entity.getInnerRightDownWhiskCount();
        if (innerRightDownWhiskCount != null) {
            stmt.bindLong(60, innerRightDownWhiskCount);
        }
 
        // Parameter 61 is the last one, matching the 61 columns in createTable.
        Integer brushTeethDuration = entity.getBrushTeethDuration();
        if (brushTeethDuration != null) {
            stmt.bindLong(61, brushTeethDuration);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written for
     * android.database.sqlite.SQLiteStatement. greenDAO calls whichever overload matches the
     * statement it holds. The two bodies must keep the same indices and order, or rows written
     * through one path will differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrushData entity) {
        // Clearing matters here for the same reuse reason: without it, binding entity B after
        // entity A would leave A's values in every slot where B has null.
        stmt.clearBindings();
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String brushTeethTime = entity.getBrushTeethTime();
        if (brushTeethTime != null) {
            stmt.bindString(3, brushTeethTime);
        }
 
        // Example: a key "k1" binds at parameter 4. A second entity with key "k1" breaks the
        // primary key on a plain insert, and an entity with a null key leaves parameter 4 unbound
        // and fails NOT NULL.
        String deviceIdAndBrushTeethTime = entity.getDeviceIdAndBrushTeethTime();
        if (deviceIdAndBrushTeethTime != null) {
            stmt.bindString(4, deviceIdAndBrushTeethTime);
        }
 
        // With outLeftUpXBrushCount 3 and outLeftUpYBrushCount null, parameter 5 gets 3L and
        // parameter 6 stays NULL. The stored row holds 3 and NULL, which read back as 3 and null.
        Integer outLeftUpXBrushCount = entity.getOutLeftUpXBrushCount();
        if (outLeftUpXBrushCount != null) {
            stmt.bindLong(5, outLeftUpXBrushCount);
        }
 
        Integer outLeftUpYBrushCount = entity.getOutLeftUpYBrushCount();
        if (outLeftUpYBrushCount != null) {
            stmt.bindLong(6, outLeftUpYBrushCount);
        }
 
        Integer outLeftUp45DegreeCount = entity.getOutLeftUp45DegreeCount();
        if (outLeftUp45DegreeCount != null) {
            stmt.bindLong(7, outLeftUp45DegreeCount);
        }
 
        Integer outLeftUpBrushTime = entity.getOutLeftUpBrushTime();
        if (outLeftUpBrushTime != null) {
            stmt.bindLong(8, outLeftUpBrushTime);
        }
 
        // LeftDown spans parameters 9 to 12, which is ordinal + 1 for ordinals 8 to 11. A brush
        // time of 40 at ordinal 11 binds as bindLong(12, 40L).
        Integer outLeftDownXBrushCount = entity.getOutLeftDownXBrushCount();
        if (outLeftDownXBrushCount != null) {
            stmt.bindLong(9, outLeftDownXBrushCount);
        }
 
        Integer outLeftDownYBrushCount = entity.getOutLeftDownYBrushCount();
        if (outLeftDownYBrushCount != null) {
            stmt.bindLong(10, outLeftDownYBrushCount);
        }
 
        Integer outLeftDown45DegreeCount = entity.getOutLeftDown45DegreeCount();
        if (outLeftDown45DegreeCount != null) {
            stmt.bindLong(11, outLeftDown45DegreeCount);
        }
 
        Integer outLeftDownBrushTime = entity.getOutLeftDownBrushTime();
        if (outLeftDownBrushTime != null) {
            stmt.bindLong(12, outLeftDownBrushTime);
        }
 
        // CenterUp uses parameters 13 to 16. A zero count still binds 0L because only null is
        // skipped, so 0 and null stay distinct in the table.
        Integer outCenterUpXBrushCount = entity.getOutCenterUpXBrushCount();
        if (outCenterUpXBrushCount != null) {
            stmt.bindLong(13, outCenterUpXBrushCount);
        }
 
        Integer outCenterUpYBrushCount = entity.getOutCenterUpYBrushCount();
        if (outCenterUpYBrushCount != null) {
            stmt.bindLong(14, outCenterUpYBrushCount);
        }
 
        Integer outCenterUp45DegreeBrushCount = entity.getOutCenterUp45DegreeBrushCount();
        if (outCenterUp45DegreeBrushCount != null) {
            stmt.bindLong(15, outCenterUp45DegreeBrushCount);
        }
 
        Integer outCenterUpBrushTime = entity.getOutCenterUpBrushTime();
        if (outCenterUpBrushTime != null) {
            stmt.bindLong(16, outCenterUpBrushTime);
        }
 
        // CenterDown uses parameters 17 to 20; for example, an outCenterDownBrushTime of 25
        // becomes bindLong(20, 25L).
        Integer outCenterDownXBrushCount = entity.getOutCenterDownXBrushCount();
        if (outCenterDownXBrushCount != null) {
            stmt.bindLong(17, outCenterDownXBrushCount);
        }
 
        Integer outCenterDownYBrushCount = entity.getOutCenterDownYBrushCount();
        if (outCenterDownYBrushCount != null) {
            stmt.bindLong(18, outCenterDownYBrushCount);
        }
 
        Integer outCenterDown45DegreeBrushCount = entity.getOutCenterDown45DegreeBrushCount();
        if (outCenterDown45DegreeBrushCount != null) {
            stmt.bindLong(19, outCenterDown45DegreeBrushCount);
        }
 
        Integer outCenterDownBrushTime = entity.getOutCenterDownBrushTime();
        if (outCenterDownBrushTime != null) {
            stmt.bindLong(20, outCenterDownBrushTime);
        }
 
        // RightUp uses parameters 21 to 24.
        Integer outRightUpXBrushCount = entity.getOutRightUpXBrushCount();
        if (outRightUpXBrushCount != null) {
            stmt.bindLong(21, outRightUpXBrushCount);
        }
 
        Integer outRightUpYBrushCount = entity.getOutRightUpYBrushCount();
        if (outRightUpYBrushCount != null) {
            stmt.bindLong(22, outRightUpYBrushCount);
        }
 
        Integer outRightUp45DegreeBrushCount = entity.getOutRightUp45DegreeBrushCount();
        if (outRightUp45DegreeBrushCount != null) {
            stmt.bindLong(23, outRightUp45DegreeBrushCount);
        }
 
        Integer outRightUpBrushTime = entity.getOutRightUpBrushTime();
        if (outRightUpBrushTime != null) {
            stmt.bindLong(24, outRightUpBrushTime);
        }
 
        // RightDown uses parameters 25 to 28 and ends the outer blocks. By this point 4 text
        // parameters plus 6 × 4 integer parameters, 28 in total, have been handled.
        Integer outRightDownXBrushCount = entity.getOutRightDownXBrushCount();
        if (outRightDownXBrushCount != null) {
            stmt.bindLong(25, outRightDownXBrushCount);
        }
 
        Integer outRightDownYBrushCount = entity.getOutRightDownYBrushCount();
        if (outRightDownYBrushCount != null) {
            stmt.bindLong(26, outRightDownYBrushCount);
        }
 
        Integer outRightDown45DegreeBrushCount = entity.getOutRightDown45DegreeBrushCount();
        if (outRightDown45DegreeBrushCount != null) {
            stmt.bindLong(27, outRightDown45DegreeBrushCount);
        }
 
        Integer outRightDownBrushTime = entity.getOutRightDownBrushTime();
        if (outRightDownBrushTime != null) {
            stmt.bindLong(28, outRightDownBrushTime);
        }
 
        // Parameters 29 to 36 are upLeft, downLeft, upRight and downRight, each with the count
        // before the time, so downLeftBrushTime binds at 32.
        Integer upLeftBrushCount = entity.getUpLeftBrushCount();
        if (upLeftBrushCount != null) {
            stmt.bindLong(29, upLeftBrushCount);
        }
 
        Integer upLeftBrushTime = entity.getUpLeftBrushTime();
        if (upLeftBrushTime != null) {
            stmt.bindLong(30, upLeftBrushTime);
        }
 
        Integer downLeftBrushCount = entity.getDownLeftBrushCount();
        if (downLeftBrushCount != null) {
            stmt.bindLong(31, downLeftBrushCount);
        }
 
        Integer downLeftBrushTime = entity.getDownLeftBrushTime();
        if (downLeftBrushTime != null) {
            stmt.bindLong(32, downLeftBrushTime);
        }
 
        Integer upRightBrushCount = entity.getUpRightBrushCount();
        if (upRightBrushCount != null) {
            stmt.bindLong(33, upRightBrushCount);
        }
 
        Integer upRightBrushTime = entity.getUpRightBrushTime();
        if (upRightBrushTime != null) {
            stmt.bindLong(34, upRightBrushTime);
        }
 
        Integer downRightBrushCount = entity.getDownRightBrushCount();
        if (downRightBrushCount != null) {
            stmt.bindLong(35, downRightBrushCount);
        }
 
        Integer downRightBrushTime = entity.getDownRightBrushTime();
        if (downRightBrushTime != null) {
            stmt.bindLong(36, downRightBrushTime);
        }
 
        // The inner regions use parameters 37 to 48, a count and then a time for each;
        // innerCenterUpBrushCount binds at 41 and its time at 42.
        Integer innerLeftUpBrushCount = entity.getInnerLeftUpBrushCount();
        if (innerLeftUpBrushCount != null) {
            stmt.bindLong(37, innerLeftUpBrushCount);
        }
 
        Integer innerLeftUpBrushTime = entity.getInnerLeftUpBrushTime();
        if (innerLeftUpBrushTime != null) {
            stmt.bindLong(38, innerLeftUpBrushTime);
        }
 
        Integer innerLeftDownBrushCount = entity.getInnerLeftDownBrushCount();
        if (innerLeftDownBrushCount != null) {
            stmt.bindLong(39, innerLeftDownBrushCount);
        }
 
        Integer innerLeftDownBrushTime = entity.getInnerLeftDownBrushTime();
        if (innerLeftDownBrushTime != null) {
            stmt.bindLong(40, innerLeftDownBrushTime);
        }
 
        Integer innerCenterUpBrushCount = entity.getInnerCenterUpBrushCount();
        if (innerCenterUpBrushCount != null) {
            stmt.bindLong(41, innerCenterUpBrushCount);
        }
 
        Integer innerCenterUpBrushTime = entity.getInnerCenterUpBrushTime();
        if (innerCenterUpBrushTime != null) {
            stmt.bindLong(42, innerCenterUpBrushTime);
        }
 
        Integer innerCenterDownBrushCount = entity.getInnerCenterDownBrushCount();
        if (innerCenterDownBrushCount != null) {
            stmt.bindLong(43, innerCenterDownBrushCount);
        }
 
        Integer innerCenterDownBrushTime = entity.getInnerCenterDownBrushTime();
        if (innerCenterDownBrushTime != null) {
            stmt.bindLong(44, innerCenterDownBrushTime);
        }
 
        Integer innerRightUpBrushCount = entity.getInnerRightUpBrushCount();
        if (innerRightUpBrushCount != null) {
            stmt.bindLong(45, innerRightUpBrushCount);
        }
 
        Integer innerRightUpBrushTime = entity.getInnerRightUpBrushTime();
        if (innerRightUpBrushTime != null) {
            stmt.bindLong(46, innerRightUpBrushTime);
        }
 
        Integer innerRightDownBrushCount = entity.getInnerRightDownBrushCount();
        if (innerRightDownBrushCount != null) {
            stmt.bindLong(47, innerRightDownBrushCount);
        }
 
        Integer innerRightDownBrushTime = entity.getInnerRightDownBrushTime();
        if (innerRightDownBrushTime != null) {
            stmt.bindLong(48, innerRightDownBrushTime);
        }
 
        // The whisk counts use parameters 49 to 60: the outer regions at 49 to 54 and the inner
        // regions at 55 to 60.
        Integer outLeftUpWhiskCount = entity.getOutLeftUpWhiskCount();
        if (outLeftUpWhiskCount != null) {
            stmt.bindLong(49, outLeftUpWhiskCount);
        }
 
        Integer outLeftDownWhiskCount = entity.getOutLeftDownWhiskCount();
        if (outLeftDownWhiskCount != null) {
            stmt.bindLong(50, outLeftDownWhiskCount);
        }
 
        Integer outCenterUpWhiskCount = entity.getOutCenterUpWhiskCount();
        if (outCenterUpWhiskCount != null) {
            stmt.bindLong(51, outCenterUpWhiskCount);
        }
 
        Integer outCenterDownWhiskCount = entity.getOutCenterDownWhiskCount();
        if (outCenterDownWhiskCount != null) {
            stmt.bindLong(52, outCenterDownWhiskCount);
        }
 
        Integer outRightUpWhiskCount = entity.getOutRightUpWhiskCount();
        if (outRightUpWhiskCount != null) {
            stmt.bindLong(53, outRightUpWhiskCount);
        }
 
        Integer outRightDownWhiskCount = entity.getOutRightDownWhiskCount();
        if (outRightDownWhiskCount != null) {
            stmt.bindLong(54, outRightDownWhiskCount);
        }
 
        Integer innerLeftUpWhiskCount = entity.getInnerLeftUpWhiskCount();
        if (innerLeftUpWhiskCount != null) {
            stmt.bindLong(55, innerLeftUpWhiskCount);
        }
 
        Integer innerLeftDownWhiskCount = entity.getInnerLeftDownWhiskCount();
        if (innerLeftDownWhiskCount != null) {
            stmt.bindLong(56, innerLeftDownWhiskCount);
        }
 
        Integer innerCenterUpWhiskCount = entity.getInnerCenterUpWhiskCount();
        if (innerCenterUpWhiskCount != null) {
            stmt.bindLong(57, innerCenterUpWhiskCount);
        }
 
        Integer innerCenterDownWhiskCount = entity.getInnerCenterDownWhiskCount();
        if (innerCenterDownWhiskCount != null) {
            stmt.bindLong(58, innerCenterDownWhiskCount);
        }
 
        Integer innerRightUpWhiskCount = entity.getInnerRightUpWhiskCount();
        if (innerRightUpWhiskCount != null) {
            stmt.bindLong(59, innerRightUpWhiskCount);
        }
 
        Integer innerRightDownWhiskCount = entity.getInnerRightDownWhiskCount();
        if (innerRightDownWhiskCount != null) {
            stmt.bindLong(60, innerRightDownWhiskCount);
        }
 
        // The duration binds last, at 61, one past its ordinal of 60.
        Integer brushTeethDuration = entity.getBrushTeethDuration();
        if (brushTeethDuration != null) {
            stmt.bindLong(61, brushTeethDuration);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is at ordinal 3, so it is read from offset + 3, not offset + 0; a NULL there
        // yields null.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    

    @Override
    public BrushData readEntity(Cursor cursor, int offset) {
        // Builds the entity through BrushData's 61-argument constructor. The arguments are
        // positional, so their order must match both the column order and the constructor's
        // parameters. offset is the cursor index of the first BRUSH_DATA column; with offset 0 the
        // key is column 3 and the duration is column 60. Each Integer conditional yields null for
        // a NULL column, never 0.
        BrushData entity = new BrushData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brushTeethTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceIdAndBrushTeethTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // outLeftUpXBrushCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // outLeftUpYBrushCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // outLeftUp45DegreeCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // outLeftUpBrushTime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // outLeftDownXBrushCount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // outLeftDownYBrushCount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // outLeftDown45DegreeCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // outLeftDownBrushTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // outCenterUpXBrushCount
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // outCenterUpYBrushCount
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // outCenterUp45DegreeBrushCount
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // outCenterUpBrushTime
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // outCenterDownXBrushCount
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // outCenterDownYBrushCount
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // outCenterDown45DegreeBrushCount
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // outCenterDownBrushTime
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // outRightUpXBrushCount
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // outRightUpYBrushCount
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // outRightUp45DegreeBrushCount
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // outRightUpBrushTime
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // outRightDownXBrushCount
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // outRightDownYBrushCount
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // outRightDown45DegreeBrushCount
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // outRightDownBrushTime
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // upLeftBrushCount
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // upLeftBrushTime
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // downLeftBrushCount
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // downLeftBrushTime
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // upRightBrushCount
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // upRightBrushTime
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // downRightBrushCount
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // downRightBrushTime
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // innerLeftUpBrushCount
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // innerLeftUpBrushTime
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // innerLeftDownBrushCount
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // innerLeftDownBrushTime
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // innerCenterUpBrushCount
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // innerCenterUpBrushTime
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // innerCenterDownBrushCount
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // innerCenterDownBrushTime
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // innerRightUpBrushCount
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // innerRightUpBrushTime
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // innerRightDownBrushCount
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // innerRightDownBrushTime
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // outLeftUpWhiskCount
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // outLeftDownWhiskCount
            cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50), // outCenterUpWhiskCount
            cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51), // outCenterDownWhiskCount
            cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52), // outRightUpWhiskCount
            cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53), // outRightDownWhiskCount
            cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54), // innerLeftUpWhiskCount
            cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55), // innerLeftDownWhiskCount
            cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56), // innerCenterUpWhiskCount
            cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57), // innerCenterDownWhiskCount
            cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58), // innerRightUpWhiskCount
            cursor.isNull(offset + 59) ? null : cursor.getInt(offset + 59), // innerRightDownWhiskCount
            cursor.isNull(offset + 60) ? null : cursor.getInt(offset + 60) // brushTeethDuration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BrushData entity, int offset) {
        // Refills an existing instance in place from the same columns. Every setter runs, so a
        // NULL column resets its field to null even if the instance held a value.
        entity.setDeviceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrushTeethTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The key is overwritten as well, so after this call the instance carries the row's key.
        entity.setDeviceIdAndBrushTeethTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The conditional combines null with getInt's int, so its type is Integer. A NULL column
        // passes null to the setter, and a value such as 5 is boxed, so no null is ever unboxed.
        entity.setOutLeftUpXBrushCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setOutLeftUpYBrushCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setOutLeftUp45DegreeCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setOutLeftUpBrushTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setOutLeftDownXBrushCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOutLeftDownYBrushCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setOutLeftDown45DegreeCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOutLeftDownBrushTime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setOutCenterUpXBrushCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setOutCenterUpYBrushCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setOutCenterUp45DegreeBrushCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setOutCenterUpBrushTime(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setOutCenterDownXBrushCount(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOutCenterDownYBrushCount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setOutCenterDown45DegreeBrushCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setOutCenterDownBrushTime(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setOutRightUpXBrushCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setOutRightUpYBrushCount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setOutRightUp45DegreeBrushCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setOutRightUpBrushTime(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setOutRightDownXBrushCount(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setOutRightDownYBrushCount(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setOutRightDown45DegreeBrushCount(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setOutRightDownBrushTime(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        // Offsets 28 to 35 feed the up/down left/right pairs and 36 to 47 the inner regions, each
        // cursor column offset + n pairing with bind index n + 1.
        entity.setUpLeftBrushCount(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setUpLeftBrushTime(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setDownLeftBrushCount(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setDownLeftBrushTime(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setUpRightBrushCount(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setUpRightBrushTime(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setDownRightBrushCount(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setDownRightBrushTime(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setInnerLeftUpBrushCount(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setInnerLeftUpBrushTime(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setInnerLeftDownBrushCount(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setInnerLeftDownBrushTime(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setInnerCenterUpBrushCount(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setInnerCenterUpBrushTime(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setInnerCenterDownBrushCount(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setInnerCenterDownBrushTime(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setInnerRightUpBrushCount(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setInnerRightUpBrushTime(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setInnerRightDownBrushCount(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setInnerRightDownBrushTime(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        // The whisk counts are read from offsets 48 to 59, outer regions before inner ones.
        entity.setOutLeftUpWhiskCount(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setOutLeftDownWhiskCount(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setOutCenterUpWhiskCount(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setOutCenterDownWhiskCount(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        entity.setOutRightUpWhiskCount(cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52));
        entity.setOutRightDownWhiskCount(cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53));
        entity.setInnerLeftUpWhiskCount(cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54));
        entity.setInnerLeftDownWhiskCount(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        entity.setInnerCenterUpWhiskCount(cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56));
        entity.setInnerCenterDownWhiskCount(cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57));
        entity.setInnerRightUpWhiskCount(cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58));
        entity.setInnerRightDownWhiskCount(cursor.isNull(offset + 59) ? null : cursor.getInt(offset + 59));
        // The duration is read from the final column at offset + 60.
        entity.setBrushTeethDuration(cursor.isNull(offset + 60) ? null : cursor.getInt(offset + 60));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BrushData entity, long rowId) {
        // Returns the key the entity already holds. rowId is ignored because a TEXT primary key
        // does not alias SQLite's rowid, so there is no generated key to write back.
        return entity.getDeviceIdAndBrushTeethTime();
    }
    
    @Override
    public String getKey(BrushData entity) {
        // Handles a null entity by returning null.
        if(entity != null) {
            return entity.getDeviceIdAndBrushTeethTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrushData entity) {
        // Only a non-null key string counts as a key; a null entity throws NullPointerException
        // here, unlike in getKey.
        return entity.getDeviceIdAndBrushTeethTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update a stored row by its key.
        return true;
    }
    
}
