/*
 * Integer message type codes; the fields are static but not final, so they are not compile-time
 * constants and can be reassigned at runtime.
 */
package com.prilevio.tmkj.teeth.config;

public class MessageConfig {
    /**消息库订单的推送**/
    public static int Message_10001 = 10001;

    /**消息库的同意申请  拒绝申请**/
    public static int Message_20001 = 20001;
    public static int Message_20002 = 20002;
    public static int Message_20003 = 20003;


    /***邀请他人注册使用成功推送***/
    public static int Message_30001 = 30001;


    /**
     * 解绑
     **/
    public static int Message_40001 = 40001;
}
