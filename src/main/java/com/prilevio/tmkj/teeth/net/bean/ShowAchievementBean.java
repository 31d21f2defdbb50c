/*
 * Holds one member's achievement data as read from a response: a name, two counts and four lists
 * of entries. The full list uses AllMmiBean, which adds rule text, keywords, criteria and a sort
 * value, while the three other lists share the slimmer RestMmiVoBean. Only RestMmiVoBean can go
 * through a Parcel, so single items from those three lists can be put in Intents or Bundles; the
 * outer bean and AllMmiBean items cannot.
 */
package com.prilevio.tmkj.teeth.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShowAchievementBean {

    /**
     * Total count as supplied; nothing here ties it to allMmi.size(), so the two can differ.
     */
    private int allSize;
    private String name;
    /**
     * Owned count as supplied; it is not recomputed from the status flags of allMmi items.
     */
    private int ownerSize;
    /**
     * Every list field stays null until set, so callers must check before iterating; an absent
     * list in the source data is not turned into an empty one.
     */
    private List<RestMmiVoBean> restMmiVo;
    private List<AllMmiBean> allMmi;
    private List<RestMmiVoBean> familyMmiVo;//成长历程
    /**
     * Uses the same item type as restMmiVo and familyMmiVo, so items from all three lists share
     * one Parcel path.
     */
    private List<RestMmiVoBean> brushMmiVo;

    public int getAllSize() {
        return allSize;
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOwnerSize() {
        return ownerSize;
    }

    public void setOwnerSize(int ownerSize) {
        this.ownerSize = ownerSize;
    }

    public List<RestMmiVoBean> getRestMmiVo() {
        return restMmiVo;
    }

    public void setRestMmiVo(List<RestMmiVoBean> restMmiVo) {
        this.restMmiVo = restMmiVo;
    }

    public List<AllMmiBean> getAllMmi() {
        return allMmi;
    }

    public void setAllMmi(List<AllMmiBean> allMmi) {
        this.allMmi = allMmi;
    }

    public List<RestMmiVoBean> getFamilyMmiVo() {
        return familyMmiVo;
    }

    public void setFamilyMmiVo(List<RestMmiVoBean> familyMmiVo) {
        this.familyMmiVo = familyMmiVo;
    }

    public List<RestMmiVoBean> getBrushMmiVo() {
        return brushMmiVo;
    }

    public void setBrushMmiVo(List<RestMmiVoBean> brushMmiVo) {
        this.brushMmiVo = brushMmiVo;
    }

    /**
     * Entry with acquisition rule text and a sort value; unlike RestMmiVoBean it is not Parcelable
     * and has no memberId.
     */
    public static class AllMmiBean {

        private String medelId;
        private String name;
        private String getRule;
        private String getRuleIntro;
        private String behaviorMark;
        private String keyWords;
        private String criteria;
        private String createTime;
        private String intro;
        /**
         * img and greyImg are two image references held side by side, and nothing in this class
         * chooses between them.
         */
        private String img;
        private String greyImg;
        /**
         * Plain int, so a missing value reads as 0; any ordering by it is left to the caller.
         */
        private int sort;
        private int status;//1为已经拥有,0为未拥有

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMedelId() {
            return medelId;
        }

        public void setMedelId(String medelId) {
            this.medelId = medelId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGetRule() {
            return getRule;
        }

        public void setGetRule(String getRule) {
            this.getRule = getRule;
        }

        public String getGetRuleIntro() {
            return getRuleIntro;
        }

        public void setGetRuleIntro(String getRuleIntro) {
            this.getRuleIntro = getRuleIntro;
        }

        public String getBehaviorMark() {
            return behaviorMark;
        }

        public void setBehaviorMark(String behaviorMark) {
            this.behaviorMark = behaviorMark;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getCriteria() {
            return criteria;
        }

        public void setCriteria(String criteria) {
            this.criteria = criteria;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGreyImg() {
            return greyImg;
        }

        public void setGreyImg(String greyImg) {
            this.greyImg = greyImg;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Parcelable item for the three slimmer lists; it adds memberId and leaves out the rule and
     * sort fields of AllMmiBean.
     */
    public static class RestMmiVoBean extends PopBaseBean implements Parcelable {

        private String medelId;
        private String name;
        private String createTime;
        private String intro;
        private String img;
        private String greyImg;
        /**
         * Stored as an int and sent with writeInt, so a missing value arrives as 0 rather than
         * null.
         */
        private int status;
        private String memberId;

        public String getMedelId() {
            return medelId;
        }

        public void setMedelId(String medelId) {
            this.medelId = medelId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGreyImg() {
            return greyImg;
        }

        public void setGreyImg(String greyImg) {
            this.greyImg = greyImg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.medelId);
            dest.writeString(this.name);
            dest.writeString(this.createTime);
            dest.writeString(this.intro);
            dest.writeString(this.img);
            dest.writeString(this.greyImg);
            dest.writeInt(this.status);
            dest.writeString(this.memberId);
        }

        /**
         * Declared explicitly because adding the Parcel constructor removes Java's default one,
         * and code that builds an empty bean and then calls setters needs it.
         */
        public RestMmiVoBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: six strings, the int status, then
         * memberId.
         */
        protected RestMmiVoBean(Parcel in) {
            this.medelId = in.readString();
            this.name = in.readString();
            this.createTime = in.readString();
            this.intro = in.readString();
            this.img = in.readString();
            this.greyImg = in.readString();
            this.status = in.readInt();
            this.memberId = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild items; createFromParcel
         * hands off to the protected constructor and newArray makes typed arrays of the requested
         * size.
         */
        public static final Parcelable.Creator<RestMmiVoBean> CREATOR = new Parcelable.Creator<RestMmiVoBean>() {
            @Override
            public RestMmiVoBean createFromParcel(Parcel source) {
                return new RestMmiVoBean(source);
            }

            @Override
            public RestMmiVoBean[] newArray(int size) {
                return new RestMmiVoBean[size];
            }
        };
    }
}
