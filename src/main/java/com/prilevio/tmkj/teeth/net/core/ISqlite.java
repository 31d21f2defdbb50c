/*
 * Declares how request data moves between a DBHelper database and ContentValues rows or cursors,
 * leaving each mapping to the implementer.
 */
package com.prilevio.tmkj.teeth.net.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.prilevio.tmkj.teeth.net.request.BaseRequest;

import java.util.ArrayList;

import okaa.com.baselibrary.httpcore.bean.BaseBean;
import okaa.com.baselibrary.httpcore.db.DBHelper;

public interface ISqlite {

    public abstract boolean getByDB(DBHelper db, BaseRequest request);

    public abstract boolean saveToDB(DBHelper db, BaseRequest request);

    public abstract ContentValues newContentValues(BaseRequest request);

    /**
     * The overload takes the response bean as well as the request, so a row can combine both.
     */
    public abstract ContentValues newContentValues(BaseBean response, BaseRequest request);

    public abstract ArrayList<ContentValues> newContentValuesList(BaseRequest request);

    /**
     * Returns nothing, so whatever is read from the cursor must land in the request or the
     * implementer.
     */
    public abstract void cursorToBean(Cursor cursor, BaseRequest request);
}
