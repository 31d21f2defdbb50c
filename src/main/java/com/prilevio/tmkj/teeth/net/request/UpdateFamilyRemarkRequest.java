/*
 * Builds a token-bearing request that carries a member id, a family id and a new family remark to
 * the updateFamilyRemark endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

public class UpdateFamilyRemarkRequest extends BaseTokenRequest {

    private String memberId;
    private String familyId;
    private String familyRemark;

    public UpdateFamilyRemarkRequest(String memberId,
                                     String familyId,
                                     String familyRemark) {
        this.memberId = memberId;
        this.familyId = familyId;
        this.familyRemark = familyRemark;
    }


    /**
     * Returns the same absolute endpoint for every instance; none of the stored fields affect it.
     */
    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/updateFamilyRemark";
    }
}
