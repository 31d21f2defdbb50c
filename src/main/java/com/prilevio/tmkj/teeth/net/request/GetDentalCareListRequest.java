/*
 * Carries a member ID, and fetchUrl returns the fixed getDentalCareList address for a token-based
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetDentalCareListRequest extends BaseTokenRequest {

    private String memberId;

    public GetDentalCareListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getDentalCareList";
    }
}
