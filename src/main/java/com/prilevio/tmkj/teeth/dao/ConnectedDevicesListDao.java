/*
 * Persists ConnectedDevicesList objects in one SQLite table keyed by the device id string, as the
 * table-specific half of a greenDAO AbstractDao. createTable and dropTable manage the schema. The
 * two bindValues overloads turn an entity into positional statement parameters for writes, and
 * readKey and the two readEntity methods turn a cursor row back into a key or an entity. All of
 * them rely on one shared column order, fixed by the ordinals in Properties: the column with
 * ordinal n is read at cursor offset + n and written at bind index n + 1. Because the key is
 * supplied by the caller, inserting a row never changes the entity's key.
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
 * DAO for table "CONNECTED_DEVICES_LIST".
*/
public class ConnectedDevicesListDao extends AbstractDao<ConnectedDevicesList, String> {

    /**
     * The DDL in createTable and dropTable spells this same name literally instead of using the
     * constant, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "CONNECTED_DEVICES_LIST";

    /**
     * Properties of entity ConnectedDevicesList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal; it must equal the column's position in
         * createTable and the cursor offset used in readEntity, and be one less than its bind
         * index in bindValues. Only DeviceId passes true for primary key, matching the PRIMARY KEY
         * clause in createTable.
         */
        public final static Property DeviceId = new Property(0, String.class, "deviceId", true, "DEVICE_ID");
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property MemberId = new Property(5, String.class, "memberId", false, "MEMBER_ID");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property DeviceNote = new Property(7, String.class, "deviceNote", false, "DEVICE_NOTE");
        /**
         * Integer-typed properties live in nullable INTEGER columns; bindValues writes them with
         * bindLong and readEntity reads them back with getInt.
         */
        public final static Property BrushingMethodCode = new Property(8, Integer.class, "brushingMethodCode", false, "BRUSHING_METHOD_CODE");
        public final static Property BrushingMethodId = new Property(9, String.class, "brushingMethodId", false, "BRUSHING_METHOD_ID");
        public final static Property BasicInformation = new Property(10, String.class, "basicInformation", false, "BASIC_INFORMATION");
        public final static Property UserHeadPic = new Property(11, String.class, "userHeadPic", false, "USER_HEAD_PIC");
        public final static Property ActionType = new Property(12, String.class, "actionType", false, "ACTION_TYPE");
        public final static Property DeviceType = new Property(13, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceName = new Property(14, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property QrCode = new Property(15, String.class, "qrCode", false, "QR_CODE");
        public final static Property ConnectionId = new Property(16, String.class, "connectionId", false, "CONNECTION_ID");
        public final static Property Model = new Property(17, String.class, "model", false, "MODEL");
        public final static Property Power = new Property(18, Integer.class, "power", false, "POWER");
        public final static Property HandHeldHabit = new Property(19, Integer.class, "handHeldHabit", false, "HAND_HELD_HABIT");
        public final static Property IsDelete = new Property(20, Integer.class, "isDelete", false, "IS_DELETE");
        public final static Property IsFactoryActivation = new Property(21, Integer.class, "isFactoryActivation", false, "IS_FACTORY_ACTIVATION");
        /**
         * A java.util.Date property kept in an INTEGER column as milliseconds since the epoch,
         * converted by bindValues and readEntity.
         */
        public final static Property CreateTime = new Property(22, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property BoundMemberName = new Property(23, String.class, "boundMemberName", false, "BOUND_MEMBER_NAME");
        public final static Property BoundMemberId = new Property(24, String.class, "boundMemberId", false, "BOUND_MEMBER_ID");
        /**
         * ConnectedTime and SynTime are plain TEXT, unlike CreateTime, so they hold whatever
         * string the caller stores and compare as text in queries.
         */
        public final static Property ConnectedTime = new Property(25, String.class, "connectedTime", false, "CONNECTED_TIME");
        public final static Property SynTime = new Property(26, String.class, "synTime", false, "SYN_TIME");
    }


    /**
     * Creates the DAO from its configuration alone, with no DaoSession passed to AbstractDao.
     */
    public ConnectedDevicesListDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the owning session to AbstractDao.
     */
    public ConnectedDevicesListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEVICE_ID is TEXT PRIMARY KEY NOT NULL. Because bindValues leaves a null deviceId
        // unbound, which means NULL, inserting such an entity fails the NOT NULL constraint. A
        // second entity with the same deviceId violates the primary key. Every other column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONNECTED_DEVICES_LIST\" (" + //
                "\"DEVICE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: deviceId
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"VERSION\" TEXT," + // 2: version
                "\"USER_ID\" TEXT," + // 3: userId
                "\"SEX\" TEXT," + // 4: sex
                "\"MEMBER_ID\" TEXT," + // 5: memberId
                "\"USER_NAME\" TEXT," + // 6: userName
                "\"DEVICE_NOTE\" TEXT," + // 7: deviceNote
                "\"BRUSHING_METHOD_CODE\" INTEGER," + // 8: brushingMethodCode
                "\"BRUSHING_METHOD_ID\" TEXT," + // 9: brushingMethodId
                "\"BASIC_INFORMATION\" TEXT," + // 10: basicInformation
                "\"USER_HEAD_PIC\" TEXT," + // 11: userHeadPic
                "\"ACTION_TYPE\" TEXT," + // 12: actionType
                "\"DEVICE_TYPE\" TEXT," + // 13: deviceType
                "\"DEVICE_NAME\" TEXT," + // 14: deviceName
                "\"QR_CODE\" TEXT," + // 15: qrCode
                "\"CONNECTION_ID\" TEXT," + // 16: connectionId
                "\"MODEL\" TEXT," + // 17: model
                "\"POWER\" INTEGER," + // 18: power
                "\"HAND_HELD_HABIT\" INTEGER," + // 19: handHeldHabit
                "\"IS_DELETE\" INTEGER," + // 20: isDelete
                "\"IS_FACTORY_ACTIVATION\" INTEGER," + // 21: isFactoryActivation
                "\"CREATE_TIME\" INTEGER," + // 22: createTime
                "\"BOUND_MEMBER_NAME\" TEXT," + // 23: boundMemberName
                "\"BOUND_MEMBER_ID\" TEXT," + // 24: boundMemberId
                "\"CONNECTED_TIME\" TEXT," + // 25: connectedTime
                "\"SYN_TIME\" TEXT);"); // 26: synTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with true
        // it is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONNECTED_DEVICES_LIST\"";
        db.execSQL(sql);
    }

    /**
     * Writes all 27 fields into parameters 1 to 27 in Properties order. The insert or update SQL
     * greenDAO prepares from Properties lists its columns in that same order, so each index here
     * must stay in step with the property ordinals.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConnectedDevicesList entity) {
        // The statement may be reused from one entity to the next. A null field is skipped below,
        // so without this clear it would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            // Bind indexes start at 1 while ordinals start at 0, so each field goes to its ordinal
            // plus one; deviceId, ordinal 0, goes to index 1.
            stmt.bindString(1, deviceId);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(6, memberId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String deviceNote = entity.getDeviceNote();
        if (deviceNote != null) {
            stmt.bindString(8, deviceNote);
        }
 
        Integer brushingMethodCode = entity.getBrushingMethodCode();
        if (brushingMethodCode != null) {
            // The Integer is unboxed and widened to long for bindLong; a null value stays unbound
            // and is stored as NULL.
            stmt.bindLong(9, brushingMethodCode);
        }
 
        String brushingMethodId = entity.getBrushingMethodId();
        if (brushingMethodId != null) {
            stmt.bindString(10, brushingMethodId);
        }
 
        String basicInformation = entity.getBasicInformation();
        if (basicInformation != null) {
            stmt.bindString(11, basicInformation);
        }
 
        String userHeadPic = entity.getUserHeadPic();
        if (userHeadPic != null) {
            stmt.bindString(12, userHeadPic);
        }
 
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(13, actionType);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(14, deviceType);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(15, deviceName);
        }
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(16, qrCode);
        }
 
        String connectionId = entity.getConnectionId();
        if (connectionId != null) {
            stmt.bindString(17, connectionId);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(18, model);
        }
 
        Integer power = entity.getPower();
        if (power != null) {
            stmt.bindLong(19, power);
        }
 
        Integer handHeldHabit = entity.getHandHeldHabit();
        if (handHeldHabit != null) {
            stmt.bindLong(20, handHeldHabit);
        }
 
        Integer isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(21, isDelete);
        }
 
        Integer isFactoryActivation = entity.getIsFactoryActivation();
        if (isFactoryActivation != null) {
            stmt.bindLong(22, isFactoryActivation);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Stores the Date as epoch milliseconds. For example, a Date one second after the
            // epoch is stored as 1000, and readEntity turns 1000 back into an equal Date.
            stmt.bindLong(23, createTime.getTime());
        }
 
        String boundMemberName = entity.getBoundMemberName();
        if (boundMemberName != null) {
            stmt.bindString(24, boundMemberName);
        }
 
        String boundMemberId = entity.getBoundMemberId();
        if (boundMemberId != null) {
            stmt.bindString(25, boundMemberId);
        }
 
        String connectedTime = entity.getConnectedTime();
        if (connectedTime != null) {
            stmt.bindString(26, connectedTime);
        }
 
        String synTime = entity.getSynTime();
        if (synTime != null) {
            // synTime, ordinal 26, is the last parameter at index 27. A new column would be
            // appended at index 28 here, in the other overload, in both readEntity methods and in
            // createTable.
            stmt.bindString(27, synTime);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for Android's own SQLiteStatement.
     * The two must match in index order and null handling, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConnectedDevicesList entity) {
        stmt.clearBindings();
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(6, memberId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String deviceNote = entity.getDeviceNote();
        if (deviceNote != null) {
            stmt.bindString(8, deviceNote);
        }
 
        Integer brushingMethodCode = entity.getBrushingMethodCode();
        if (brushingMethodCode != null) {
            stmt.bindLong(9, brushingMethodCode);
        }
 
        String brushingMethodId = entity.getBrushingMethodId();
        if (brushingMethodId != null) {
            stmt.bindString(10, brushingMethodId);
        }
 
        String basicInformation = entity.getBasicInformation();
        if (basicInformation != null) {
            stmt.bindString(11, basicInformation);
        }
 
        String userHeadPic = entity.getUserHeadPic();
        if (userHeadPic != null) {
            stmt.bindString(12, userHeadPic);
        }
 
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(13, actionType);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(14, deviceType);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(15, deviceName);
        }
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(16, qrCode);
        }
 
        String connectionId = entity.getConnectionId();
        if (connectionId != null) {
            stmt.bindString(17, connectionId);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(18, model);
        }
 
        Integer power = entity.getPower();
        if (power != null) {
            stmt.bindLong(19, power);
        }
 
        Integer handHeldHabit = entity.getHandHeldHabit();
        if (handHeldHabit != null) {
            stmt.bindLong(20, handHeldHabit);
        }
 
        Integer isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(21, isDelete);
        }
 
        Integer isFactoryActivation = entity.getIsFactoryActivation();
        if (isFactoryActivation != null) {
            stmt.bindLong(22, isFactoryActivation);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Same epoch-millisecond conversion as the other overload, the inverse of the getLong
            // read in readEntity.
            stmt.bindLong(23, createTime.getTime());
        }
 
        String boundMemberName = entity.getBoundMemberName();
        if (boundMemberName != null) {
            stmt.bindString(24, boundMemberName);
        }
 
        String boundMemberId = entity.getBoundMemberId();
        if (boundMemberId != null) {
            stmt.bindString(25, boundMemberId);
        }
 
        String connectedTime = entity.getConnectedTime();
        if (connectedTime != null) {
            stmt.bindString(26, connectedTime);
        }
 
        String synTime = entity.getSynTime();
        if (synTime != null) {
            stmt.bindString(27, synTime);
        }
    }

    /**
     * Reads only the primary-key column at offset + 0 and returns null if DEVICE_ID is NULL. The
     * offset marks where this entity's columns begin within the cursor row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, reading column offset + n for property ordinal n.
     * Each column is tested with isNull first, because what getInt returns for a NULL column is
     * left to the Cursor implementation. The test keeps a NULL INTEGER as a null Integer instead
     * of a number such as 0.
     */
    @Override
    public ConnectedDevicesList readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which here equals column
        // order. Swapping two same-typed arguments would compile and silently put values into the
        // wrong fields.
        ConnectedDevicesList entity = new ConnectedDevicesList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // memberId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceNote
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // brushingMethodCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // brushingMethodId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // basicInformation
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userHeadPic
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // actionType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // deviceName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // qrCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // connectionId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // model
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // power
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // handHeldHabit
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // isDelete
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // isFactoryActivation
            cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)), // createTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // boundMemberName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // boundMemberId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // connectedTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // synTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place through its setters, with the same column-to-field
     * mapping as the constructor-based readEntity, so references the caller already holds see the
     * new values.
     */
    @Override
    public void readEntity(Cursor cursor, ConnectedDevicesList entity, int offset) {
        entity.setDeviceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMemberId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceNote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The same isNull check as in the constructor path keeps an absent brushing method code as
        // null rather than a number.
        entity.setBrushingMethodCode(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setBrushingMethodId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBasicInformation(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserHeadPic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setActionType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeviceType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDeviceName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setQrCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setConnectionId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setModel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPower(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setHandHeldHabit(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setIsDelete(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setIsFactoryActivation(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // CREATE_TIME is read as a long and wrapped in a new Date, the inverse of the getTime()
        // call in bindValues.
        entity.setCreateTime(cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)));
        entity.setBoundMemberName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBoundMemberId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setConnectedTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSynTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /**
     * The key is the deviceId the caller already set, so the SQLite rowId from the insert is
     * ignored and the entity is left unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(ConnectedDevicesList entity, long rowId) {
        return entity.getDeviceId();
    }
    
    /**
     * Returns null for a null entity instead of throwing; otherwise it returns deviceId, which may
     * itself be null.
     */
    @Override
    public String getKey(ConnectedDevicesList entity) {
        if(entity != null) {
            return entity.getDeviceId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey. An entity whose deviceId is null counts as having
     * no key.
     */
    @Override
    public boolean hasKey(ConnectedDevicesList entity) {
        return entity.getDeviceId() != null;
    }

    /**
     * Returns true because the entity has setters, which the in-place readEntity overload depends
     * on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
