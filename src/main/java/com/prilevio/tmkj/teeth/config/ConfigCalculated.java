/*
 * Holds action type codes from "0001" to "0008" as strings; the fields are public static but not
 * final, so any caller can reassign them at runtime.
 */
package com.prilevio.tmkj.teeth.config;

public class ConfigCalculated {

    public static String ACTIONTYPE_REGISTER = "0001";  //注册
    public static String ACTIONTYPE_BIND_DEVICE = "0002";//绑定牙刷
    public static String ACTIONTYPE_YAO_QING_BUY = "0003";//邀请他人购买牙刷
    public static String ACTIONTYPE_SY_DATA = "0004";
    public static String ACTIONTYPE_SHARE_SCORE = "0005";
    public static String ACTIONTYPE_SHARE_IMAGE = "0006";
    public static String ACTIONTYPE_SHARE_VIDEO = "0007";
    public static String ACTIONTYPE_YAO_QING_RIGESTER = "0008";//邀请他人注册
}
