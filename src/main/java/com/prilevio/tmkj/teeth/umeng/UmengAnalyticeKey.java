/*
 * Holds the string keys for analytics events, grouped by screen or module inside editor folds. The
 * class has only public static final String constants and no behavior. Every value equals its
 * field name except the four login keys. For example, Login_Event holds "Login_Phone_Event", so a
 * search for a recorded event must use the value, not the constant's name. Renaming a field never
 * changes the key that gets sent; only editing the string does.
 */
package com.prilevio.tmkj.teeth.umeng;

/**
 * key
 */

public class UmengAnalyticeKey {

    //<editor-fold desc="登陆模块">
    // 登陆用户数
    public final static String Login_Event = "Login_Phone_Event";
    // 微信登陆用户数
    public final static String Login_WeChatLogin_Event = "Login_Wechat_Event";
    // QQ登陆用户数
    public final static String Login_QQLogin_Event = "Login_QQ_Event";
    // 微博登陆用户数
    public final static String Login_WeiboLogin_Event = "Login_Weibo_Event";
    //</editor-fold>


    //<editor-fold desc="首页">
    // 连接设备用户数(已添加牙刷使用)
    public final static String Status_ConnectedDevices_Event = "Status_ConnectedDevices_Event";
    // 刷牙成功
    public final static String Status_Success_Event = "Status_Success_Event";
    // 刷牙失败
    public final static String Status_Fail_Event = "Status_Fail_Event";
    // 1.分享  2.打卡  3. 历史
    public final static String Status_Share_Event = "Status_Share_Event";
    /**
     * Each home-screen key from here down has no note of its own. Its value is its exact field
     * name, so the recorded key can be read straight from the constant.
     */
    public final static String Status_Challenge_Event = "Status_Challenge_Event";
    public final static String Status_History_Event = "Status_History_Event";
    /**
     * This key and Personal_Addbrush_Event in the personal-center fold are different strings, so
     * adding a brush from the two places is counted as two separate events.
     */
    public final static String Status_Addbrush_Event = "Status_Addbrush_Event";
    public final static String Status_ViewDetails_Event = "Status_ViewDetails_Event";
    public final static String Status_ViewBrushingTutorial_Event = "Status_ViewBrushingTutorial_Event";
    /**
     * Status_Addchallenge_Event and Status_Allchallenge_Event, declared further down, differ by
     * only a few letters but are distinct keys. Callers must pick the exact constant they mean.
     */
    public final static String Status_Addchallenge_Event = "Status_Addchallenge_Event";
    public final static String Status_Switchuser_Event = "Status_Switchuser_Event";
    //</editor-fold>


    //<editor-fold desc="两人刷">
    public final static String Status_Secondtask_Event = "Status_Secondtask_Event";
    /**
     * These keys belong to the fold labeled for two-person brushing. Declaration order has no
     * effect on their values, so the first task being listed after the fourth changes nothing.
     */
    public final static String Status_Thirdtask_Event = "Status_Thirdtask_Event";
    public final static String Status_Fourthtask_Event = "Status_Fourthtask_Event";
    public final static String Status_Firsttask_Event = "Status_Firsttask_Event";
    public final static String Status_Showuserlist_Event = "Status_Showuserlist_Event";
    /**
     * The three index keys (delete, clean, share) are separate strings. Each one is tracked on its
     * own rather than as one index event with a variant.
     */
    public final static String Status_Deleteindex_Event = "Status_Deleteindex_Event";
    public final static String Status_Cleanindex_Event = "Status_Cleanindex_Event";
    public final static String Status_Shareindex_Event = "Status_Shareindex_Event";
    /**
     * The value matches the field name exactly. Any code that builds key strings by hand instead
     * of using this constant must spell it the same way, including case.
     */
    public final static String Status_Sync_Event = "Status_Sync_Event";
    /**
     * Status_Brushguide_Event and Status_Shareguide_Event below are separate keys that share only
     * the "guide" suffix.
     */
    public final static String Status_Brushguide_Event = "Status_Brushguide_Event";
    /**
     * This key has no underscore between WeChat and Friends, whereas
     * Status_ShareWeChat_Friends_Event further down has one. They are two distinct strings, and
     * events sent under one are never counted under the other.
     */
    public final static String Status_ShareWeChatFriends_Event = "Status_ShareWeChatFriends_Event";
    public final static String Status_ShareQQFriends_Event = "Status_ShareQQFriends_Event";
    public final static String Status_ShareQzone_Event = "Status_ShareQzone_Event";
    /**
     * The four share-target keys for WeChat friends, QQ friends, Qzone and Weibo each have their
     * own value. A share is attributed only to the key the caller passes.
     */
    public final static String Status_ShareWeibo_Event = "Status_ShareWeibo_Event";
    public final static String Status_Shareguide_Event = "Status_Shareguide_Event";
    public final static String Status_Allchallenge_Event="Status_Allchallenge_Event";
    /**
     * This key differs from Status_ShareWeChatFriends_Event only by the underscore before Friends.
     * Status_ShareWeChat_Event on the next line is a third, separate WeChat share key.
     */
    public final static String Status_ShareWeChat_Friends_Event = "Status_ShareWeChat_Friends_Event";
    public final static String Status_ShareWeChat_Event = "Status_ShareWeChat_Event";


    //</editor-fold>


    //<editor-fold desc="我的">
    // 我的设备用户
    public final static String My_Fones_Event = "My_Fones_Event";
    // 我的牙刷用户
    public final static String My_Bass_Event = "My_Bass_Event";
    // 我的刷牙课堂用户
    public final static String My_Classroom_Event = "My_Classroom_Event";
    // 我的消息用户
    public final static String My_News_Event = "My_News_Event";
    // 我的左边练习（基础功能、熟悉牙齿）
    public final static String My_LeftHand_Event = "My_LeftHand_Event";
    // 我的右手练习（分析工具、全面准确）
    public final static String My_RightHand_Event = "My_RightHand_Event";
    // 幼儿牙刷
    public final static String My_JuniorBass_Event = "My_JuniorBass_Event";
    // 正畸牙齿刷法
    public final static String My_OrthodonticToothBass_Event = "My_OrthodonticToothBass_Event";
    // 牙周治疗刷法
    public final static String My_PeriodontalTreatmentBass_Event = "My_PeriodontalTreatmentBass_Event";
    // 历史建议
    public final static String My_HistoricalAdvice_Event = "My_HistoricalAdvice_Event";
    // 我的家庭牙医
    public final static String My_FamilyDentist_Event = "My_FamilyDentist_Event";
    // 家庭分数
    public final static String My_FamilyPoints_Event = "My_FamilyPoints_Event";
    // 我的家庭
    public final static String My_MyFamily_Event = "My_MyFamily_Event";
    // 奖章
    public final static String My_Medal_Event = "My_Medal_Event";
    // 我的刷牙法
    public final static String My_MyBrushingMethod_Event = "My_MyBrushingMethod_Event";
    //</editor-fold>


    //<editor-fold desc="设备模块">
    // 让孩子互动数（刷牙家庭）
    public final static String Device_ChildOrFamily_Event = "Device_ChildOrFamily_Event";
    // 让自己互动数（刷牙排行）
    public final static String Device_Myself_Event = "Device_Myself_Event";
    //</editor-fold>

    //<editor-fold desc="个人中心模块">
    // 添加牙刷用户数
    public final static String Personal_Addbrush_Event = "Personal_Addbrush_Event";
    // 添加家人使用用户数
    public final static String Personal_Addfamily_Event = "Personal_Addfamily_Event";
    // 刷牙方法使用用户数
    public final static String Personal_Method_Event = "Personal_Method_Event";
    // 圈子使用用户数
    public final static String Personal_Circle_Event = "Personal_Circle_Event";
    // 牙齿使用小白模式用户
    public final static String Personal_Beginer_Event = "Personal_Beginer_Event";
    // 牙齿使用正畸用户
    public final static String Personal_Orthodontics_Event = "Personal_Orthodontics_Event";
    // 牙齿使用中毒用户
    public final static String Personal_Normal_Event = "Personal_Normal_Event";
    // 牙齿使用成功体验用户
    public final static String Personal_Success_Event = "Personal_Success_Event";
    // 牙齿使用失败体验用户
    public final static String Personal_Fail_Event = "Personal_Fail_Event";
    // 升级固件
    public final static String Personal_Updatefirware_Event = "Personal_Updatefirware_Event";
    // 升级成功
    public final static String Personal_Firmwaresuccess_Event = "Personal_Firmwaresuccess_Event";
    // 升级失败
    public final static String Personal_Firmwarefail_Event = "Personal_Firmwarefail_Event";
    // 我的牙刷
    public final static String Personal_Mybrush_Event = "Personal_Mybrush_Event";
    // 我的家庭
    public final static String Personal_Family_Event = "Personal_Family_Event";
    //</editor-fold>


    //<editor-fold desc="我的家庭">
    // 添加家庭用户数
    public final static String Family_AddFamily_Event = "Family_AddFamily_Event";
    // 创建家庭用户数
    public final static String Family_Create_Event = "Family_Create_Event";
    // 家庭点赞数
    public final static String Family_Like_Event = "Family_Like_Event";
    // 打擂台互动用户数
    public final static String Family_BrushGame_Event = "Family_BrushGame_Event";
    // 家庭详情用户数
    public final static String Family_FamilyDetails_Event = "Family_FamilyDetails_Event";
    // 家庭排行积分数
    public final static String Family_FamilyPoints_Event = "Family_FamilyPoints_Event";
    //</editor-fold>


    //<editor-fold desc="牙周病模块">
    // 点击查看详情用户数（最佳刷牙）
    public final static String Periodontal_Perfect_Event = "Periodontal_Perfect_Event";
    // 点击查看详情用户数（基础功能）
    public final static String Periodontal_Basic_Event = "Periodontal_Basic_Event";
    // 点击查看详情用户数（手术期）
    public final static String Periodontal_Surgical_Event = "Periodontal_Surgical_Event";
    // 分析反馈提交用户数（刷牙效果）
    public final static String Periodontal_Submi_Event = "Periodontal_Submi_Event";
    // 分析反馈set用户数（变疑提醒）
    public final static String Periodontal_Set_Event = "Periodontal_Set_Event";
    // 不设变疑提醒用户数
    public final static String Periodontal_Feedback1_Event = "Periodontal_Feedback1_Event";
    // 设变疑提醒用户数
    public final static String Periodontal_Feedback2_Event = "Periodontal_Feedback2_Event";
    //</editor-fold>


}
