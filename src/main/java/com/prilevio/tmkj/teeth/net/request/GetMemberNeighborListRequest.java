/*
 * Carries a member ID, and fetchUrl returns the fixed getMemberNeighborList address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberNeighborListRequest extends BaseTokenRequest {

    private String memberId;

    public GetMemberNeighborListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getMemberNeighborList";
    }
}
