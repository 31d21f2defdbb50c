/*
 * Base for the network manager: createManager hands out the shared HttpManager, and BaseTask runs
 * one request on a background thread. Each task then passes its response to its observer on the
 * main thread. Each task owns its context, request, response, observer and database handle.
 */
package com.prilevio.tmkj.teeth.net.core;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.prilevio.tmkj.teeth.net.request.BaseRequest;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;

import okaa.com.baselibrary.httpcore.db.DBHelper;
import okaa.com.baselibrary.httpcore.utils.LogUtils;

public abstract class BaseManager extends Observable implements IManager {

    /**
     * context is ignored, so every caller gets the same HttpManager instance.
     */
    public static BaseManager createManager(Context context) {
        return HttpManager.getInstance();
    }

    /**
     * 取消该观察者的所有请求
     */
    public abstract void cancel(Observer observer);

    /**
     * Runs one request off the main thread and hands the response to its observer on the main
     * thread, with this manager as the Observable.
     */
    protected abstract class BaseTask extends AsyncTask<Void, Integer, Void> {
        protected Context mContext;
        protected BaseRequest mRequest;
        protected BaseResponse mResponse;
        protected Observer mObserver;
        protected DBHelper mDB;
        /**
         * 提示语，没有提示时为null
         */
        protected String mInit;

        public BaseTask(Context context, BaseRequest request, BaseResponse response, Observer observer) {
            mContext = context;
            mRequest = request;
            mResponse = response;
            mObserver = observer;
            // Relies on getApplicationContext returning the Application, which the cast requires.
            mDB = DBHelper.getInstance((Application) context.getApplicationContext());
        }

        public BaseTask(Context context, int tipId, BaseRequest request, BaseResponse response, Observer observer) {
            this(context, request, response, observer);
            // Resolved at once, so an unknown tipId throws here before the task starts.
            mInit = context.getString(tipId);
        }

        public BaseTask execute() {
            // AsyncTask allows one execute per instance, so a second call throws
            // IllegalStateException; returning this lets calls be chained.
            super.execute();
            return this;
        }

        /**
         * The base task holds nothing to release; subclasses stop their own work.
         */
        protected void cancel() {
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Runs on the main thread, and never after a cancel, since AsyncTask then calls
                // onCancelled instead.
                mObserver.update(BaseManager.this, mResponse);
            } catch (Exception e) {
                // Observer errors, including a null observer, are logged rather than thrown on the
                // main thread.
                LogUtils.w("onPostExecute", e);
            }
        }
    }
}
