/*
 * Carries a member ID and a family ID, and fetchUrl returns the fixed
 * family/getMemberFamilyRecordList address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberFamilyRecordListRequest extends BaseTokenRequest {

    private String memberId;
    private String familyId;

    public GetMemberFamilyRecordListRequest(String memberId,String familyId) {
        this.memberId = memberId;
        this.familyId = familyId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/family/getMemberFamilyRecordList";
    }


}
