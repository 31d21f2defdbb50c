/*
 * Carries a member ID and a page number in package-private fields, and fetchUrl returns the fixed
 * pageQueryBlogArticle address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetBlogArticleListRequest extends BaseTokenRequest {

    String memberId;
    int pageNo;

    public GetBlogArticleListRequest(String memberId, int pageNo) {
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/pageQueryBlogArticle";
    }
}
