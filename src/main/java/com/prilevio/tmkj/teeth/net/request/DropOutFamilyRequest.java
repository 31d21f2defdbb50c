/*
 * Takes memberId out of the team familyId through a signed dropOutFamily request.
 */
package com.prilevio.tmkj.teeth.net.request;

//退出组队
public class DropOutFamilyRequest extends BaseTokenRequest {
    private String memberId;
    private String familyId;

    public DropOutFamilyRequest(String memberId, String familyId) {
        this.memberId = memberId;
        this.familyId = familyId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/family/dropOutFamily";
    }
}
