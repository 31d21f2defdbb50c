/*
 * Holds one video's details plus a list of recommended videos. Both use the nested BrushVideoBean
 * type, so a recommended entry carries the same fields as the main one. There is no logic; every
 * field is filled through its setter.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 视频详情和推荐视频。
 */
public class VideoDetailsBean {
    /**
     * Stays null until set, so check it before reading its fields.
     */
    private BrushVideoBean brushVideo;
    /**
     * Stays null until set, not an empty list, so check it before iterating.
     */
    private List<BrushVideoBean> recommendVideoList;

    public BrushVideoBean getBrushVideo() {
        return brushVideo;
    }

    public void setBrushVideo(BrushVideoBean brushVideo) {
        this.brushVideo = brushVideo;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<BrushVideoBean> getRecommendVideoList() {
        return recommendVideoList;
    }

    /**
     * Keeps the caller's list rather than copying it, so later changes to that list are shared.
     */
    public void setRecommendVideoList(List<BrushVideoBean> recommendVideoList) {
        this.recommendVideoList = recommendVideoList;
    }

    /**
     * A static nested class, so an instance can exist without an enclosing VideoDetailsBean.
     */
    public static class BrushVideoBean {
        private String videoId;
        private String name;
        private String pic;
        private String videoUrl;
        /**
         * Duration is kept as text, not a number, so its format is whatever was stored.
         */
        private String duration;
        /**
         * pageviews and shareCount are ints that default to 0 when unset.
         */
        private int pageviews;
        private int shareCount;
        private String intro;
        /**
         * Of the two nested video types, only this one carries share count, intro and author.
         */
        private String authorName;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getPageviews() {
            return pageviews;
        }

        public void setPageviews(int pageviews) {
            this.pageviews = pageviews;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }
    }
}
