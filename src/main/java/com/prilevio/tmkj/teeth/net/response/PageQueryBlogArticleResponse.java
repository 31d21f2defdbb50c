/*
 * Carries one PageQueryBlogArticleBean as data next to the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.PageQueryBlogArticleBean;

public class PageQueryBlogArticleResponse extends BaseResponse {
    /**
     * Starts null; no default bean is built.
     */
    private PageQueryBlogArticleBean data;

    public PageQueryBlogArticleBean getData() {
        return data;
    }

    public void setData(PageQueryBlogArticleBean data) {
        this.data = data;
    }
}
