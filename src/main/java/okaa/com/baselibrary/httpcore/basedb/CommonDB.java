/*
 * Base SQLite helper opened on the application context with the given database name and version
 * and the default cursor factory; subclasses supply onCreate and onUpgrade.
 */
package okaa.com.baselibrary.httpcore.basedb;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper over the application context.
 */
public abstract class CommonDB extends SQLiteOpenHelper {

    public CommonDB(Application application, String name, int version) {
        super(application, name, null, version);
    }
}
