/*
 * Stand-in for the Umeng push SDK's UmengMessageHandler: handles an arriving push message. No
 * push service is rebuilt, so PushAgent never has a message to hand it.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
