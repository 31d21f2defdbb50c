/*
 * Holds a member's application to become family with familyMemberId, as a signed request whose
 * signature is built by BaseTokenRequest.
 */
package com.prilevio.tmkj.teeth.net.request;

//申请成为家人
public class ApplyForFamilyRequest extends BaseTokenRequest {
    private String memberId;
    private String familyMemberId;

    public ApplyForFamilyRequest(String memberId, String familyMemberId) {
        this.memberId = memberId;
        this.familyMemberId = familyMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/applyForFamily";
    }
}
