/*
 * Stand-in for the Umeng push SDK's UmengMessageHandler: handles an arriving push message (the
 * SDK's own handling, showing the notification, is not rebuilt).
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
