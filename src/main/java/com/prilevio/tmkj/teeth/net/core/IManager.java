package com.prilevio.tmkj.teeth.net.core;

import android.content.Context;

import java.util.List;

import okaa.com.baselibrary.httpcore.bean.UpBaseBean;

/**
 * Every call returns void, so a caller gets its result only through the Observer it passes in.
 * Each method takes the Context first and the Observer last, and implementations should keep that
 * order.
 */
public interface IManager {

    void login(Context context, String phoneNum, String code, int userId, String data, Observer observer);

    void home(Context context, String data, Observer observer);

    void getBanner(Context context, Observer observer);

    void getArticlelist(Context context, int userId, String data, Observer observer);

    void getDoctorDetails(Context context, String data, String doctorId, Observer observer);

    /**
     * Here the second parameter is named date, not data as in the other methods. This signature
     * also puts memberId before the int flag.
     */
    void changePrivacy(Context context, String date, String memberId, int loanPrivate, Observer observer);

    /**
     * The order is memberId then data, which is the reverse of getDoctorDetails. Check the
     * position of data in each signature instead of assuming it comes second.
     */
    void getMemberInfo(Context context, String memberId, String data, Observer observer);

    /**
     * All ten middle parameters are Strings, so swapping two of them still compiles. Callers must
     * pass them in exactly the declared order: id, registrationId, avatar, nickName, openId,
     * unionId, accessToken, tenAccessToken, system.
     */
    void thirdPartyLogin(Context context, String data, String id, String registrationId,
                         String avatar, String nickName, String openId, String unionId, String accessToken, String tenAccessToken, String system,  Observer observer);

    /**
     * This has a long run of String parameters with one int (appChannel) between them. Only
     * appChannel is type-checked, so any other values passed out of order go through without a
     * compile error.
     */
    void memberRegisterOrBind(Context context, String data,String region, String phone, String smsCode, String nickName,
                              String avatar, String openId, String unionId, String accessToken, int appChannel, String imei,
                              String inviterName, String inviterAccount, String oldUserPlatformType, String oldUserAccount,
                              Observer observer);

    void getCalculatedRule(Context context, String data, Observer observer);

    void connectedDevicesAndMemberList(Context context, String data, Observer observer);

    void getIsUnreadMessageNote(Context context, String data, Observer observer);

    /**
     * requestCount is a String, not an int, so callers have to format the number themselves.
     */
    void generate(Context context, String requestCount, String data, Observer observer);

    /**
     * start and count are Strings here. pageQueryBlogArticle takes its page as an int, so the two
     * paging styles are not interchangeable.
     */
    void getDump(Context context, String start, String count, String data, Observer observer);

    /**
     * Every profile field is a String, sex included. saveToothBrushUser and createChildMember take
     * sex as an int, so the same value needs a different type depending on which method is called.
     */
    void updateMemberInfo(Context context, String data, String memberId, String nickName,
                          String avatar, String birthDate, String city, String email, String occupation, String
                                  signature, String sex, Observer observer);

    void getAdvisoryPoints(Context context, String dentalCareId, String dentalMethodId, String data, Observer observer);

    void getBlogArticleList(Context context, String member, int type, Observer observer);

    void addAdvisory(Context context, String addAdvisory, String advisoryTag, String memberId,
                     String data, String advisoryContent, Observer observer);

    void getAdvisoryDetails(Context context, String advisoryId, String data, Observer observer);

    void saveToothBrushUser(Context context, String age, String remarkName, int sex, String softStatus,
                            String sn, String memberId, Observer observer);

    void uploadWithBrushTeethRecord(Context context, String dentalMethodId, String data, Observer observer);

    void deviceIsBound(Context context, String deviceSn, String data, Observer observer);

    void moreCountRecordAllDetailsHome(Context context, String data, String startDate, Observer observer);

    void updateFamilyName(Context context, String data, String familyId, String name, Observer observer);

    void getChallengeList(Context context, String memberId, int type, int status, Observer observer);

    void completeBehavior(Context context, String dentalCareId, String data, Observer observer);

    void searchMemberList(Context context, String member, String data, Observer observer);

    void getPushSysNoticesList(Context context, String memberId, String data, Observer observer);

    void adhereToAFewDaysByMonth(Context context, String toothBrushDate, String memberId, String data, Observer observer);

    void getReceivingCoins(Context context, String memberId, String data, Observer observer);

    void getBulletMessage(Context context, String data,Observer observer);

    void updateFamilyRemark(Context context, String data, String familyId, String memberId, Observer observer);

    void brushTeethRecordList(Context context, String data, String month, String year, Observer observer);

    /**
     * This name starts with a capital letter, unlike every other method. Calls and implementations
     * must use that exact spelling.
     */
    void BindToothBrushUser(Context context, String data, String mac, Observer observer);

    void getMemberInfoBase(Context context, String data, Observer observer);

    void claimToothBrushUser(Context context, String data, String mac, Observer observer);

    /**
     * This overload has no isEnd argument. getBrushingActivityDetails below is a separate method
     * that takes an extra int isEnd, so check the trailing s when choosing between them.
     */
    void getBrushingActivityDetail(Context context, String userid, String activityId, Observer observer);

    /**
     * isEnd and getRecords on getNewBrushingActivityDetails are plain ints. The interface does not
     * limit which values they may take.
     */
    void getBrushingActivityDetails(Context context, String userid, String activityId,int isEnd, Observer observer);

    void updateDeviceNote(Context context, String data, String deviceId, String nick, String avatar, String rink, Observer observer);

    void getDentalCareChildList(Context context, String dentalCareId, String data, Observer observer);

    void joinBrushingActivity(Context context, String data, String activityId, Observer observer);

    void favNeighbor(Context context, String data, String memberId, Observer observer);

    void getShownAchievement(Context context, String data, Observer observer);

    void createChildMember(Context context, String data, String headUrl, int sex, String birthday, String city,
                           String nickName, String parentRelationGuid, String pinyinName, Observer observer);

    void getMemberNeighborList(Context context, String data, Observer observer);

    void brushTeethEligibleTimesByMonth(Context context, String toothBrushDate, String memberId, String data,Observer observer);

    void dropOutFamily(Context context, String data, String familyId, Observer observer);

    void applyStatusForFamily(Context context, String data, String familyId, int userId, Observer observer);

    void addEvaluation(Context context, String data, String dentalMethodId, int star, String content, Observer observer);

    void cancelDentalFeedbackReminder(Context context, String data, String id, int status, Observer observer);

    void getFamilyPointsRecords(Context context, String data, String familyId, Observer observer);

    void getMemberStatusDate(Context context, String data, Observer observer);

    void findHome(Context context, String memberId, Observer observer);

    void getNewDeviceOTAVersion(Context context, String data, Observer observer);

    void getNewDeviceOTAVersionList(Context context, String data, Observer observer);

    void getNoviceTaskList(Context context, String data, Observer observer);

    void getMemberNoviceTask(Context context, String memberId, Observer observer);

    void receiveNoviceTaskReward(Context context, String memberId, String messageOrderType, Observer observer);

    void getPushNoticesRecord(Context context, String memberId, String data, Observer observer);

    void getHistoryAdvisoryList(Context context, String memberId, int isResolved, Observer observer);

    void advisorySolved(Context context, String advisoryId, String memberId, Observer observer);

    void oneCountBrushTeethRecord(Context context, String data, String guid, Observer observer);

    void getAllTeethInfo(Context context, String guid, Observer observer);

    void getOneDeviceRecordAndMemberHabit(Context context, String guid, String data, Observer observer);

    void pageQueryBlogArticle(Context context, String data, String keyWords, int pageNo, Observer observer);

    void addBlogBrowse(Context context, String data, String articleId, Observer observer);

    void memberShake(Context context, String data, String id, String name, Observer observer);

    void getDeviceList(Context context, String data, Observer observer);

    void getMemberPointDetails(Context context, String data, Observer observer);

    void getDoctorRemindNoticesRecord(Context context, String data, String remindDate, Observer observer);

    void getOfficialActivitys(Context context, String data, int type, Observer observer);

    void connectedDevicesList(Context context, String data, Observer observer);

    void saveConnectedDevice(Context context, String data, String sn, Observer observer);

    void getNewShareBrushTeethRecord(Context context, String userId, String token, Observer observer);

    void getNewBrushingActivityDetails(Context context, String userId, String activityId, int getRecords, Observer observer);

    void getBrushingActivityRuleList(Context context, String data, Observer observer);

    void remindsTheSynData(Context context, String data, String guid, Observer observer);

    void createBrushingActivity(Context context, String data, String activityName, String activityRule,
                                String originatorSelectActivityGoal, String originatorSelectBrushingGoal,
                                Observer observer);

    void getBrushingActivityEndResult(Context context, String data, Observer observer);

    /**
     * This is the only method that takes a List, holding UpBaseBean items instead of String
     * fields. An empty list is passed on as it is, because the interface sets no minimum size.
     */
    void upLoadHeadPic(Context context, List<UpBaseBean> upBaseBeans, Observer observer);

    void getMemberFamilyRecordList(Context context, String data, String startDate, Observer observer);

    void dentalFeedbackReminder(Context context, String data, Observer observer);

    void getMemberFamilyList(Context context, String data, Observer observer);

    void oneCountRecordAllDetailsHome(Context context, String data, String memberID, Observer observer);

    void addDentalCareMethod(Context context, String data, String buttonName, String description, String name,
                             String dentalCareId, Observer observer);

    void updateDeviceInfo(Context context, String data, String sn, String gmsId, String remark, String gmsStatus, Observer observer);

    void findBrushingActivity(Context context, String data, String activityId, Observer observer);

    void applyForFamily(Context context, String data, String familyId, Observer observer);

    void searchOralConsultantList(Context context, String data, String key, Observer observer);

    void removeOralConsultant(Context context, String data, String id, Observer observer);

    void getOralConsultantList(Context context, String memberId, int type, int searchType, Observer observer);

    void exchangeOralConsultant(Context context, String data, String deviceId, Observer observer);

    void getBrushingMethodList(Context context, String data, Observer observer);

    void exitBrushingActivity(Context context, String data, String activityId, Observer observer);

    void confirmAddBrush(Context context, String data, String guid, Observer observer);

    void getBrushVideo(Context context, String data, String start, Observer observer);

    void shareBrushVideo(Context context, String data, Observer observer);

    void addDentalMethodMsg(Context context, String data, int lastIndex, String methodCode, String memberId, Observer observer);

    void getMemberJoinBrushingActivityList(Context context, String memberId, int type, int activityStatus, Observer observer);

    void videoList(Context context, String data, Observer observer);

    void videoDetails(Context context, String data, String id, Observer observer);

    void saveMemberPraise(Context context, String data, String dentalCareId, Observer observer);

    void deleteConnectedDevice(Context context, String data, String deviceId, Observer observer);

    void getCalculatedRecords(Context context, String data, Observer observer);

    void updateMemberYMDeviceToken(Context context, String memberId, String token,String client, Observer observer);

    void getDentalMethodList(Context context, String data, int limit, Observer observer);

    void walletHome(Context context, String data, int type, Observer observer);

    void bindDeviceToMember(Context context, String data, String deviceId, String memberId, Observer observer);

    void bindMember(Context context, String data, String phone, String smsCode, String nickName, String avatar, Observer observer);

    void changeNoticeStatus(Context context, String data, int status, Observer observer);

    void dayBrushTeethRecordTime(Context context, String data, String memberId, String date, Observer observer);

    void deleteNeighbor(Context context, String data, String memberId, Observer observer);

    void deleteOneCountRecord(Context context, String data, String guid, Observer observer);

    void feedback(Context context, String data, String content, Observer observer);

    void getBrushingChallengeResult(Context context, String data, int type, Observer observer);

    void getChallengeTaskList(Context context, String data, Observer observer);

    void getDentalCareList(Context context, String data, Observer observer);

    void getDentalMethodMsgDetailsList(Context context, String data, int lastIndex, String methodCode, Observer observer);

    void getMemberPointsTask(Context context, String data, Observer observer);

    /**
     * The int parameters type and count sit between the Strings memberId and date, so the order
     * here matters as much as the types.
     */
    void getShareBrushTeethRecord(Context context, String data, String memberId, int type, int count, String date, Observer observer);

    void nationalBrushingRankings(Context context, String data, int type, Observer observer);

    void receiveAwardList(Context context, String data, int type, int status, Observer observer);

    void updateToothBrushUser(Context context, String data, String mac, String remarkName, Observer observer);

    void uploadBrushTeethRecord(Context context, String data, String record, Observer observer);

    void viewMemberInfoDetail(Context context, String data, String memberId, String viewMemberId, Observer observer);

}
