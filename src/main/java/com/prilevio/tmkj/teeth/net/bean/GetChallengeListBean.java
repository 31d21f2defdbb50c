/*
 * Groups brushing challenges into an in-progress list and an ended list that share one element
 * type. Each element, a BrushingChallengeIngVoListBean, maps several JSON keys to differently
 * named fields through fastjson's @JSONField. It also works out two values on read:
 * getIsOfficialChallenge from type and getIsJoin from status. Because both are computed each time
 * they are read, the order in which fields were filled does not change their result.
 */
package com.prilevio.tmkj.teeth.net.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class GetChallengeListBean {
    /**
     * Both lists start empty, so the getters return non-null lists until a setter stores another
     * reference.
     */
    private List<BrushingChallengeIngVoListBean> brushingChallengeIngVoList = new ArrayList<>();
    /**
     * Ended challenges reuse the in-progress element class, so any field added to that class
     * appears in both lists.
     */
    private List<BrushingChallengeIngVoListBean> brushingChallengeEndVoList = new ArrayList<>();

    public List<BrushingChallengeIngVoListBean> getBrushingChallengeIngVoList() {
        return brushingChallengeIngVoList;
    }

    public void setBrushingChallengeIngVoList(List<BrushingChallengeIngVoListBean> brushingChallengeIngVoList) {
        this.brushingChallengeIngVoList = brushingChallengeIngVoList;
    }

    public List<BrushingChallengeIngVoListBean> getBrushingChallengeEndVoList() {
        return brushingChallengeEndVoList;
    }

    public void setBrushingChallengeEndVoList(List<BrushingChallengeIngVoListBean> brushingChallengeEndVoList) {
        this.brushingChallengeEndVoList = brushingChallengeEndVoList;
    }

    /**
     * Static nested element class, usable without an outer GetChallengeListBean.
     */
    public static class BrushingChallengeIngVoListBean {
        private String challengeId;
        /**
         * fastjson reads and writes this field under the JSON key "typeTile", not "name".
         */
        @JSONField(name = "typeTile")
        private String name;
        private String memberHeadPic;
        private String challengePic;
        private String challengeTime;
        /**
         * The field name is spelled accounTime; its getter and setter use the same spelling, so
         * renaming one means renaming all three.
         */
        private String accounTime;
        private int isJoin;
        private int status;
        /**
         * Bound to the JSON key "days" and exposed as the total progress count;
         * completeProgressCount below is bound to "done".
         */
        @JSONField(name = "days")
        private int allProgressCount;
        private int type;
        private int competingState;
        private String startTime;
        private String endTime;
        private int participantsCount;
        private int isOfficialChallenge;
        /**
         * Bound to the JSON key "done". Nothing keeps it at or below allProgressCount.
         */
        @JSONField(name = "done")
        private int completeProgressCount;
        private String backgroundImage;
        private String templateName;
        private String challengeMemberId;

        public String getChallengeMemberId() {
            return challengeMemberId;
        }

        public void setChallengeMemberId(String challengeMemberId) {
            this.challengeMemberId = challengeMemberId;
        }

        public String getAccounTime() {
            return accounTime;
        }

        public void setAccounTime(String accounTime) {
            this.accounTime = accounTime;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public int getCompetingState() {
            return competingState;
        }

        public void setCompetingState(int competingState) {
            this.competingState = competingState;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getChallengePic() {
            return challengePic;
        }

        public void setChallengePic(String challengePic) {
        }

        public String getChallengeId() {
            return challengeId;
        }

        public void setChallengeId(String challengeId) {
            this.challengeId = challengeId;
        }

        public String getChallengeTime() {
            return challengeTime;
        }

        public void setChallengeTime(String challengeTime) {
            this.challengeTime = challengeTime;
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

        /**
         * Derives the flag from type on every call and writes the result back into the field. For
         * example, type 1 gives 0, while type 0 or 2 gives 1. Any value stored by
         * setIsOfficialChallenge is overwritten here.
         */
        public int getIsOfficialChallenge() {
            if (type == 1) {
                isOfficialChallenge = 0;
            }else {
                isOfficialChallenge = 1;
            }
            return isOfficialChallenge;
        }

        /**
         * The stored value lasts only until the next getIsOfficialChallenge call, which replaces
         * it with the value derived from type.
         */
        public void setIsOfficialChallenge(int isOfficialChallenge) {
            this.isOfficialChallenge = isOfficialChallenge;
        }

        public int getParticipantsCount() {
            return participantsCount;
        }

        public void setParticipantsCount(int participantsCount) {
            this.participantsCount = participantsCount;
        }

        /**
         * Derives the joined flag from status on every call: status 0 gives 0, and any other
         * status, such as 2, gives 1. The result is written back into the field, so whatever
         * setIsJoin stored is replaced.
         */
        public int getIsJoin() {

            if (getStatus() == 0){
                isJoin = 0;
            }else {
                isJoin = 1;
            }
            return isJoin;
        }

        /**
         * Like setIsOfficialChallenge, the stored value is overwritten by the next getIsJoin call.
         */
        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        /**
         * Declared after the methods, which Java allows. fastjson binds it to the JSON key
         * "difficultyTile".
         */
        @JSONField(name = "difficultyTile")
        private String officialChallengeLevel;
    }
}
