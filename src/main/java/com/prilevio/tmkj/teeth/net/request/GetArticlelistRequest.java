/*
 * Extends BaseRequest rather than the token-based class, and fetchUrl builds a query URL by
 * appending fetchPostWithoutJSON output after a question mark.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetArticlelistRequest extends BaseRequest {

    private int p;
    private String memberId;

    public GetArticlelistRequest(int p, String memberId) {
        this.p = p;
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {

        return "https://www.brushhub.example/blog/api/articlelist?" + fetchPostWithoutJSON();
    }
}
