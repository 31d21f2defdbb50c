/*
 * Common base for every response type: parse hands the JSON text to JsonParser with this instance
 * as the target. The database and cache hooks are defaults that return false or null or do
 * nothing, for subclasses to override. setCode turns the code "success" into resultCode 200, and
 * setMsg copies the message into the inherited errorMessage. resultCode starts at -1 and changes
 * only through setResultCode or a successful code. The transient isFromDB flag is set when getByDB
 * or cursorToBean runs.
 */
package com.prilevio.tmkj.teeth.net.response;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.prilevio.tmkj.teeth.net.core.ICache;
import com.prilevio.tmkj.teeth.net.core.ISqlite;
import com.prilevio.tmkj.teeth.net.request.BaseRequest;

import java.util.ArrayList;

import okaa.com.baselibrary.httpcore.baseresponse.IResponse;
import okaa.com.baselibrary.httpcore.baseresponse.LibBaseResponse;
import okaa.com.baselibrary.httpcore.bean.BaseBean;
import okaa.com.baselibrary.httpcore.db.DBHelper;
import okaa.com.baselibrary.httpcore.exception.ParseException;
import okaa.com.baselibrary.httpcore.parse.JsonParser;

public class BaseResponse extends LibBaseResponse implements ISqlite, ICache {
    public static final boolean DEBUG = false;

    /**
     * Starts as an empty string, not null, so it can be read without a null check.
     */
    public String flag = "";
    /**
     * Keeps the serialized form stable for Serializable responses.
     */
    private static final long serialVersionUID = 6688782956294038971l;

    public int innerErrorCode;

    /**
     * Free slot for callers to attach any object to a response; this class never reads it.
     */
    private Object labelObject;

    public Object getLabelObject() {
        return labelObject;
    }

    public void setLabelObject(Object labelObject) {
        this.labelObject = labelObject;
    }

    /**
     * 状态码
     */
    private int status;

    /**
     * 获取状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设置状态码
     *
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 返回的错误状态码
     */
    private int resultCode = -1;

    /**
     * 是否是缓存
     */
    private transient boolean isFromDB;

    /**
     * Public and unset by default, so toString prints "lastTime:null" until something assigns it.
     */
    public String lastTime;

    public int getResultCode() {
        return resultCode;
    }

    /**
     * 标记为从数据库读取，不做查询
     *
     * @param db
     * @param request 请求体基类
     * @return 始终为false
     */
    @Override
    public boolean getByDB(DBHelper db, BaseRequest request) {
        // The response is marked as coming from the database even though false is returned.
        isFromDB = true;
        return false;
    }

    public void setResultCode(int errorCode) {
        this.resultCode = errorCode;
    }

    public void setResultMsg(String resultMsg) {
        // Writes the inherited errorMessage field, the one setMsg also feeds.
        this.errorMessage = resultMsg;
    }

    /**
     * 是从数据库读取的
     */
    public boolean isFromDB() {
        return isFromDB;
    }

    /**
     * 保存数据到数据库
     *
     * @param db      打开的数据库
     * @param request 请求体基类
     * @return 是否保存成功
     */
    @Override
    public boolean saveToDB(DBHelper db, BaseRequest request) {
        // The default stores nothing and reports failure; subclasses that cache must override
        // this.
        return false;

    }

    /**
     * 从Cursor读取数据
     *
     * @param cursor  数据库游标
     * @param request 请求体基类
     */
    @Override
    public void cursorToBean(Cursor cursor, BaseRequest request) {
        // The default reads no columns and only marks the response as loaded from the database.
        isFromDB = true;
    }

    /**
     * 类转ContentValues对象
     *
     * @param object  要转换的对象
     * @param request 请求体基类
     */
    @Override
    public ContentValues newContentValues(BaseBean object, BaseRequest request) {
        return null;
    }

    @Override
    public ContentValues newContentValues(BaseRequest request) {
        return null;
    }

    @Override
    public ArrayList<ContentValues> newContentValuesList(BaseRequest request) {
        return null;
    }

    @Override
    public IResponse parse(String content) throws ParseException {
        // JsonParser fills this same instance, so subclass fields such as data get populated in
        // place.
        return JsonParser.parse(content, this);
    }

    @Override
    public String fetchFromCache(BaseRequest request) {
        return null;
    }

    @Override
    public void saveToCache(String cacheText, BaseRequest request) {

    }

    @Override
    public String fetchCacheName(BaseRequest request) {
        return null;
    }


    @Override
    public String toString() {
        // A fresh builder on each call, so repeated toString calls do not pile up earlier text.
        mBuilder = new StringBuilder();
        mBuilder.append("lastTime:").append(lastTime);

        return mBuilder.toString();
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        // Only the exact string "success" sets resultCode to 200. For example, setCode("fail")
        // leaves resultCode at -1, or at whatever value was set before.
        if(TextUtils.equals("success",code)){
            setResultCode(200);
        }
    }


    public BaseResponse() {
        // Only the no-argument constructor sets debug_data_order. The int constructor leaves it at
        // its inherited value.
        debug_data_order = 0;
    }

    public BaseResponse(int ErrorCode) {
        // Sets the inherited errorCode field, which is separate from resultCode and status.
        this.errorCode = ErrorCode;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        // The message goes to errorMessage as well, so both the library-level and local message
        // fields hold the same text.
        setResultMsg(msg);
        this.msg = msg;
    }

}
