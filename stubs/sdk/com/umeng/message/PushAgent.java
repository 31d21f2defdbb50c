/*
 * Stand-in for the Umeng push SDK's PushAgent: the push service is not rebuilt, so the agent
 * keeps its enabled/registration state in memory and makes its registration id itself. A push
 * arrives as the SDK hands it on: to the handler getMessageHandler() returns.
 */
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;
    private boolean mEnabled;
    private String mRegistrationId;
    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void enable(IUmengRegisterCallback callback) {
        mEnabled = true;
        if (mRegistrationId == null) {
            mRegistrationId = UUID.randomUUID().toString().replace("-", "");
        }
        // The callback runs right away on the caller's thread, before enable() returns, while the
        // SDK calls onRegistered later, once it has registered the device with its servers.
        callback.onRegistered(mRegistrationId);
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public boolean isRegistered() {
        return mRegistrationId != null;
    }

    public String getRegistrationId() {
        return mRegistrationId == null ? "" : mRegistrationId;
    }

    /**
     * No push server holds aliases here; the alias is accepted once the agent is registered.
     */
    public boolean addAlias(String alias, String type) throws Exception {
        return isRegistered();
    }
}
