/*
 * Carries a member ID and a family ID, and fetchUrl returns the fixed getFamilyPointsRecords
 * address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetFamilyPointsRecordsRequest extends BaseTokenRequest {

    private String memberId;
    private String familyId;

    public GetFamilyPointsRecordsRequest(String memberId, String familyId) {
        this.memberId = memberId;
        this.familyId = familyId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getFamilyPointsRecords";
    }
}
