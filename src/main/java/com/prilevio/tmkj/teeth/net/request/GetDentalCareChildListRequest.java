/*
 * Carries a member ID and a dental care ID, and fetchUrl returns the fixed getDentalCareChildList
 * address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetDentalCareChildListRequest extends BaseTokenRequest {

    private String memberId;
    private String dentalCareId;

    public GetDentalCareChildListRequest(String memberId, String dentalCareId) {
        this.memberId = memberId;
        this.dentalCareId = dentalCareId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getDentalCareChildList";
    }

}
