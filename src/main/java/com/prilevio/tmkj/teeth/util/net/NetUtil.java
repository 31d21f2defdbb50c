/*
 * Classifies the active network through ConnectivityManager into one of four int codes. A missing
 * or unconnected network is checked first, Wi-Fi second, and only a mobile-style connection
 * reaches the subtype switch. The package-private constants are shared with PublicCons, which
 * turns the code into a header name.
 */
package com.prilevio.tmkj.teeth.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前网络类型
 */
public class NetUtil {

    static final int NETWORKTYPE_INVALID = 0;
    static final int NETWORKTYPE_2G = 2;
    static final int NETWORKTYPE_3G = 3;
    static final int NETWORKTYPE_WIFI = 4;

    /**
     * 无网络 0，2G 2，3G 及以上的移动网络 3，Wi-Fi 4
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so this branch covers both
        // no network and a connection still being set up.
        if (info == null || !info.isConnected()) {
            return NETWORKTYPE_INVALID;
        }
        // Wi-Fi is tested before the subtype, because the subtype values below are
        // TelephonyManager mobile types.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORKTYPE_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORKTYPE_2G;
            // Every subtype not listed above, including unknown ones and newer mobile generations,
            // counts as 3G.
            default:
                return NETWORKTYPE_3G;
        }
    }
}
