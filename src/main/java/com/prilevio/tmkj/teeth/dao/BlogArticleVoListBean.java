/*
 * greenDAO entity stored in table BLOG_ARTICLE_VO_LIST_BEAN. It inherits the article fields from
 * the network bean and adds icopic, and BlogArticleVoListBeanDao writes and reads it column by
 * column.
 */
package com.prilevio.tmkj.teeth.dao;

import com.prilevio.tmkj.teeth.net.bean.PageQueryBlogArticleBean;

import org.greenrobot.greendao.annotation.Entity;

/**
 * 发现页文章，本地缓存用；在 {@link PageQueryBlogArticleBean.BlogArticleVoListBean} 的字段上加分享图 icopic，
 * 主键为 blogId。
 */
@Entity(nameInDb = "BLOG_ARTICLE_VO_LIST_BEAN")
public class BlogArticleVoListBean extends PageQueryBlogArticleBean.BlogArticleVoListBean {

    private String icopic;

    /**
     * Argument order follows the DAO's column order, and the DAO's readEntity relies on that
     * because it calls this constructor positionally.
     */
    public BlogArticleVoListBean(String blogId, String bolgPic, String title, String remark, String editor,
                                 String createTime, int viewingCount, String url, String icopic) {
        setBlogId(blogId);
        setBolgPic(bolgPic);
        setTitle(title);
        setRemark(remark);
        setEditor(editor);
        setCreateTime(createTime);
        setViewingCount(viewingCount);
        setUrl(url);
        this.icopic = icopic;
    }

    public BlogArticleVoListBean() {
    }

    public String getIcopic() {
        return this.icopic;
    }

    public void setIcopic(String icopic) {
        this.icopic = icopic;
    }
}
