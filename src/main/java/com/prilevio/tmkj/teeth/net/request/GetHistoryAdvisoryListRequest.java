/*
 * Carries a member ID and a page number, and fetchUrl returns the fixed getHistoryAdvisoryList
 * address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetHistoryAdvisoryListRequest extends BaseTokenRequest {

    private String memberId;
    private int pageNo;

    public GetHistoryAdvisoryListRequest(String memberId, int pageNo) {
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getHistoryAdvisoryList";
    }
}
