/*
 * Carries a member ID and a doctor ID, and fetchUrl returns the fixed getDoctorRemindNoticesRecord
 * address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetDoctorRemindNoticesRecordRequest extends BaseTokenRequest {

    private String memberId;
    private String doctorId;

    public GetDoctorRemindNoticesRecordRequest(String memberId, String doctorId) {
        this.memberId = memberId;
        this.doctorId = doctorId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getDoctorRemindNoticesRecord";
    }
}
