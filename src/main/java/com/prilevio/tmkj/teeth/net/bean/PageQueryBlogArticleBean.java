/*
 * Holds one page of an article listing: a next-page flag, a carousel list typed from FindHomeBean,
 * and a list of article entries, with plain getters and setters. Both lists start as empty
 * ArrayLists, so a fresh bean returns empty lists rather than null, though a setter can still
 * replace either with null. Nothing checks or merges pages; each bean holds only what was set on
 * it.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.ArrayList;
import java.util.List;

public class PageQueryBlogArticleBean {

    /**
     * hasNext
     * 0：没有下一页
     * 1：有下一页
     */

    private boolean hasNext;

    /**
     * turnAroundVoList轮播图列表
     具体参数{@link FindHomeBean }中的"获取发现列表"，中的"turnAroundVoList"里面的数据
     */
    private List<FindHomeBean.TurnAroundVoListBean> turnAroundVoList = new ArrayList<>();

    /**
     * blogArticleVoList ：文章列表
     */
    private List<BlogArticleVoListBean> blogArticleVoList=new ArrayList<>();

    /**
     * The flag is a boolean, so a bean whose flag was never set reports false here.
     */
    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this bean's contents.
     */
    public List<FindHomeBean.TurnAroundVoListBean> getTurnAroundVoList() {
        return turnAroundVoList;
    }

    public void setTurnAroundVoList(List<FindHomeBean.TurnAroundVoListBean> turnAroundVoList) {
        this.turnAroundVoList = turnAroundVoList;
    }

    public List<BlogArticleVoListBean> getBlogArticleVoList() {
        return blogArticleVoList;
    }

    public void setBlogArticleVoList(List<BlogArticleVoListBean> blogArticleVoList) {
        this.blogArticleVoList = blogArticleVoList;
    }

    /**
     * Static nested, one article entry. remark and editor sit beside the legend's fields, and all
     * eight are stored as given; createTime stays a string with no date parsing, and viewingCount
     * reads 0 until set.
     */
    public static class BlogArticleVoListBean {
        /**
         * blogId : 文章id
         * bolgPic : 封面图片
         * title : 标题
         * createTime : 时间
         * viewingCount : 浏览次数
         * url : 跳转地址
         */
        private String blogId;

        private String bolgPic;
        private String title;
        private String remark;
        private String editor;
        private String createTime;
        private int viewingCount;
        private String url;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEditor() {
            return editor;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public String getBlogId() {
            return blogId;
        }

        public void setBlogId(String blogId) {
            this.blogId = blogId;
        }

        public String getBolgPic() {
            return bolgPic;
        }

        public void setBolgPic(String bolgPic) {
            this.bolgPic = bolgPic;
        }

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
