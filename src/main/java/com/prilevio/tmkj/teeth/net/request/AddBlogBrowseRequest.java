/*
 * Records that a member read the article identified by aid, as a signed request to the
 * addBlogBrowse endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//添加文章阅读记录
public class AddBlogBrowseRequest extends BaseTokenRequest {
    private String memberId;
    private String aid;

    public AddBlogBrowseRequest(String memberId, String aid) {
        this.memberId = memberId;
        this.aid = aid;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/blogArticle/addBlogBrowse";
    }
}
