/*
 * Callback contract for device notices, where callNotify receives a type such as NOTIFY_LOW_POWER
 * (1) or NOTIFY_OTC_UPDATE (2).
 */
package com.prilevio.tmkj.teeth.impl.notify;

public interface DeviceNotifyListenerImpl {
    /**
     * 通知低能量提醒
     */
    public static final int NOTIFY_LOW_POWER = 1;
    /**
     * 通知OTC版本升级
     */
    public static final int NOTIFY_OTC_UPDATE = 2;

    void callNotify(int type);
}
