/*
 * Declares the app's network request operations as one interface. Each method names one server
 * call, takes an Android Context first and an Observer last, and returns void, so any reply must
 * reach the caller through the Observer rather than as a return value. Almost every request names
 * the acting member with a memberId String; login, thirdPartyLogin, generate, getDump, getBanner
 * and upLoadHeadPic are the only ones without it. Nearly every argument is a String or an int, so
 * the compiler checks little beyond count and type, and argument order is the main rule callers
 * must keep.
 */
package com.prilevio.tmkj.teeth.net.core;

import android.content.Context;

import java.util.List;

import okaa.com.baselibrary.httpcore.bean.UpBaseBean;

/**
 * No method here has a default body, so a method added to this interface must also be added to
 * every implementing class before they compile again.
 */
public interface IManager {

    /**
     * loginType is the only int, so it is the only argument the compiler can tell apart; areaCode,
     * telephone and validcode can be swapped without an error. generate takes the same areaCode
     * and telephone pair in the same order.
     */
    void login(Context context, String areaCode, String telephone, int loginType, String validcode, Observer observer);

    void home(Context context, String memberId, Observer observer);

    void getBanner(Context context, Observer observer);

    /**
     * Unlike the other paged calls, pageNo comes before memberId here; in getBlogArticleList and
     * the rest it follows memberId.
     */
    void getArticlelist(Context context, int pageNo, String memberId, Observer observer);

    void getDoctorDetails(Context context, String memberId, String doctorId, Observer observer);

    /**
     * privacyType is a String and flag an int, so these two cannot be confused, but memberId and
     * privacyType can.
     */
    void changePrivacy(Context context, String memberId, String privacyType, int flag, Observer observer);

    /**
     * In every call that takes a viewMemberId, memberId comes first. viewMemberId sits directly
     * after memberId in all of them except brushTeethRecordList. Both are Strings, so passing them
     * swapped compiles.
     */
    void getMemberInfo(Context context, String memberId, String viewMemberId, Observer observer);

    /**
     * All ten middle parameters are Strings, so swapping two of them still compiles. Callers must
     * pass them in exactly the declared order: openId, token, userName, sex, country,
     * province, city, unionid, headpic.
     */
    void thirdPartyLogin(Context context, String platformName, String openId, String token,
                         String userName, String sex, String country, String province, String city, String unionid, String headpic,  Observer observer);

    /**
     * This has a long run of String parameters with one int (sex) between them. Only
     * sex is type-checked, so any other values passed out of order go through without a
     * compile error.
     */
    void memberRegisterOrBind(Context context, String memberId,String areaCode, String telephone, String validcode, String macAddress,
                              String platformName, String openId, String token, String userName, int sex, String headPic,
                              String age, String country, String province, String unionid,
                              Observer observer);

    void getCalculatedRule(Context context, String memberId, Observer observer);

    void connectedDevicesAndMemberList(Context context, String memberId, Observer observer);

    void getIsUnreadMessageNote(Context context, String memberId, Observer observer);

    void generate(Context context, String areaCode, String telephone, Observer observer);

    /**
     * Identifies the caller by uid and token instead of memberId. All three values before the
     * Observer are Strings, so their order is unchecked.
     */
    void getDump(Context context, String uid, String token, String language, Observer observer);

    /**
     * sex is a String here and in thirdPartyLogin, but memberRegisterOrBind, saveToothBrushUser
     * and createChildMember take it as an int, so a value passed between them needs converting.
     * The parameter named updateMemberInfo is an ordinary String between sex and age.
     */
    void updateMemberInfo(Context context, String memberId, String headpic, String name,
                          String sex, String updateMemberInfo, String age, String city, String intro, String
                                  brushingMethodId, String dentalCareId, Observer observer);

    void getAdvisoryPoints(Context context, String memberId, String doctorId, String msgId, Observer observer);

    void getBlogArticleList(Context context, String memberId, int pageNo, Observer observer);

    /**
     * All five values after the Context are Strings, so only the caller keeps ask, askpic,
     * doctorId and pid in their places.
     */
    void addAdvisory(Context context, String memberId, String ask, String askpic,
                     String doctorId, String pid, Observer observer);

    void getAdvisoryDetails(Context context, String memberId, String askId, Observer observer);

    /**
     * sex is an int but age a String, as in createChildMember, which also ends its data arguments
     * with deviceId.
     */
    void saveToothBrushUser(Context context, String memberId, String name, int sex, String age,
                            String headPic, String deviceId, Observer observer);

    /**
     * uploadBrushTeethRecord has the identical parameter list, so calling the wrong one of the two
     * compiles. data is a single String, so the caller builds whatever structure it holds.
     */
    void uploadWithBrushTeethRecord(Context context, String memberId, String data, Observer observer);

    void deviceIsBound(Context context, String memberId, String macAddress, Observer observer);

    void moreCountRecordAllDetailsHome(Context context, String memberId, String viewMemberId, Observer observer);

    void updateFamilyName(Context context, String memberId, String familyId, String name, Observer observer);

    /**
     * pageNo and type are both ints, so a swap compiles. getOralConsultantList and
     * getMemberJoinBrushingActivityList have the same pageNo-then-int shape, but receiveAwardList
     * puts its status before pageNo.
     */
    void getChallengeList(Context context, String memberId, int pageNo, int type, Observer observer);

    void completeBehavior(Context context, String memberId, String behaviorType, Observer observer);

    void searchMemberList(Context context, String memberId, String searchName, Observer observer);

    void getPushSysNoticesList(Context context, String memberId, String dateTime, Observer observer);

    void adhereToAFewDaysByMonth(Context context, String memberId, String viewMemberId, String yearMonth, Observer observer);

    void getReceivingCoins(Context context, String memberId, String dugOfCoinsRecordId, Observer observer);

    void getBulletMessage(Context context, String memberId,Observer observer);

    void updateFamilyRemark(Context context, String memberId, String familyId, String familyRemark, Observer observer);

    /**
     * viewMemberId comes last here, after dayTime, not straight after memberId as in the other
     * calls that take it.
     */
    void brushTeethRecordList(Context context, String memberId, String dayTime, String viewMemberId, Observer observer);

    /**
     * Takes only a deviceId. bindDeviceToMember adds a bindMemberId after it, and bindMember
     * identifies the device by macAddress instead.
     */
    void BindToothBrushUser(Context context, String memberId, String deviceId, Observer observer);

    void getMemberInfoBase(Context context, String memberId, Observer observer);

    /**
     * userId directly follows memberId here, but in updateToothBrushUser it follows name, and in
     * dayBrushTeethRecordTime it follows day.
     */
    void claimToothBrushUser(Context context, String memberId, String userId, Observer observer);

    /**
     * This overload has no pageNo argument. getBrushingActivityDetails below is a separate method
     * that takes an extra int pageNo, so check the trailing s when choosing between them.
     */
    void getBrushingActivityDetail(Context context, String memberId, String activityId, Observer observer);

    /**
     * getNewBrushingActivityDetails has exactly the same parameter list, so only the method name
     * separates the two calls.
     */
    void getBrushingActivityDetails(Context context, String memberId, String activityId,int pageNo, Observer observer);

    /**
     * bindMember takes the same deviceNote, handHeldHabit and brushingMethodId in the same order
     * but keys the device by macAddress instead of deviceId. Both keys are Strings, so the
     * compiler does not catch the wrong kind of id.
     */
    void updateDeviceNote(Context context, String memberId, String deviceId, String deviceNote, String handHeldHabit, String brushingMethodId, Observer observer);

    void getDentalCareChildList(Context context, String memberId, String dentalCareId, Observer observer);

    void joinBrushingActivity(Context context, String memberId, String activityId, Observer observer);

    void favNeighbor(Context context, String memberId, String neighborMemberId, Observer observer);

    void getShownAchievement(Context context, String memberId, Observer observer);

    void createChildMember(Context context, String memberId, String userName, int sex, String age, String handHeldHabit,
                           String brushingMethodId, String headPic, String deviceId, Observer observer);

    void getMemberNeighborList(Context context, String memberId, Observer observer);

    /**
     * Same parameter list as adhereToAFewDaysByMonth. yearMonth is a String, so nothing here
     * checks its format.
     */
    void brushTeethEligibleTimesByMonth(Context context, String memberId, String viewMemberId, String yearMonth,Observer observer);

    void dropOutFamily(Context context, String memberId, String familyId, Observer observer);

    void applyStatusForFamily(Context context, String memberId, String applicantMemberId, int applyStatus, Observer observer);

    /**
     * score is the only int. It sits between doctorId and msgId, so those two Strings cannot be
     * swapped without also moving the int.
     */
    void addEvaluation(Context context, String memberId, String doctorId, int score, String msgId, Observer observer);

    void cancelDentalFeedbackReminder(Context context, String memberId, String papersId, int cancelType, Observer observer);

    void getFamilyPointsRecords(Context context, String memberId, String familyId, Observer observer);

    void getMemberStatusDate(Context context, String memberId, Observer observer);

    void findHome(Context context, String memberId, Observer observer);

    /**
     * getNewDeviceOTAVersionList below takes the same arguments, so only the name selects single
     * or list.
     */
    void getNewDeviceOTAVersion(Context context, String memberId, Observer observer);

    void getNewDeviceOTAVersionList(Context context, String memberId, Observer observer);

    void getNoviceTaskList(Context context, String memberId, Observer observer);

    void getMemberNoviceTask(Context context, String memberId, Observer observer);

    void receiveNoviceTaskReward(Context context, String memberId, String noviceId, Observer observer);

    /**
     * Shares its parameter list, memberId then dateTime, with getPushSysNoticesList.
     */
    void getPushNoticesRecord(Context context, String memberId, String dateTime, Observer observer);

    void getHistoryAdvisoryList(Context context, String memberId, int pageNo, Observer observer);

    void advisorySolved(Context context, String memberId, String msgId, Observer observer);

    void oneCountBrushTeethRecord(Context context, String memberId, String recordId, Observer observer);

    void getAllTeethInfo(Context context, String memberId, Observer observer);

    void getOneDeviceRecordAndMemberHabit(Context context, String memberId, String viewMemberId, Observer observer);

    void pageQueryBlogArticle(Context context, String memberId, String tabName, int pageNo, Observer observer);

    void addBlogBrowse(Context context, String memberId, String aid, Observer observer);

    /**
     * latitude and longitude travel as Strings, so callers convert coordinates themselves, and
     * swapping the two does not fail to compile.
     */
    void memberShake(Context context, String memberId, String latitude, String longitude, Observer observer);

    void getDeviceList(Context context, String memberId, Observer observer);

    void getMemberPointDetails(Context context, String memberId, Observer observer);

    void getDoctorRemindNoticesRecord(Context context, String memberId, String doctorId, Observer observer);

    void getOfficialActivitys(Context context, String memberId, int pageNo, Observer observer);

    /**
     * Same arguments as connectedDevicesAndMemberList. A connected device is saved by macAddress
     * but deleted by connectionId, so removing one needs that id, not the address.
     */
    void connectedDevicesList(Context context, String memberId, Observer observer);

    void saveConnectedDevice(Context context, String memberId, String macAddress, Observer observer);

    void getNewShareBrushTeethRecord(Context context, String memberId, String recordId, Observer observer);

    void getNewBrushingActivityDetails(Context context, String memberId, String activityId, int pageNo, Observer observer);

    void getBrushingActivityRuleList(Context context, String memberId, Observer observer);

    void remindsTheSynData(Context context, String memberId, String receiveMemberId, Observer observer);

    /**
     * startTime and endTime are adjacent Strings, so neither the compiler nor this signature
     * checks their order or format.
     */
    void createBrushingActivity(Context context, String memberId, String name, String activityRuleId,
                                String startTime, String endTime,
                                Observer observer);

    void getBrushingActivityEndResult(Context context, String memberId, Observer observer);

    /**
     * The only method that takes a List, here of UpBaseBean, and it carries no memberId; what each
     * bean holds is defined by that library class.
     */
    void upLoadHeadPic(Context context, List<UpBaseBean> upBaseBeans, Observer observer);

    void getMemberFamilyRecordList(Context context, String memberId, String familyId, Observer observer);

    void dentalFeedbackReminder(Context context, String memberId, Observer observer);

    void getMemberFamilyList(Context context, String memberId, Observer observer);

    void oneCountRecordAllDetailsHome(Context context, String memberId, String viewMemberId, Observer observer);

    /**
     * dentalCareChildId comes before dentalCareId, and both are Strings, so a swap compiles.
     * doctorId follows startTime at the end.
     */
    void addDentalCareMethod(Context context, String memberId, String dentalCareChildId, String dentalCareId, String startTime,
                             String doctorId, Observer observer);

    /**
     * power and firmwareVersion are Strings, so the caller formats any numeric power reading
     * before passing it.
     */
    void updateDeviceInfo(Context context, String memberId, String macAddress, String name, String power, String firmwareVersion, Observer observer);

    void findBrushingActivity(Context context, String memberId, String roomNum, Observer observer);

    void applyForFamily(Context context, String memberId, String familyMemberId, Observer observer);

    void searchOralConsultantList(Context context, String memberId, String searchName, Observer observer);

    void removeOralConsultant(Context context, String memberId, String doctorId, Observer observer);

    void getOralConsultantList(Context context, String memberId, int pageNo, int selectType, Observer observer);

    void exchangeOralConsultant(Context context, String memberId, String doctorId, Observer observer);

    void getBrushingMethodList(Context context, String memberId, Observer observer);

    void exitBrushingActivity(Context context, String memberId, String activityId, Observer observer);

    void confirmAddBrush(Context context, String memberId, String recordId, Observer observer);

    void getBrushVideo(Context context, String memberId, String videoId, Observer observer);

    void shareBrushVideo(Context context, String memberId, Observer observer);

    /**
     * sendMemberType is the only int and comes before dentalMethodId and content.
     */
    void addDentalMethodMsg(Context context, String memberId, int sendMemberType, String dentalMethodId, String content, Observer observer);

    void getMemberJoinBrushingActivityList(Context context, String memberId, int pageNo, int activityType, Observer observer);

    void videoList(Context context, String memberId, Observer observer);

    void videoDetails(Context context, String memberId, String videoId, Observer observer);

    void saveMemberPraise(Context context, String memberId, String praiseMemberId, Observer observer);

    void deleteConnectedDevice(Context context, String memberId, String connectionId, Observer observer);

    void getCalculatedRecords(Context context, String memberId, Observer observer);

    /**
     * Both the Android and the iOS token are sent in one call, so the caller supplies a value for
     * each argument position.
     */
    void updateMemberYMDeviceToken(Context context, String memberId, String ymDeviceAndroidToken,String ymDeviceIOSToken, Observer observer);

    void getDentalMethodList(Context context, String memberId, int pageNo, Observer observer);

    void walletHome(Context context, String memberId, int pageNo, Observer observer);

    /**
     * deviceId and bindMemberId are adjacent Strings after memberId, so all three ids rely on
     * position alone.
     */
    void bindDeviceToMember(Context context, String memberId, String deviceId, String bindMemberId, Observer observer);

    void bindMember(Context context, String memberId, String macAddress, String deviceNote, String handHeldHabit, String brushingMethodId, Observer observer);

    void changeNoticeStatus(Context context, String memberId, int noticeStatus, Observer observer);

    void dayBrushTeethRecordTime(Context context, String memberId, String day, String userId, Observer observer);

    void deleteNeighbor(Context context, String memberId, String neighborId, Observer observer);

    void deleteOneCountRecord(Context context, String memberId, String recordId, Observer observer);

    void feedback(Context context, String memberId, String content, Observer observer);

    void getBrushingChallengeResult(Context context, String memberId, int pageNo, Observer observer);

    void getChallengeTaskList(Context context, String memberId, Observer observer);

    void getDentalCareList(Context context, String memberId, Observer observer);

    void getDentalMethodMsgDetailsList(Context context, String memberId, int pageNo, String dentalMethodId, Observer observer);

    void getMemberPointsTask(Context context, String memberId, Observer observer);

    /**
     * The int parameters level and sex sit between the Strings dateTime and recordId, so the order
     * here matters as much as the types.
     */
    void getShareBrushTeethRecord(Context context, String memberId, String dateTime, int level, int sex, String recordId, Observer observer);

    void nationalBrushingRankings(Context context, String memberId, int pageNo, Observer observer);

    /**
     * status comes before pageNo here, the reverse of getChallengeList and the other paged calls
     * with two ints. Both are ints, so a reversed call compiles.
     */
    void receiveAwardList(Context context, String memberId, int status, int pageNo, Observer observer);

    void updateToothBrushUser(Context context, String memberId, String name, String userId, Observer observer);

    void uploadBrushTeethRecord(Context context, String memberId, String data, Observer observer);

    /**
     * viewType is a String, not an int, so a numeric code has to be turned into text first.
     */
    void viewMemberInfoDetail(Context context, String memberId, String viewMemberId, String viewType, Observer observer);

}
