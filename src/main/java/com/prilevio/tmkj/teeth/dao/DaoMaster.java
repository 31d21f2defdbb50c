/*
 * Sets up the greenDAO database for schema version 19. createAllTables and dropAllTables run each
 * of 16 DAOs' createTable or dropTable, and the constructor registers the same 16 DAO classes so
 * that newSession can build a DaoSession from their configs. OpenHelper creates all tables when a
 * database is first created. DevOpenHelper handles any version change by dropping every table and
 * recreating them, which discards stored rows. newDevSession chains these steps: helper, writable
 * database, master, then session.
 */
package com.prilevio.tmkj.teeth.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 19): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this value on. When an existing database file has a different version,
     * onUpgrade runs, and with DevOpenHelper that empties all 16 tables.
     */
    public static final int SCHEMA_VERSION = 19;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed through to each DAO. onCreate passes false, because it only runs
        // on a fresh database.
        MemberFamilyDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        ConnectedDevicesListDao.createTable(db, ifNotExists);
        BrushDataDao.createTable(db, ifNotExists);
        DayBrushTeethRecordTimeDao.createTable(db, ifNotExists);
        FamilyDao.createTable(db, ifNotExists);
        FamilyVoListBeanDao.createTable(db, ifNotExists);
        MedelListBeanDao.createTable(db, ifNotExists);
        SystemMessageDao.createTable(db, ifNotExists);
        DoctorMessageDao.createTable(db, ifNotExists);
        LocalConnectDao.createTable(db, ifNotExists);
        BlogArticleVoListBeanDao.createTable(db, ifNotExists);
        DevicesAndMemberDao.createTable(db, ifNotExists);
        OneDeviceRecordAndMemberHabitDao.createTable(db, ifNotExists);
        DayHabitVoListBeanDao.createTable(db, ifNotExists);
        GetNewDeviceOTAVersionListBeanDao.createTable(db, ifNotExists);

    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // This list must match createAllTables and the constructor's registrations. A table
        // missing here would survive an upgrade while its DAO recreates it.
        MemberFamilyDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        ConnectedDevicesListDao.dropTable(db, ifExists);
        BrushDataDao.dropTable(db, ifExists);
        DayBrushTeethRecordTimeDao.dropTable(db, ifExists);
        FamilyDao.dropTable(db, ifExists);
        FamilyVoListBeanDao.dropTable(db, ifExists);
        MedelListBeanDao.dropTable(db, ifExists);
        SystemMessageDao.dropTable(db, ifExists);
        DoctorMessageDao.dropTable(db, ifExists);
        LocalConnectDao.dropTable(db, ifExists);
        BlogArticleVoListBeanDao.dropTable(db, ifExists);
        DevicesAndMemberDao.dropTable(db, ifExists);
        OneDeviceRecordAndMemberHabitDao.dropTable(db, ifExists);
        DayHabitVoListBeanDao.dropTable(db, ifExists);
        GetNewDeviceOTAVersionListBeanDao.dropTable(db, ifExists);

    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {


        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }


        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }


        /**
         * Runs when a database file is created and has no schema yet. It builds every table at
         * version 19.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }


    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }


        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }


        /**
         * Every version change clears all data. For example, going from 18 to 19 drops all 16
         * tables and then creates them empty.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from an older file does not stop the drop.
            // onCreate then rebuilds the full schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens the database file with the given name for writing and returns a new session on it.
     */
    public static DaoSession newDevSession(Context context, String suffix) {
        // The suffix argument is used directly as the database file name.
        DevOpenHelper helper = new DevOpenHelper(context, suffix);
        // Opening the writable database creates or upgrades the file first, so onCreate or
        // onUpgrade has already run by the next line.
        Database db = helper.getWritableDb();

        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }


    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase and continues through the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }


    public DaoMaster(Database db) {
        // registerDaoClass adds a DAO config to daoConfigMap, which both newSession methods give
        // to DaoSession. A DAO class that is not registered here gets no config in any session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(MemberFamilyDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(ConnectedDevicesListDao.class);
        registerDaoClass(BrushDataDao.class);
        registerDaoClass(DayBrushTeethRecordTimeDao.class);
        registerDaoClass(FamilyDao.class);
        registerDaoClass(FamilyVoListBeanDao.class);
        registerDaoClass(MedelListBeanDao.class);
        registerDaoClass(SystemMessageDao.class);
        registerDaoClass(DoctorMessageDao.class);
        registerDaoClass(LocalConnectDao.class);
        registerDaoClass(BlogArticleVoListBeanDao.class);
        registerDaoClass(DevicesAndMemberDao.class);
        registerDaoClass(OneDeviceRecordAndMemberHabitDao.class);
        registerDaoClass(DayHabitVoListBeanDao.class);

        registerDaoClass(GetNewDeviceOTAVersionListBeanDao.class);



    }

    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope, so within one session, loading the same key returns the
        // same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to turn
        // off that per-session caching.
        return new DaoSession(db, type, daoConfigMap);
    }

}
