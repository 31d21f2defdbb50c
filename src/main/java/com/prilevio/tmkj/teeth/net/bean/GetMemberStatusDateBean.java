/*
 * Groups three lists that describe a member's current state: brushing challenges, family members
 * and brushing activities, each element a bean whose fields match the keys in the sample block.
 * The challenge list takes GetChallengeListBean.BrushingChallengeIngVoListBean as its element
 * type. This file also declares its own nested BrushingChallengeVoListBean,
 * FamilyMemberVoListBean, BrushingActivityVoBean and BrushingChallengeVoBean. Every list field
 * starts as an empty ArrayList, so a new instance can be iterated without null checks until a
 * setter assigns something else. Apart from that initialisation, all members are plain getters and
 * setters.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.ArrayList;
import java.util.List;

public class GetMemberStatusDateBean {


    /**
     * brushingActivityVoList : [{"name":"无","activityId":"","activityTime":"","doctorHeadPic":"","roomNumber":"","isStatus":0,"isStart":0,"isJoin":0,"myRank":0,"isSyn":2,"isShowChampionHead":0}]
     * brushingChallengeVoList : [{"challengeId":"","name":"","challengeTime":"","status":0,"allProgressCount":0,"completeProgressCount":0,"isOfficialChallenge":0,"officialChallengeLevel":""}]
     * familyMemberVoList : [{"familyMemberId":"","name":"","headPic":"","score":0}]
     */

    private List<GetChallengeListBean.BrushingChallengeIngVoListBean> brushingChallengeVoList = new ArrayList<>();
    /**
     * The empty-list initialisers hold only until a setter runs. Every setter stores its argument
     * as given, null included, so after null is set the matching getter returns null.
     */
    private List<FamilyMemberVoListBean> familyMemberVoList = new ArrayList<>();
    private List<BrushingActivityVoBean> brushingActivityVoList = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this bean.
     */
    public List<GetChallengeListBean.BrushingChallengeIngVoListBean> getBrushingChallengeVoList() {
        return brushingChallengeVoList;
    }

    /**
     * The element type is the challenge bean from GetChallengeListBean, not the nested
     * BrushingChallengeVoListBean below, so code building this list must supply that type.
     */
    public void setBrushingChallengeVoList(List<GetChallengeListBean.BrushingChallengeIngVoListBean> brushingChallengeVoList) {
        this.brushingChallengeVoList = brushingChallengeVoList;
    }

    public List<FamilyMemberVoListBean> getFamilyMemberVoList() {
        return familyMemberVoList;
    }

    public void setFamilyMemberVoList(List<FamilyMemberVoListBean> familyMemberVoList) {
        this.familyMemberVoList = familyMemberVoList;
    }

    /**
     * Like the challenge getter, this hands out the stored list itself, so mutations through the
     * result are visible to every holder of this bean.
     */
    public List<BrushingActivityVoBean> getBrushingActivityVoList() {
        return brushingActivityVoList;
    }

    public void setBrushingActivityVoList(List<BrushingActivityVoBean> brushingActivityVoList) {
        this.brushingActivityVoList = brushingActivityVoList;
    }

    /**
     * A static nested class with the same keys as the challenge entries in the sample block; it
     * can be constructed without an outer instance.
     */
    public static class BrushingChallengeVoListBean {
        /**
         * challengeId :
         * name :
         * challengeTime :
         * status : 0
         * allProgressCount : 0
         * completeProgressCount : 0
         * isOfficialChallenge : 0
         * officialChallengeLevel :
         */

        private String challengeId;
        private String name;
        private String challengeTime;
        private int status;
        /**
         * allProgressCount and completeProgressCount both default to 0, as in the sample block, so
         * any ratio built from them needs a guard against a zero total: 0 over 0 has no defined
         * value.
         */
        private int allProgressCount;//全部进度
        private int completeProgressCount;//完成进度
        /**
         * An omitted value leaves 0, which matches neither code in this field's comment.
         */
        private int isOfficialChallenge;//是否是官方活动 1 官方 2非官方
        private String officialChallengeLevel;//官方活动级别

        public String getChallengeId() {
            return challengeId;
        }

        public void setChallengeId(String challengeId) {
            this.challengeId = challengeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChallengeTime() {
            return challengeTime;
        }

        public void setChallengeTime(String challengeTime) {
            this.challengeTime = challengeTime;
        }

        /**
         * status is a bare int with no code table in this class; the sample value is 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAllProgressCount() {
            return allProgressCount;
        }

        public void setAllProgressCount(int allProgressCount) {
            this.allProgressCount = allProgressCount;
        }

        public int getCompleteProgressCount() {
            return completeProgressCount;
        }

        public void setCompleteProgressCount(int completeProgressCount) {
            this.completeProgressCount = completeProgressCount;
        }

        public int getIsOfficialChallenge() {
            return isOfficialChallenge;
        }

        public void setIsOfficialChallenge(int isOfficialChallenge) {
            this.isOfficialChallenge = isOfficialChallenge;
        }

        public String getOfficialChallengeLevel() {
            return officialChallengeLevel;
        }

        public void setOfficialChallengeLevel(String officialChallengeLevel) {
            this.officialChallengeLevel = officialChallengeLevel;
        }
    }

    /**
     * A compact entry for one family member: an id, a name, a head picture path and an int score
     * that defaults to 0 when absent.
     */
    public static class FamilyMemberVoListBean {
        /**
         * familyMemberId :
         * name :
         * headPic :
         * score : 0
         */

        private String familyMemberId;
        private String name;
        private String headPic;
        private int score;

        public String getFamilyMemberId() {
            return familyMemberId;
        }

        public void setFamilyMemberId(String familyMemberId) {
            this.familyMemberId = familyMemberId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Describes one brushing activity shown in a member's status. Besides the keys in the sample
     * block, it carries activityType and participantsCount, which stay 0 when the response omits
     * them.
     */
    public static class BrushingActivityVoBean {
        /**
         * name : 无
         * activityId :
         * activityTime :
         * doctorHeadPic :
         * roomNumber :
         * isStatus : 0
         * isStart : 0
         * isJoin : 0
         * myRank : 0
         * isSyn : 2
         * isShowChampionHead : 0
         */

        private String activityId;
        private String name;
        private String activityTime;//活动时间
        private String roomNumber;
        /**
         * The sample value 0, which is also the int default, falls outside the five listed button
         * states, so 0 stands for none of them.
         */
        private int isStatus;//按钮状态  1 我的排名 2 参与 3 文本框 4 开始 5更多
        private int isStart;//1:已开始 2未开始
        private int isJoin;//1:已加入 2未加入

        private int myRank;//我的排名
        /**
         * isSyn is stored as received, with no meaning attached in this class; callers decide how
         * to read it.
         */
        private int isSyn;
        private int activityType;//活动类型 1系统通知 2房间
        private int participantsCount;//参与者数量 length
        private String doctorHeadPic;//医生头像
        /**
         * Like isStart and isJoin, this flag uses 1 and 2, so an absent value of 0 reads as
         * neither.
         */
        private int isShowChampionHead;//是否显示冠军头像 1:显示冠军头像 2不显示冠军头像

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getDoctorHeadPic() {
            return doctorHeadPic;
        }

        public void setDoctorHeadPic(String doctorHeadPic) {
            this.doctorHeadPic = doctorHeadPic;
        }

        public int getParticipantsCount() {
            return participantsCount;
        }

        public void setParticipantsCount(int participantsCount) {
            this.participantsCount = participantsCount;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public int getIsStatus() {
            return isStatus;
        }

        public void setIsStatus(int isStatus) {
            this.isStatus = isStatus;
        }

        public int getIsStart() {
            return isStart;
        }

        public void setIsStart(int isStart) {
            this.isStart = isStart;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public int getMyRank() {
            return myRank;
        }

        public void setMyRank(int myRank) {
            this.myRank = myRank;
        }

        public int getIsSyn() {
            return isSyn;
        }

        public void setIsSyn(int isSyn) {
            this.isSyn = isSyn;
        }

        public int getIsShowChampionHead() {
            return isShowChampionHead;
        }

        public void setIsShowChampionHead(int isShowChampionHead) {
            this.isShowChampionHead = isShowChampionHead;
        }
    }

    /**
     * A fuller challenge description with timing, picture, participant and progress fields.
     * startTime, endTime and challengeTime are kept as the strings received, so nothing here
     * parses or validates them.
     */
    public static class BrushingChallengeVoBean {
        /**
         * memberHeadPic :
         * officialChallengeLevel : ##
         * isJoin : 2
         * isOfficialChallenge : 1
         * participantsCount : 0
         * challengeTime : 21
         * challengePic :
         * challengeId : 001077zp14it
         * name : 圣诞和春节前
         * startTime : 12月09日0点
         * endTime : 12月10日0点
         * status : 3
         * allProgressCount : 10
         * completeProgressCount : 0
         */

        private String memberHeadPic;//头像
        /**
         * The level is a string of characters, not a number, so compare or display it as text.
         */
        private String officialChallengeLevel;//未设置级别的：“*” 初级：“★” 中级：“★★”，高级：“★★★”，宗师：“★★★★"
        /**
         * The codes for isJoin are listed in the comment lines under this field; the 0 left by an
         * absent value is not among them.
         */
        private int isJoin;//变量值：
        //1：表示已参加
        //2：表示未参加
        private int isOfficialChallenge;//变量值：
        //1：表示是官方挑战
        //2：表示不是官方挑战
        private int participantsCount;//参与的人数，长度由app确定
        private String challengeTime;//挑战任务时长
        private String challengePic;//挑战任务图片URI
        private String challengeId;//挑战任务id
        private String name;//挑战名称
        private String startTime;//开始时间
        private String endTime;//结束时间
        /**
         * Only codes 2 and 3 are documented. Any other value, including the default 0, has no
         * meaning assigned in this class.
         */
        private int status;//挑战任务状态2：表示已发布：可查看挑战内容3：表示已参加：进度条为白色，文本为：“返回”
        private int allProgressCount;//进度
        /**
         * This pairs with allProgressCount: the sample's 0 completed out of 10 gives the fraction
         * 0/10 = 0.0.
         */
        private int completeProgressCount;//返回值说明：进度

        public String getMemberHeadPic() {
            return memberHeadPic;
        }

        public void setMemberHeadPic(String memberHeadPic) {
            this.memberHeadPic = memberHeadPic;
        }

        public String getOfficialChallengeLevel() {
            return officialChallengeLevel;
        }

        public void setOfficialChallengeLevel(String officialChallengeLevel) {
            this.officialChallengeLevel = officialChallengeLevel;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public int getIsOfficialChallenge() {
            return isOfficialChallenge;
        }

        public void setIsOfficialChallenge(int isOfficialChallenge) {
            this.isOfficialChallenge = isOfficialChallenge;
        }

        public int getParticipantsCount() {
            return participantsCount;
        }

        public void setParticipantsCount(int participantsCount) {
            this.participantsCount = participantsCount;
        }

        public String getChallengeTime() {
            return challengeTime;
        }

        public void setChallengeTime(String challengeTime) {
            this.challengeTime = challengeTime;
        }

        public String getChallengePic() {
            return challengePic;
        }

        public void setChallengePic(String challengePic) {
            this.challengePic = challengePic;
        }

        public String getChallengeId() {
            return challengeId;
        }

        public void setChallengeId(String challengeId) {
            this.challengeId = challengeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAllProgressCount() {
            return allProgressCount;
        }

        public void setAllProgressCount(int allProgressCount) {
            this.allProgressCount = allProgressCount;
        }

        public int getCompleteProgressCount() {
            return completeProgressCount;
        }

        public void setCompleteProgressCount(int completeProgressCount) {
            this.completeProgressCount = completeProgressCount;
        }
    }
}
