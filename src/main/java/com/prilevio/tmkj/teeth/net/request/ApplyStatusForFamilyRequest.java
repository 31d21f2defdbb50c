/*
 * Answers a family application with an applyStatus code, through a signed applyStatusForFamily
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

//申请具体处理
public class ApplyStatusForFamilyRequest extends BaseTokenRequest {
    private String memberId;
    private String inviterMemberId;
    private int applyStatus;

    /**
     * The applicantMemberId argument is stored in the field named inviterMemberId, so the object
     * holds it under that field name.
     */
    public ApplyStatusForFamilyRequest(String memberId, String applicantMemberId, int applyStatus) {
        this.memberId = memberId;
        this.inviterMemberId = applicantMemberId;
        this.applyStatus = applyStatus;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/applyStatusForFamily";
    }
}
