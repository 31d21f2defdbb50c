/*
 * Queries one page of articles under a named tab for a member; tabName and pageNo are passed
 * through unchanged to the blogArticle endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//分页查询文章
public class PageQueryBlogArticleRequest extends BaseTokenRequest {
    private String memberId;
    private String tabName;
    private int pageNo;

    public PageQueryBlogArticleRequest(String memberId, String tabName, int pageNo) {
        this.memberId = memberId;
        this.tabName = tabName;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/blogArticle/pageQueryBlogArticle";
    }
}
