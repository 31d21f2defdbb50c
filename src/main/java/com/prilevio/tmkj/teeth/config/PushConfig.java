/*
 * Holds push-message type codes in two forms: String values and int values numbered 1 to 6.
 * Nothing in this class converts between the two forms.
 */
package com.prilevio.tmkj.teeth.config;

public class PushConfig {

    public static final String PUSH_TYPE_NORMAL = "push_1";
    /**
     * The chat and doctor-feedback types are digit strings, while the other String types are
     * words; all of them are plain String constants.
     */
    public static final String PUSH_TYPE_CHAT = "80008";

    /**
     * 有反馈消息过来
     */
    public static final String PUSH_TYPE_DOCTOR_FEEDBACK = "80009";

    public static final String PUSH_TYPE_MEDEL = "push_medel";

    public static final String PUSH_TYPE_DOCTOR = "push_doctor_exchange";

    /**
     * These int codes are independent of the String codes above, so callers map between the forms
     * themselves.
     */
    public static final int PUSH_TYPE_NORMAL_I = 1;
    public static final int PUSH_TYPE_CHAT_I = 2;
    public static final int PUSH_TYPE_MEDEL_I = 3;
    public static final int PUSH_TYPE_DOCTOR_I = 4;

    public static final int PUSH_TYPE_DOCTOR_GAME_NOTIFY = 5;

    public static final int PUSH_TYPE_GIFT_I = 6;




}
