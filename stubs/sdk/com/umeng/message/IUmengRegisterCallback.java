/*
 * Stand-in for the Umeng push SDK's IUmengRegisterCallback: told the registration id once
 * push is enabled.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}
