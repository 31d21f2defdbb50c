/*
 * Holds string key constants that other code reads through static access. Every field except
 * SP_GOLD_COIN is public static but not final, so an assignment anywhere replaces the key for all
 * later readers.
 */
package com.prilevio.tmkj.teeth.util;

public class PreferenceUtilConstants {

    /**
     * The version suffix is part of the key text itself, so changing the suffix forms a new key
     * that no longer matches anything written under the old text.
     */
    public static String KEY_OF_IS_FIRST_LAUNCHED = "keyOfIsFirstLaunched_v2.0.4";
    public static String KEY_OF_IS_FIRST_POP = "keyOfIsFirstPOP_v2.0.4";

    public static String MESSAGE_PUSH = "message_push";
    /**
     * Only the string value acts as the key, not the field name, so the text must stay exactly as
     * written to keep matching keys already made with it.
     */
    public static String FRIST_BIND_SUCCESS_BIND = "frist_bind_success_bind";
    public static String SP_USERNAME = "username";
    public static String SP_PASSWORD = "password";
    public static String SP_DEVICETOKEN = "devicetoken";
    public static String SP_TOKEN = "token";
    public static String SP_UNICODE = "unicode";
    public static String SP_HEADURL = "headurl";
    public static String SP_HANDHELDHABIT = "handHeldHabit";
    public static String SP_BIRTHDAY = "birthday";
    /**
     * SP_ID and SP_USERID are separate keys, id and userid, and do not refer to the same entry.
     */
    public static String SP_ID = "id";
    public static String SP_USERID = "userid";
    public static String SP_FAMILYID = "familyid";
    /**
     * This is the only final field, so it alone cannot be reassigned at runtime.
     */
    public static final String SP_GOLD_COIN = "gold_coin";
    public static String SP_MEMBER_ID = "memberid";
    public static String SP_UPDATE = "update";
    /**
     * The field name and its value differ here, and lookups use the value phoneno.
     */
    public static String SP_PHONE_MO = "phoneno";
    public static String SP_ISUNREADMESSAGE = "isUnreadMessage";
    public static String SP_DENTALCAREID = "dentalCareId";
    public static String SP_IDENTITYID = "identityId";
    public static String SP_BRUSHING_METHOD_CODE = "brushingMethodCode";
    public static String SP_TOTAL_POINT = "totalPoint";
    public static String SP_NOTICE_STATUS = "noticeStatus";
    /**
     * This is distinct from SP_UPDATE: the key text is updateStatus, not update.
     */
    public static String SP_APP_UPDATE_STATUS = "updateStatus";
    public static String SP_TEACH = "teach";
    public static String SP_TEACHGIF = "teachgif";
    public static String SP_VISIBLE_FAMILY = "visibleFamily";
    public static String SP_VISIBLE_NEIGHBOR = "visibleNeighbor";
    public static String SP_FRIENDS_VERIFICATION = "friendsVerification";
    public static String SP_BRUSHING_METHOD_ID = "brushingMethodId";

    public static String SP_FW_VERSION = "fw_version";
    public static String SP_UPLOAD_DATA_LAST_TIME = "upload_data_last_time";

    public static String SP_ISPOLICY = "isPolicy";
    public static String SP_GUIDE = "guide";
    public static String SP_DIS_READ = "disRead";
    public static String SP_TIP = "tip_con";


}
