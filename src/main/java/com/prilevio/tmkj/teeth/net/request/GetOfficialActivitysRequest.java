/*
 * Carries a member ID and a page number, and fetchUrl returns the fixed find/getOfficialActivitys
 * address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetOfficialActivitysRequest extends BaseTokenRequest {

    private String memberId;
    private int pageNo;

    public GetOfficialActivitysRequest(String memberId, int pageNo) {
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/find/getOfficialActivitys";
    }
}
