/*
 * Carries a member ID, and fetchUrl returns the fixed record/getAllTeethInfo address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetAllTeethInfoRequest extends BaseTokenRequest {

    private String memberId;

    public GetAllTeethInfoRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/record/getAllTeethInfo";
    }
}
