/*
 * Renames a family. It sends memberId with familyId and the new name to the family endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//修改家庭名称
public class UpdateFamilyNameRequest extends BaseTokenRequest {
    private String memberId;
    private String familyId;
    private String name;

    public UpdateFamilyNameRequest(String memberId, String familyId, String name) {
        this.memberId = memberId;
        this.familyId = familyId;
        this.name = name;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/family/updateFamilyName";
    }
}
