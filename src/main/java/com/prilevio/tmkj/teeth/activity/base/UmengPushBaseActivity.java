/*
 * Starts the push SDK when the activity is created and keeps the device's push registration id in
 * sync with the login info and the server. initUmengPush turns the agent on with a registration
 * callback. That callback, the unregister callback and CallbackReceiver all lead to updateStatus,
 * posted through the shared handler so it runs on the handler's thread. updateStatus stores a
 * non-empty registration id as the device token and, for a logged-in member, sends it to the
 * server.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

import java.util.Set;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class UmengPushBaseActivity extends BaiduBaseActivity {
    PushAgent mPushAgent;
    /**
     * handler is declared below, but this callback reads it only when it fires, which is after
     * every field initializer has run.
     */
    public IUmengUnregisterCallback mUnregisterCallback = new IUmengUnregisterCallback() {

        @Override
        public void onUnregistered(String registrationId) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateStatus();
                }
            }, 100);
        }
    };
    public Handler handler = new Handler();
    public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

        @Override
        public void onRegistered(String registrationId) {
            // Waits one second after registration before refreshing the status.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateStatus();
                }
            }, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUmengPush();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 初始化友盟SDK
     */
    private void initUmengPush() {
        Log.i("umeng", " init umeng");
        printKeyValue();
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setNotificationPlaySound(1);//通知声音开启
        mPushAgent.onAppStart();
        // updateStatus also runs right away, so an id the agent already reports is used without
        // waiting for the callback.
        mPushAgent.enable(mRegisterCallback);
        updateStatus();

    }

    class AddAliasTask extends AsyncTask<Void, Void, Boolean> {
        String alias;
        String aliasType;

        public AddAliasTask(String aliasString, String aliasTypeString) {
            alias = aliasString;
            aliasType = aliasTypeString;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // An exception from addAlias leaves the result false, and onPostExecute logs only when
            // the result is exactly TRUE, so failures go unreported.
            Boolean b = false;
            try {
                b = mPushAgent.addAlias(alias, aliasType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return b;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (Boolean.TRUE.equals(result)) {
                LogUtils.i("alias was set successfully.");
            }
        }
    }

    // 用户自定义的广播接收器
   public class CallbackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with this exact action refresh the status; any other action is
            // ignored.
            if (intent.getAction().equals(
                    "callback_receiver_action")) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        updateStatus();
                    }
                });
            }
        }
    }

    private void updateStatus() {
        // Once the server has answered the token update, mPushAgent is null and every later call
        // returns at once.
        if (mPushAgent != null) {
            String pkgName = getApplicationContext().getPackageName();
            String info = String.format(
                    "enabled:%s\nisRegistered:%s\nDeviceToken:%s\n"
                            + "SdkVersion:%s\nAppVersionCode:%s\nAppVersionName:%s",
                    mPushAgent.isEnabled(), mPushAgent.isRegistered(),
                    mPushAgent.getRegistrationId(), "2.8.0",
                    UmengMessageDeviceConfig.getAppVersionCode(this),
                    UmengMessageDeviceConfig.getAppVersionName(this));
            // An empty registration id leaves the stored device token unchanged.
            if (!TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
                ApplicationLoginInfo.getInstance().setDeviceToken(mPushAgent.getRegistrationId());
            }

            // The token is sent only for a logged-in member, and it uses the value just stored in
            // ApplicationLoginInfo.
            if (!TextUtils.isEmpty(mPushAgent.getRegistrationId()) && ApplicationLoginInfo.getInstance().isLogin()) {
                mManager.updateMemberYMDeviceToken(mContext
                        , ApplicationLoginInfo.getInstance().getMemberId()
                        , ApplicationLoginInfo.getInstance().getDeviceToken(), "", new Observer() {
                            @Override
                            public void update(Observable o, BaseResponse bean) throws Exception {
                                    mPushAgent=null;
                            }
                        });
            }


            // The status text built above is only logged.
            Log.i("now", "应用包名：" + pkgName + "\n" + info);
            Log.i("now", "=============================");
        }
    }


    private void printKeyValue() {
        // Logs each launch extra; getString gives null for values that are not strings, so those
        // appear as null.
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            Set<String> keySet = bun.keySet();
            for (String key : keySet) {
                String value = bun.getString(key);
                Log.i("now", key + ":" + value);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
