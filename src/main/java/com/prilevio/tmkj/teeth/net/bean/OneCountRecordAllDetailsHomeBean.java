/*
 * Models one brushing session result as a tree: session fields, one reminder video object, and a
 * list of surface entries, each of which holds its own list of detail items. Only the innermost
 * detail class implements Parcelable, which is where the imported Parcel types are used. So a
 * single detail item can be written into a Parcel while the session and surface objects cannot.
 * Every class is a plain holder that stores values as given, derives nothing, and leaves its lists
 * null until a setter assigns them.
 */
package com.prilevio.tmkj.teeth.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 单次刷牙合计记录详情
 */

public class OneCountRecordAllDetailsHomeBean {


    /**
     * recordId : 记录详情
     * brushTeethTime : 刷牙时间
     * videoUrl : 指导视频
     * videoPic : 指导视频图片
     * overallScore : 综合评分
     * level : 分数等级（1超过32%人群 2超过55%人群 3超过78%人群4 超过94%人群）
     * ageType : 年龄类别（1：同龄人群 2：同性别人群）
     * gingivalSulcusClean : 牙龈沟清洁度
     * correctPosture : 持拿姿势是否正确（0：否 1：是）
     * brushingMethodType : 刷牙方法类型
     * postureLevel : 正确姿势类型（1：立式 2：卧式)
     * durationLevel : 刷牙时长等级(1：不足1.5分钟 2：等于或大于1.5分）
     * soonerOrLater : 早晚(1：早 2：午 3：晚）
     * reminderVideoVo
     * videoName : 视频名称
     * videoUrl : 视频地址
     * videoPic : 视频图片
     * toothSurfaceVos
     * name : 牙面名称
     * fraction : 该牙面得分
     * level : 得分等级（1、2、不到位，3、基本到位，4、到位）
     * isDisplayed : 是否展示
     * toothSurfaceDetailsVos
     * code : 编码
     * name : 名称
     * pic : 图片
     * score : 分数
     */

    private String recordId;
    private String brushTeethTime;
    /**
     * No bounds check is made, and an unset score reads 0, which cannot be told apart from a real
     * zero.
     */
    private int overallScore;
    /**
     * This level and the level in ToothSurfaceVosBean are separate fields, although the legend
     * above lists both; setting one never touches the other.
     */
    private int level;
    private int ageType;
    private int gingivalSulcusClean;
    private int correctPosture;
    private int brushingMethodType;
    private int postureLevel;
    private int durationLevel;
    private int soonerOrLater;
    /**
     * videoUrl and videoPic here sit beside reminderVideoVo, which has fields of the same names.
     * The two sets are stored independently, and no getter falls back from one to the other.
     */
    private String videoUrl;
    private String videoPic;
    /**
     * Null until set, so code reading getReminderVideoVo() needs a null check when the value may
     * never have been assigned.
     */
    private ReminderVideoVoBean reminderVideoVo;
    /**
     * isAddBrush and isBindDevice are ints, not booleans, and nothing in this class gives meaning
     * to particular values.
     */
    private int isAddBrush;
    /**
     * Not pre-initialised, unlike the lists in PageQueryBlogArticleBean, so getToothSurfaceVos()
     * returns null rather than an empty list when nothing was set.
     */
    private List<ToothSurfaceVosBean> toothSurfaceVos;
    private int isBindDevice;
    /**
     * duration is a String while the other numeric session fields are ints; it is stored as given
     * with no parsing.
     */
    private String duration;
    private String brushTeethAllDuration;


    public int getIsBindDevice() {
        return isBindDevice;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIsBindDevice(int isBindDevice) {
        this.isBindDevice = isBindDevice;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getBrushTeethTime() {
        return brushTeethTime;
    }

    public void setBrushTeethTime(String brushTeethTime) {
        this.brushTeethTime = brushTeethTime;
    }

    public int getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(int overallScore) {
        this.overallScore = overallScore;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAgeType() {
        return ageType;
    }

    public void setAgeType(int ageType) {
        this.ageType = ageType;
    }

    public int getGingivalSulcusClean() {
        return gingivalSulcusClean;
    }

    public void setGingivalSulcusClean(int gingivalSulcusClean) {
        this.gingivalSulcusClean = gingivalSulcusClean;
    }

    public int getCorrectPosture() {
        return correctPosture;
    }

    public void setCorrectPosture(int correctPosture) {
        this.correctPosture = correctPosture;
    }

    public int getBrushingMethodType() {
        return brushingMethodType;
    }

    public void setBrushingMethodType(int brushingMethodType) {
        this.brushingMethodType = brushingMethodType;
    }

    public int getPostureLevel() {
        return postureLevel;
    }

    public void setPostureLevel(int postureLevel) {
        this.postureLevel = postureLevel;
    }

    public int getDurationLevel() {
        return durationLevel;
    }

    public void setDurationLevel(int durationLevel) {
        this.durationLevel = durationLevel;
    }

    public int getSoonerOrLater() {
        return soonerOrLater;
    }

    public void setSoonerOrLater(int soonerOrLater) {
        this.soonerOrLater = soonerOrLater;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public ReminderVideoVoBean getReminderVideoVo() {
        return reminderVideoVo;
    }

    public void setReminderVideoVo(ReminderVideoVoBean reminderVideoVo) {
        this.reminderVideoVo = reminderVideoVo;
    }

    public int getIsAddBrush() {
        return isAddBrush;
    }

    public void setIsAddBrush(int isAddBrush) {
        this.isAddBrush = isAddBrush;
    }

    public List<ToothSurfaceVosBean> getToothSurfaceVos() {
        return toothSurfaceVos;
    }

    public void setToothSurfaceVos(List<ToothSurfaceVosBean> toothSurfaceVos) {
        this.toothSurfaceVos = toothSurfaceVos;
    }

    /**
     * Static nested, so it can be created without an outer instance. It holds one surface's score
     * plus a list of detail items that stays null until set, and it is not Parcelable itself.
     */
    public static class ToothSurfaceVosBean {
        /**
         * name : 牙面名称
         * fraction : 该牙面得分
         * level : 得分等级（1、2、不到位，3、基本到位，4、到位）
         * isDisplayed : 是否展示
         * toothSurfaceDetailsVos
         * code : 编码
         * name : 名称
         * pic : 图片
         * score : 分数
         */

        private String name;
        private int fraction;
        private int level;
        private int isDisplayed;
        private List<ToothSurfaceDetailsVosBean> toothSurfaceDetailsVos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIsDisplayed() {
            return isDisplayed;
        }

        public void setIsDisplayed(int isDisplayed) {
            this.isDisplayed = isDisplayed;
        }

        public List<ToothSurfaceDetailsVosBean> getToothSurfaceDetailsVos() {
            return toothSurfaceDetailsVos;
        }

        public void setToothSurfaceDetailsVos(List<ToothSurfaceDetailsVosBean> toothSurfaceDetailsVos) {
            this.toothSurfaceDetailsVos = toothSurfaceDetailsVos;
        }

        /**
         * The innermost item and the only Parcelable type in this file: writeToParcel and the
         * Parcel constructor move its eleven fields in one shared order.
         */
        public static class ToothSurfaceDetailsVosBean implements Parcelable {
            /**
             * code : 编码
             * name : 名称
             * pic : 图片
             * score : 分数
             */

            private String code;
            private String name;
            private String pic;
            private int score;
            private int brushCount;
            private int addBrushTime;
            private int qualifiedLessCount;
            private int qualifiedMoreCount;
            private int isAdd;
            private String videoUrl;

            public int getIsAdd() {
                return isAdd;
            }

            public void setIsAdd(int isAdd) {
                this.isAdd = isAdd;
            }

            public int getAddBrushTime() {
                return addBrushTime;
            }

            public void setAddBrushTime(int addBrushTime) {
                this.addBrushTime = addBrushTime;
            }

            /**
             * Declared among the methods but an ordinary field; it is the eleventh value
             * parcelled, written last and read last.
             */
            private String videoPic;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getBrushCount() {
                return brushCount;
            }

            public void setBrushCount(int brushCount) {
                this.brushCount = brushCount;
            }

            public int getQualifiedLessCount() {
                return qualifiedLessCount;
            }

            public void setQualifiedLessCount(int qualifiedLessCount) {
                this.qualifiedLessCount = qualifiedLessCount;
            }

            public int getQualifiedMoreCount() {
                return qualifiedMoreCount;
            }

            public void setQualifiedMoreCount(int qualifiedMoreCount) {
                this.qualifiedMoreCount = qualifiedMoreCount;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getVideoPic() {
                return videoPic;
            }

            public void setVideoPic(String videoPic) {
                this.videoPic = videoPic;
            }

            @Override
            public int describeContents() {
                // 0 means none of the parcelled fields is a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The parcel order starts with isAdd and differs from the declaration order, and
                // only its match with the reading constructor matters. Values carry no names, so
                // moving one write misaligns every later read. Swapping the isAdd and code lines,
                // for instance, would make the constructor read a string where it expects an int.
                dest.writeInt(this.isAdd);
                dest.writeString(this.code);
                dest.writeString(this.name);
                dest.writeString(this.pic);
                dest.writeInt(this.score);
                dest.writeInt(this.brushCount);
                dest.writeInt(this.addBrushTime);
                dest.writeInt(this.qualifiedLessCount);
                dest.writeInt(this.qualifiedMoreCount);
                dest.writeString(this.videoUrl);
                // Null strings are allowed; writeString records the null and readString returns
                // null for it.
                dest.writeString(this.videoPic);
            }

            /**
             * Leaves strings null and ints 0 so the item can be filled through setters.
             */
            public ToothSurfaceDetailsVosBean() {
            }

            /**
             * Reads the eleven values back in exactly the order writeToParcel wrote them; a new
             * field needs a write and a read at matching positions in both methods.
             */
            protected ToothSurfaceDetailsVosBean(Parcel in) {
                this.isAdd = in.readInt();
                this.code = in.readString();
                this.name = in.readString();
                this.pic = in.readString();
                this.score = in.readInt();
                this.brushCount = in.readInt();
                this.addBrushTime = in.readInt();
                this.qualifiedLessCount = in.readInt();
                this.qualifiedMoreCount = in.readInt();
                this.videoUrl = in.readString();
                this.videoPic = in.readString();
            }

            /**
             * Android locates this field by the name CREATOR when unparcelling, so the name and
             * the public static modifiers must stay; createFromParcel delegates to the protected
             * constructor.
             */
            public static final Creator<ToothSurfaceDetailsVosBean> CREATOR = new Creator<ToothSurfaceDetailsVosBean>() {
                @Override
                public ToothSurfaceDetailsVosBean createFromParcel(Parcel source) {
                    return new ToothSurfaceDetailsVosBean(source);
                }

                @Override
                public ToothSurfaceDetailsVosBean[] newArray(int size) {
                    // Returns an array of the given size with every slot null.
                    return new ToothSurfaceDetailsVosBean[size];
                }
            };
        }
    }

    /**
     * Holds the reminder video. code and score exist here but not in its legend, and all five
     * fields are stored as given, with no link to the session's own video fields.
     */
    public static class ReminderVideoVoBean {
        /**
         * videoName : 视频名称
         * videoUrl : 视频地址
         * videoPic : 视频图片
         */
        private String code;
        private int score;
        private String videoUrl;
        private String videoName;
        private String videoPic;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }
    }
}
