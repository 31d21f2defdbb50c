/*
 * Holds one DEVICES_AND_MEMBER row: a string key, the ids, type, picture and name stored with it,
 * plus a selection flag kept only in memory.
 */
package com.prilevio.tmkj.teeth.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 设备可绑定的成员；主键为当前用户 id 加成员 id。memberType：-1 自己，0 孩子。
 */
@Entity(nameInDb = "DEVICES_AND_MEMBER")
public class DevicesAndMember {

    @Id
    private String memberIdAndFamilyMember;
    private String memberIdMe;
    private String memberId;
    private Integer memberType;
    private String headPic;
    private String memberName;
    @Transient
    private boolean select;

    public DevicesAndMember(String memberIdAndFamilyMember, String memberIdMe, String memberId, Integer memberType, String headPic, String memberName) {
        this.memberIdAndFamilyMember = memberIdAndFamilyMember;
        this.memberIdMe = memberIdMe;
        this.memberId = memberId;
        this.memberType = memberType;
        this.headPic = headPic;
        this.memberName = memberName;
    }

    /**
     * Leaves every field null and select false, ready to be filled through the setters, as the
     * setter-based readEntity does.
     */
    public DevicesAndMember() {
    }

    public String getMemberIdAndFamilyMember() {
        return this.memberIdAndFamilyMember;
    }

    public void setMemberIdAndFamilyMember(String memberIdAndFamilyMember) {
        this.memberIdAndFamilyMember = memberIdAndFamilyMember;
    }

    public String getMemberIdMe() {
        return this.memberIdMe;
    }

    public void setMemberIdMe(String memberIdMe) {
        this.memberIdMe = memberIdMe;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Integer getMemberType() {
        return this.memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
