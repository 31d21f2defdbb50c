/*
 * Shared configuration: a preferences file name, key strings for third-party login profile fields,
 * storage paths, page sizes and web addresses. As interface fields they are implicitly public
 * static final. The path fields call Environment once, when the interface is first initialized, so
 * a later storage change is not reflected. Most string and int values are compile-time constants
 * inlined into callers.
 */
package com.prilevio.tmkj.teeth.config;

import android.os.Environment;

import java.io.File;

public interface Constants {

    /**
     * Name of the SharedPreferences file used for app settings.
     */
    String SHARED_PREFERENCES_NAME = "dc_bbd";

    /******
     * wechat info
     *******/

    /**********
     * openID
     **********/
    String QQ_OpenId = "openid";
    /**
     * Sina uses "uid", while QQ_OpenId and Wechat_OpenId both hold "openid", so either name reads
     * the same key.
     */
    String Sina_OpenId = "uid";
    String Wechat_OpenId = "openid";


    /**
     * token
     **/
    String Wechat_Token = "token";

    String Wechat_Unionid = "unionid";

    /**
     * nickname
     **/
    String Wechat_NickName = "nickname";
    /**
     * Sina_NickName and QQ_NickName hold the same string, as do Sina_Icon and QQ_Icon below.
     */
    String Sina_NickName = "screen_name";
    String QQ_NickName = "screen_name";
    /**
     * icon
     **/
    String Wechat_Icon = "icon";
    String Sina_Icon = "profile_image_url";
    String QQ_Icon = "profile_image_url";
    /**
     * 头像
     **/
    String Wechat_HeadImgUrl = "headimgurl";
    /***
     * 性别
     **/

    String Wechat_Gender = "gender";
    String QQ_Sex = "gender";
    String Sina_Sex = "gender";
    /**
     * Wechat_Sex holds "sex", while Wechat_Gender holds "gender"; the two are separate keys.
     */
    String Wechat_Sex = "sex";


    String TMKJ_FILE = "TMKJ";
    String TMKJ_UPDATE = "UPDATE";
    String TMKJ_OTA = "OTA";

    int CACHE_SIZE = 10;
    int FREE_SD_SPACE_NEEDED_TO_CACHE = 10;
    /**
     * 1024 * 1024 = 1,048,576, the number of bytes in one mebibyte.
     */
    int MB = 1024 * 1024;

    /**
     * Example: if external storage is /sdcard, BASE_PATH is /sdcard/.filter/, TMP_PATH is
     * /sdcard/.filter/temp, FILE_PATH is /sdcard/.filter/files and CACHE_PATH is
     * /sdcard/.filter/files/dataCaches/.
     */
    String BASE_PATH = Environment.getExternalStorageDirectory() + File.separator + ".filter" + File.separator;
    String TMP_PATH = BASE_PATH + "temp";
    String FILE_PATH = BASE_PATH + "files";
    String CACHE_PATH = FILE_PATH + File.separator + "dataCaches" + File.separator;
    /**
     * Unlike BASE_PATH, this has no trailing separator, so callers must add one before appending a
     * name.
     */
    String ROOT_FILE = Environment.getExternalStorageDirectory().getAbsolutePath();

    String UPLOAD_IMAGE = "image";
    /**
     * Ends with a slash, so a key can be appended directly to form an image address.
     */
    String ALIIMAGEHTTP = "http://oss.toothcare.example/";
    String WHOLESALE_CONV = ".jpg";
    String FILE = "file://";
    String CACHDIR = "imagecache";
    String TIPS = "请移步官方网站 ";
    /**
     * Starts with the same text as TIPS and ends with the text of END_TIPS, but is written as a
     * literal rather than joined from them.
     */
    String TENCENT_OPEN_URL = "请移步官方网站 http://wiki.connect.qq.com/android_sdk使用说明, 查看相关说明.";
    String PERMISSION_URL = "请移步官方网站 http://wiki.connect.qq.com/openapi权限申请, 查看相关说明.";
    int MIN_SD_SPACE = 10;
    int PAGECOUNT = 10;
    int PAGECOUNT_RANK = 10;
    int PAGECOUNT_CONSUNLT = 10;
    int LABLE_LIMTE_COUNT = -1;

    /**
     * tipupdate
     **/
    String TIPUPDATE = "tipupdate";

    /**
     * 管理收货地址的跳转地址
     */
    String ADDRESS_SHOP_URL = "http://toothcare.example/app/Personal/ads.html?";

    /**
     * 图片显示
     **/

    String INTENT_EXTRA_CROPPHOTOURI = "CropPhotoUri";
    String INTENT_EXTRA_MEDIAURI = "VideoUri";

    String DESCRIPTOR = "com.umeng.share";

    String RECEIVE_PRIZES_URL = "http://toothcare.example/app/Personal/receivePrizes";

    String END_TIPS = ", 查看相关说明.";

    /**
     * 用户信息
     **/
    String USER_INFO = "userInfo";

    /**
     * The download folder under external storage, with no trailing separator.
     */
    String FILE_SAVE_PATH = Environment.getExternalStorageDirectory() + File.separator + "download";

    /***
     * 分享到指定平台分享图片的地址
     *
     **/
    String SOCIAL_IMAGE = "http://www.umeng.com/images/pic/banner_module_social.png";

    /**
     * 分享到指定平台标题
     **/
    String SOCIAL_TITLE = "友盟社会化组件帮助应用快速整合分享功能";

    /**
     * 分享到指定平台要分享的内容
     **/
    String SOCIAL_CONTENT = "友盟社会化组件（SDK）让移动应用快速整合社交分享功能，我们简化了社交平台的接入，为开发者提供坚实的基础服务：（一）支持各大主流社交平台，（二）支持图片、文字、gif动图、音频、视频；@好友，关注官方微博等功能（三）提供详尽的后台用户社交行为分析。http://www.umeng.com/social";

    /**
     * 分享到指定平台的跳转地址
     **/
    String SOCIAL_LINK = "http://www.umeng.com/social";

    /**
     * 登陆规则
     **/
    String LOGIN_RULE = "http://toothcare.example/index/about/rule";

    /**
     * 记录详情
     **/
    String RECORD_URL = "http://toothcare.example/app/personal/brushInfoTimes";

    /**
     * 刷牙记录
     **/
    String BRUSH_DETAIL = "http://toothcare.example/app/personal/brushinfotimes.html";

    /**
     * 游戏规则
     **/
    String GAME_RULE_DETAIL = "http://toothcare.example/mallv1/Game/game_detail.html";


    String GAME_DETAIL_URL = "http://toothcare.example/mallv1/Game/game_detailv2.html";

    /**
     * 游戏-挑战中的详情
     **/
    String GAME_CHALLENGE = "http://toothcare.example/mallv1/challenge/challenge_detail.html";

    /**
     * 成员数据
     **/
    String MEMBER_USER_DATA = "http://toothcare.example/app/Personal/brushInfo";

    /**
     * 刷牙课程
     **/
    String TEETH_CLASS = "http://toothcare.example/index/tiyan/teethclass";
    String VIDEO_COURSE = "http://toothcare.example/index/tiyan/course";

    /**
     * appbuy
     **/
    String APPBUY = "app_buy";

    String VIDEO = "video_brush";


    String APPBUY_DETAIL = "http://toothcare.example/index/tiyan/appbuy";

    /**
     * Has no trailing slash, so paths appended to it must start with "/".
     */
    String BASEHTTP = "http://toothcare.example";

    String ASK = "ask";

    /**
     * 提问
     **/

    String ASK_DETAIL = "http://toothcare.example/blog/index/index/tid/15.html";

    /**
     * 黄金商城
     **/
    String GOLDEN_MALL_RULE_URL = "http://toothcare.example/Public/goldenMall/rules.html";

    String GOLDEN_MALL_RECORD_URL = "http://toothcare.example/Public/goldenMall/record.html";

    String TREATMEAT_URL = "http://toothcare.example/doctor/question/index";

    String VIDEO_BRUSH = "http://media.brushvideo.example/ayst0905.mp4";

    String FEEDBACK = "http://toothcare.example/app/personal/feedBack";

    String INSURANCE_SERVICE = "http://toothcare.example/app/personal/safe";

    String CONNECT_DETAIL = "http://toothcare.example/blog/index/show/id/22";

    String COUNTRY_RANK_RULE = "http://toothcare.example/blog/index/show/id/47.html";

    String CHALLENGE_DETAIL = "http://toothcare.example/mallv1/challenge/challenge_detail.html";
    /**
     * 售后服务
     **/
    String AFTER_SALE = "http://toothcare.example/app/personal/after_sale.html";

    /**
     * 商城域名设置
     **/

    String SHOP_BASE = "http://dev-home.toothcare.example/mallv3";

    String OKAA_SHOP_URI = "http://ok.jd.com/m/index-142516.htm";

    long EXIT_TIME = 2000;

    /**
     * intent
     **/
    String ADMIRE_MESSAGE = "ADMIRE_MESSAGE";
    String COMMENT_MESSAGE = "COMMENT_MESSAGE";
    String ADDRESS_DETAIL_URL = "http://toothcare.example/mall/ads/index";

    /**
     * The field is final, but array elements can still be overwritten by any caller.
     */
    String[] TYPE_ARRAY_MEMBER_INFO = {"neighbor", "family", "own"};
    /**
     * The second and third entries end with a space, so an exact comparison must include that
     * space.
     */
    String[] TYPE_ARRAY_PRIVATE_SETTING = {"visibleFamily", "visibleNeighbor ", "friendsVerification "};
}
