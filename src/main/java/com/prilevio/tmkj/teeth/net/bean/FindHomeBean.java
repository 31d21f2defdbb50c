/*
 * Carries the discover home page payload as four independent lists: banner items, brushing videos,
 * article summaries and official activities. A banner item can embed a whole activity or challenge
 * object, so the data behind a tap can be read from the banner itself. The official activity
 * entries and a banner's brushingActivityVo use the same type,
 * GetNewMemberJoinBrushingActivityListBean. Every field is a plain get/set pair. Unset lists stay
 * null and unset ints stay 0.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 发现首页：轮播图、刷牙视频、文章和官方活动。
 */
public class FindHomeBean {
    /**
     * Each of the four lists is null until its setter runs, so a missing section differs from an
     * empty one; check for null before calling size().
     */
    private List<TurnAroundVoListBean> turnAroundVoList;
    private List<BrushVideoVoListBean> brushVideoVoList;
    private List<BlogArticleBriefVoListBean> blogArticleBriefVoList;
    /**
     * Uses the same activity bean that GetNewMemberJoinBrushingActivityListCollect groups, so code
     * rendering activity entries can handle both lists.
     */
    private List<GetNewMemberJoinBrushingActivityListBean> officialActivityVoList;

    public List<TurnAroundVoListBean> getTurnAroundVoList() {
        return turnAroundVoList;
    }

    public void setTurnAroundVoList(List<TurnAroundVoListBean> turnAroundVoList) {
        this.turnAroundVoList = turnAroundVoList;
    }

    public List<BrushVideoVoListBean> getBrushVideoVoList() {
        return brushVideoVoList;
    }

    public void setBrushVideoVoList(List<BrushVideoVoListBean> brushVideoVoList) {
        this.brushVideoVoList = brushVideoVoList;
    }

    public List<BlogArticleBriefVoListBean> getBlogArticleBriefVoList() {
        return blogArticleBriefVoList;
    }

    public void setBlogArticleBriefVoList(List<BlogArticleBriefVoListBean> blogArticleBriefVoList) {
        this.blogArticleBriefVoList = blogArticleBriefVoList;
    }

    public List<GetNewMemberJoinBrushingActivityListBean> getOfficialActivityVoList() {
        return officialActivityVoList;
    }

    public void setOfficialActivityVoList(List<GetNewMemberJoinBrushingActivityListBean> officialActivityVoList) {
        this.officialActivityVoList = officialActivityVoList;
    }

    /**
     * 轮播图，type 决定点击后打开文章、视频、活动或挑战。
     */
    public static class TurnAroundVoListBean {
        private String pic;
        /**
         * url is stored beside the typed targets, and nothing here ties it to type.
         */
        private String url;
        private String title;
        private String blogId;
        /**
         * The bean keeps blogId, videoId, brushingActivityVo and brushingChallengeVo side by side
         * and never clears the unused ones, so only the field matching type should be read. type
         * is 0 if it was never set.
         */
        private int type;
        private String videoId;
        private GetNewMemberJoinBrushingActivityListBean brushingActivityVo;
        /**
         * This nested type from GetChallengeListBean is reused as it is, so a banner challenge has
         * exactly the fields of that type.
         */
        private GetChallengeListBean.BrushingChallengeIngVoListBean brushingChallengeVo;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBlogId() {
            return blogId;
        }

        public void setBlogId(String blogId) {
            this.blogId = blogId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public GetNewMemberJoinBrushingActivityListBean getBrushingActivityVo() {
            return brushingActivityVo;
        }

        public void setBrushingActivityVo(GetNewMemberJoinBrushingActivityListBean brushingActivityVo) {
            this.brushingActivityVo = brushingActivityVo;
        }

        public GetChallengeListBean.BrushingChallengeIngVoListBean getBrushingChallengeVo() {
            return brushingChallengeVo;
        }

        public void setBrushingChallengeVo(GetChallengeListBean.BrushingChallengeIngVoListBean brushingChallengeVo) {
            this.brushingChallengeVo = brushingChallengeVo;
        }
    }

    /**
     * One video entry holding a cover image reference, a name, a duration, an id and a video URL.
     */
    public static class BrushVideoVoListBean {
        private String pic;
        private String name;
        /**
         * duration is kept as text exactly as received; nothing here parses it into a number.
         */
        private String duration;
        /**
         * videoId and videoUrl are stored independently; neither is derived from the other.
         */
        private String videoId;
        private String videoUrl;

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
    }

    public static class BlogArticleBriefVoListBean {
        private String title;
        /**
         * createTime is text as received, not a parsed date.
         */
        private String createTime;
        /**
         * viewingCount is an int and is 0 when not supplied.
         */
        private int viewingCount;
        private String bolgPic;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getViewingCount() {
            return viewingCount;
        }

        public void setViewingCount(int viewingCount) {
            this.viewingCount = viewingCount;
        }

        public String getBolgPic() {
            return bolgPic;
        }

        public void setBolgPic(String bolgPic) {
            this.bolgPic = bolgPic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
