/*
 * Groups the videos under one tag name into a list of the nested BrushVideoListBean entries. It
 * has no logic, and each field stays null or 0 until its setter runs.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 一个标签下的视频。
 */
public class VideoListBean {
    private String tagName;
    /**
     * Stays null until set, not empty, so check it before iterating.
     */
    private List<BrushVideoListBean> brushVideoList;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Returns the stored list itself, so a caller's changes are shared with this bean.
     */
    public List<BrushVideoListBean> getBrushVideoList() {
        return brushVideoList;
    }

    public void setBrushVideoList(List<BrushVideoListBean> brushVideoList) {
        this.brushVideoList = brushVideoList;
    }

    /**
     * A static nested class, separate from VideoDetailsBean.BrushVideoBean, with fewer fields: it
     * has no share count, intro or author name.
     */
    public static class BrushVideoListBean {
        private String videoId;
        private String videoUrl;
        private String pic;
        private String name;
        /**
         * Duration is text, not a number, so no unit is enforced.
         */
        private String duration;
        /**
         * An int that defaults to 0 when unset.
         */
        private int pageviews;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
