/*
 * Stand-in for the Umeng push SDK's IUmengUnregisterCallback.
 */
package com.umeng.message;

public interface IUmengUnregisterCallback {

    void onUnregistered(String registrationId);
}
