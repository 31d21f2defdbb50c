/*
 * Maps NetUtil's network code to a short text name.
 */
package com.prilevio.tmkj.teeth.util.net;

/**
 * 请求头中的网络类型名称
 */
public class PublicCons {

    /**
     * NetUtil.getNetWorkType 的结果转成名称
     */
    public static String getNetType(int type) {
        switch (type) {
            case NetUtil.NETWORKTYPE_WIFI:
                return "WIFI";
            case NetUtil.NETWORKTYPE_3G:
                return "3G";
            case NetUtil.NETWORKTYPE_2G:
                return "2G";
            // NETWORKTYPE_INVALID (0), and any value not listed, gives NONE.
            default:
                return "NONE";
        }
    }
}
