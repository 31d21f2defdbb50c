/*
 * Carries a login result: a nested DataBean with an access token, the member's identifiers and
 * profile, method and habit codes, int status flags, a points total and three visibility booleans.
 * Every field is a plain value with a getter and setter, and there is no validation or derived
 * state. Defaults matter, because a field that is never set reads as null, 0 or false. For two
 * flags, that default has a meaning under their own field comments.
 */
package com.prilevio.tmkj.teeth.net.response;

/**
 * Answer to login, loginByMemberId and thirdPartyLogin.
 */
public class LoginResponse extends BaseResponse {

    /**
     * Null until setData runs, so the token or ids cannot be read without checking it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 登录令牌
         */
        private String accessToken;
        /**
         * All identifiers are Strings, memberId and familyId included. They stay null when never
         * set.
         */
        private String memberId;
        private String userId;
        private String identityId;
        private String familyId;
        private String name;
        private String headPic;
        /**
         * 生日
         */
        private String age;
        private String brushingMethodId;
        /**
         * These two codes are ints with no values defined here. When never set they read 0, which
         * code using them cannot tell apart from a real 0 code.
         */
        private int brushingMethodCode;
        private int handHeldHabit;
        /**
         * These status flags are ints rather than booleans, so their meaning comes only from the
         * values they carry. Each reads 0 when never set.
         */
        private int isUnreadMessage;
        private int isPolicy;
        private int noticeStatus;
        /**
         * An int total, so it defaults to 0 and cannot tell a missing value from a real zero
         * balance.
         */
        private int totalPoints;
        /**
         * 0：资料未完善
         */
        private int isPerfectInformation;
        /**
         * 1：首次登录
         */
        private int isFirstLogin;
        /**
         * Unlike the int flags above, these three are true booleans and default to false.
         */
        private boolean visibleFamily;
        private boolean visibleNeighbor;
        private boolean friendsVerification;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public String getFamilyId() {
            return familyId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBrushingMethodId() {
            return brushingMethodId;
        }

        public void setBrushingMethodId(String brushingMethodId) {
            this.brushingMethodId = brushingMethodId;
        }

        public int getBrushingMethodCode() {
            return brushingMethodCode;
        }

        public void setBrushingMethodCode(int brushingMethodCode) {
            this.brushingMethodCode = brushingMethodCode;
        }

        public int getHandHeldHabit() {
            return handHeldHabit;
        }

        public void setHandHeldHabit(int handHeldHabit) {
            this.handHeldHabit = handHeldHabit;
        }

        public int getIsUnreadMessage() {
            return isUnreadMessage;
        }

        public void setIsUnreadMessage(int isUnreadMessage) {
            this.isUnreadMessage = isUnreadMessage;
        }

        public int getIsPolicy() {
            return isPolicy;
        }

        public void setIsPolicy(int isPolicy) {
            this.isPolicy = isPolicy;
        }

        public int getNoticeStatus() {
            return noticeStatus;
        }

        public void setNoticeStatus(int noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        public int getTotalPoints() {
            return totalPoints;
        }

        public void setTotalPoints(int totalPoints) {
            this.totalPoints = totalPoints;
        }

        /**
         * A bean never given this value returns 0, which its field comment marks as incomplete
         * information, so the default sends a member down the incomplete-profile path.
         */
        public int getIsPerfectInformation() {
            return isPerfectInformation;
        }

        public void setIsPerfectInformation(int isPerfectInformation) {
            this.isPerfectInformation = isPerfectInformation;
        }

        /**
         * Returns 0 when never set, which is not the first-login value 1 from the field comment,
         * so an unfilled bean does not read as a first login.
         */
        public int getIsFirstLogin() {
            return isFirstLogin;
        }

        public void setIsFirstLogin(int isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }

        /**
         * These boolean accessors are named with get rather than is, as in getVisibleFamily.
         */
        public boolean getVisibleFamily() {
            return visibleFamily;
        }

        public void setVisibleFamily(boolean visibleFamily) {
            this.visibleFamily = visibleFamily;
        }

        public boolean getVisibleNeighbor() {
            return visibleNeighbor;
        }

        public void setVisibleNeighbor(boolean visibleNeighbor) {
            this.visibleNeighbor = visibleNeighbor;
        }

        public boolean getFriendsVerification() {
            return friendsVerification;
        }

        public void setFriendsVerification(boolean friendsVerification) {
            this.friendsVerification = friendsVerification;
        }
    }
}
