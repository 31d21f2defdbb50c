/*
 * Carries a member ID, a page number and an integer type, taken in that constructor order, and
 * fetchUrl returns the fixed challenge/getChallengeList address.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetChallengeListRequest extends BaseTokenRequest {

    private String memberId;
    private int pageNo;
    private int type;

    public GetChallengeListRequest(String memberId, int pageNo, int type) {
        this.memberId = memberId;
        this.pageNo = pageNo;
        this.type = type;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/challenge/getChallengeList";
    }
}
