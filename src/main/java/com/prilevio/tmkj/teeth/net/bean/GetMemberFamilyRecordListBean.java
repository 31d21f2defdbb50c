/*
 * Holds one family's name, creation time and member list, with each member reduced to a member id
 * and an int isChildMember flag. These are plain get/set pairs, and the list is null until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 家庭详情和成员。
 */
public class GetMemberFamilyRecordListBean {
    private String familyName;
    /**
     * createTime is text as received.
     */
    private String createTime;
    private List<MemberFamilyRecordVosBean> memberFamilyRecordVos;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<MemberFamilyRecordVosBean> getMemberFamilyRecordVos() {
        return memberFamilyRecordVos;
    }

    public void setMemberFamilyRecordVos(List<MemberFamilyRecordVosBean> memberFamilyRecordVos) {
        this.memberFamilyRecordVos = memberFamilyRecordVos;
    }

    public static class MemberFamilyRecordVosBean {
        /**
         * isChildMember is an int flag rather than a boolean, so code must compare it to a value;
         * it is 0 when not supplied.
         */
        private int isChildMember;
        private String memberId;

        public int getIsChildMember() {
            return isChildMember;
        }

        public void setIsChildMember(int isChildMember) {
            this.isChildMember = isChildMember;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
