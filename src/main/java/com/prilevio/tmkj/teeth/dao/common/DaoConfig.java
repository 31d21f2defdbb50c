package com.prilevio.tmkj.teeth.dao.common;

/**
 * Holds the notification type codes as plain int constants, so a code received from elsewhere can
 * be compared against these values directly.
 */
public class DaoConfig {
    // 推送方式
    public interface PushType {
        //正常刷牙结束推送
        int noticeTypeCode_10001 = 10001;

        //未睁牙一刷推送 进行夜间预警
        int noticeTypeCode_20000 = 20000;
        //1、未按时刷牙
        int noticeTypeCode_20001 = 20001;
        //2、晨间未刷牙 02你今天早晨没有刷牙（非家庭共享就发送这个） 2-你今天早晨没有刷牙，xxx今早没有刷牙（家庭共享）
        int noticeTypeCode_20002 = 20002;
        //3、睡前未刷牙 晚上没刷牙
        int noticeTypeCode_20003 = 20003;

        //周报：在家庭当中，邀请其他人成员申请加入，
        // 第一次加入成员的时候，立即发送周报
        //查看家人 周报
        int noticeTypeCode_30001 = 30001;

        /**
         * Code 40001 has no description in this file, and nothing here ties it to a particular
         * notification.
         */
        int noticeTypeCode_40001 = 40001;

        //1、晚上正常睁牙结束推送  晚上刷牙完成
        int noticeTypeCode_80008 = 80008;
        //2、晨间正常刷牙结束推送 今天早晨第xx次刷牙完成（非家庭共享就发这个） # 今天早晨xxx第xx次刷牙完成（家庭共享）
        int noticeTypeCode_80009 = 80009;
        //3、睡前正常刷牙结束推送   #晚上第xx次刷牙完成
        int noticeTypeCode_80010 = 80010;
        //4、你有xx位家人没有刷牙，快去提醒吧! 非共享 #（共享模式下）你有xx位家人没有刷牙，快去共享他们吧！
        int noticeTypeCode_80011 = 80011;
        //5、家人共享---有新的家庭成员申请加入。
        int noticeTypeCode_80012 = 80012;
        //6、家人共享---你的好友xxx……
        int noticeTypeCode_80013 = 80013;

    }
}
