/*
 * Owns a single SQLite helper that creates a download table and lets subclasses add their own
 * tables through the createTables and deleteTables hooks. getInstance builds the helper once,
 * using a fixed file name and the static version. onCreate runs the download DDL and then the
 * hook. onUpgrade drops everything and reruns onCreate, so rows in these tables do not survive a
 * version change.
 */
package okaa.com.baselibrary.httpcore.basedb;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class LibDBHelper extends CommonDB {
	
	/**
	 * 更新数据库的基本单位，当升级数据库时，请修改此属性
	 */
	private static int DATABASE_VERSION = 4;
	
	private static final String DATABASE_NAME = "database.db";
	
	public static final String TB_DOWNLOAD = "download";
	
	public static LibDBHelper sDB = null;
	
	
	protected LibDBHelper(Application application) {
		super(application, DATABASE_NAME, DATABASE_VERSION);
	}
	
	/**
	 * Keeps one instance, so the application passed on any later call is ignored.
	 */
	public static synchronized LibDBHelper getInstance(Application application) {
		if (sDB == null)
			sDB = new LibDBHelper(application);
		return sDB;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(Download.newCreateTableString());
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drops must come first, because onCreate issues a plain "create table" that fails if
		// the table still exists.
		db.execSQL(Download.newDeleteTableString());
		
		deleteTables(db);
		
		onCreate(db);
	}
	
	protected void createTables(SQLiteDatabase db) {
		
	}
	
	protected void deleteTables(SQLiteDatabase db) {
		
	}
	
	protected void setVersion(int version) {
		DATABASE_VERSION = version;
	}
	
	protected int getVersion() {
		return DATABASE_VERSION;
	}

	public static class Download {
		public static final String URL = "url";
		public static final String SAVE_PATH = "savePath";
		public static final String TOTAL_SIZE = "totalSize";
		public static final String BREAKPOINT = "breakpoint";

		/**
		 * Example result: create table download (_id integer primary key autoincrement,url
		 * varchar,savePath varchar,totalSize long,breakpoint long).
		 */
		public static String newCreateTableString() {
			StringBuffer buffer = new StringBuffer(512);
			buffer.append("create table ").append(TB_DOWNLOAD).append(" (");
			buffer.append(BaseColumns._ID)
					.append(" ")
					.append("integer primary key autoincrement").append(",");
			buffer.append(URL).append(" ")
					.append("varchar")
					.append(",");
			buffer.append(SAVE_PATH).append(" ")
					.append("varchar")
					.append(",");
			buffer.append(TOTAL_SIZE).append(" ")
					.append("long")
					.append(",");
			buffer.append(BREAKPOINT).append(" ")
					.append("long");
			buffer.append(")");
			return buffer.toString();
		}

		public static String newDeleteTableString() {
			StringBuffer buffer = new StringBuffer(64);
			buffer.append("DROP TABLE IF EXISTS ").append(TB_DOWNLOAD);
			return buffer.toString();
		}

	}

	
}
