/*
 * App-level database helper that adds three tables to LibDBHelper's download table: launcher
 * images, bubble upgrade times and automatic-login info. It fills the parent's hooks, so onCreate
 * builds the download table and then these three, and onUpgrade drops all four before rebuilding
 * them. Table and column names are public constants for query code, and the launcher, bubble and
 * login DDL strings feed the two hooks. getInstance keeps its own singleton in this class's sDB,
 * apart from LibDBHelper.sDB.
 */
package okaa.com.baselibrary.httpcore.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import okaa.com.baselibrary.httpcore.basedb.LibDBHelper;

public class DBHelper extends LibDBHelper {

	public static final String TB_NOTICE = "notice";
	public static final String TB_STRATEGY = "strategy";
	public static final String TB_FAVORITE = "favorite";
	public static final String TB_LAUNCHER_URI = "launcher_img_tbl";
	public static final String TB_DEVICE_INFO = "deviceInfo";

	/**
	 * Hides LibDBHelper.sDB, so the two getInstance methods never share an instance.
	 */
	public static DBHelper sDB = null;

	/**
	 * Order matters, because CREATE_LAUNCHER_IMG_TBL reads index 0 as the autoincrement key, index
	 * 1 as an integer column and index 2 as text.
	 */
	public static String[] TB_LAUNCHER_URI_COLUMNS = new String[] {
			"extrasJson", "create_time", "uri" };

	final String CREATE_NOTICE = "CREATE TABLE IF NOT EXISTS notice (extrasJson,title,content,createtime,userid)";
	/**
	 * 气泡升级时间表
	 */
	public static final String TB_BUBBLE_UPGRADE_TIME = "upgrade_time_tb";
	/**
	 * 气泡升级时间表字段——user_id
	 */
	public static final String TB_BUBBLE_UPGRADE_TIME_USER_ID = "user_id";
	/**
	 * 气泡升级时间表字段——dynamic_bubble
	 */
	public static final String TB_BUBBLE_UPGRADE_TIME_DYNAMIC_BUBBLE = "dynamic_upgrade_time";
	/**
	 * 气泡升级时间表字段——party_bubble
	 */
	public static final String TB_BUBBLE_UPGRADE_TIME_PARTY_BUBBLE = "party_upgrade_time";
	/**
	 * 气泡升级时间表字段——time_bubble
	 */
	public static final String TB_BUBBLE_UPGRADE_TIME_TIME_BUBBLE = "time_upgrade_time";
	/**创建气泡升级时间表*/
	final String CREATE_BUBBLE_UPGRADE_TIME = "CREATE TABLE IF NOT EXISTS upgrade_time_tb (id integer primary key autoincrement,user_id integer,dynamic_upgrade_time integer,party_upgrade_time integer,time_upgrade_time integer)";
	/**
	 * 删除气泡升级时间表
	 */
	final String DROP_BUBBLE_UPGRADE_TB = "DROP TABLE IF EXISTS upgrade_time_tb";


	/**
	 * 自动登录信息表
	 */
	public static  final  String TB_AUTOMATIC_LOGIN_INFO = "automatic_login_info_tb";
	/**
	 * 自动登录信息表字段——用户id
	 */
	public static  final String TB_AUTOMATIC_LOGIN_INFO_ID = "id";
	/**
	 * 自动登录信息表字段——用户登录方式的类型
	 */
	public static  final String TB_AUTOMATIC_LOGIN_INFO_TYPE = "type";
	/**
	 * 自动登录信息表字段——用户登录的时间
	 */
	public static  final String TB_AUTOMATIC_LOGIN_INFO_TIME = "time";
	/**
	 * 自动登录信息表字段——第三方自动登录时的type类型
	 */
	public static  final String TB_AUTOMATIC_LOGIN_INFO_THRIRD_TYPE = "third_type";
	/**
	 * 自动登录信息表字段——用户名
	 */
	public static  final String TB_AUTOMATIC_LOGIN_INFO_USER_NAME = "user_name";
	/**
	 * 自动登录信息表字段——用户密码
	 */
	public static  final String TB_AUTOMATIC_LOGIN_INFO_USER_PASSWORD = "user_password";
	/**
	 * 创建自动登录信息表的sql语句
	 */
	final String CREATE_AUTOMATIC_LOGIN_INFO_TB= "CREATE TABLE IF NOT EXISTS automatic_login_info_tb (id integer primary key autoincrement,type integer,time integer,third_type integer,user_name text,user_password text)";
	/**
	 * 删除自动登录信息表的sql语句
	 */
	final String DROP_AUTOMATIC_LOGIN_INFO_TB = "DROP TABLE IF EXISTS automatic_login_info_tb";


	/**
	 * Expands to CREATE TABLE IF NOT EXISTS launcher_img_tbl (extrasJson integer primary key
	 * autoincrement,create_time integer,uri text).
	 */
	final String CREATE_LAUNCHER_IMG_TBL = "CREATE TABLE IF NOT EXISTS "
			+ TB_LAUNCHER_URI + " (" + TB_LAUNCHER_URI_COLUMNS[0]
			+ " integer primary key autoincrement,"
			+ TB_LAUNCHER_URI_COLUMNS[1] + " integer,"
			+ TB_LAUNCHER_URI_COLUMNS[2] + " text)";
	/**
	 * IF EXISTS lets deleteTables run even when a table was never created.
	 */
	final String DROP_LAUNCHER_IMG_TBL = "DROP TABLE IF EXISTS "
			+ TB_LAUNCHER_URI;

	/**
	 * Created once; later calls return that instance whatever application they pass.
	 */
	public static synchronized DBHelper getInstance(Application application) {
		if (sDB == null)
			sDB = new DBHelper(application);
		return sDB;
	}

	public DBHelper(Application application) {
		super(application);
	}

	@Override
	protected void createTables(SQLiteDatabase db) {
		// Each statement uses IF NOT EXISTS, so running createTables again on an existing database
		// does not fail.
		db.execSQL(CREATE_LAUNCHER_IMG_TBL);
		/**创建气泡升级时间表*/
		db.execSQL(CREATE_BUBBLE_UPGRADE_TIME);
		/**创建自动登录信息表*/
		db.execSQL(CREATE_AUTOMATIC_LOGIN_INFO_TB);
	}

	@Override
	protected void deleteTables(SQLiteDatabase db) {
		// Runs inside onUpgrade before onCreate, so each table comes back empty with the current
		// schema.
		db.execSQL(DROP_LAUNCHER_IMG_TBL);
		/**删除气泡升级时间表*/
		db.execSQL(DROP_BUBBLE_UPGRADE_TB);
		/**删除自动登录信息表*/
		db.execSQL(DROP_AUTOMATIC_LOGIN_INFO_TB);
	}

	
	/**
	 * Column names and DDL for a device table keyed by MAC address, in which every column is text,
	 * the bind date included.
	 */
	public static class DeviceInfo {
		public static final String DEVICE_MAC_ADDR = "macAddr";
		public static final String DEVICE_NAME = "deviceName";
		public static final String SESSION_ID = "sessionId";
		public static final String BIND_TIME = "bindDate";

		/**
		 * Example result: create table deviceInfo (macAddr text primary key,deviceName
		 * text,sessionId text,bindDate text).
		 */
		public static String newCreateTableString() {
			StringBuffer buffer = new StringBuffer(512);
			buffer.append("create table ").append(TB_DEVICE_INFO).append(" (");
			buffer.append(DEVICE_MAC_ADDR).append(" text primary key,");

			buffer.append(DEVICE_NAME)
					.append(" text,");
			buffer.append(SESSION_ID)
					.append(" text,");
			buffer.append(BIND_TIME)
					.append(" text");
			buffer.append(")");

			return buffer.toString();
		}

		public static String newDeleteTableString() {
			StringBuffer buffer = new StringBuffer(64);
			buffer.append("DROP TABLE IF EXISTS ").append(TB_DEVICE_INFO);
			return buffer.toString();
		}

	}

}
