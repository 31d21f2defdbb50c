/*
 * Detaches the consultant given by doctorId from the member given by memberId in one call to the
 * removal endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//移除口腔顾问
public class RemoveOralConsultantRequest extends BaseTokenRequest {
    private String memberId;
    private String doctorId;

    public RemoveOralConsultantRequest(String memberId, String doctorId) {
        this.memberId = memberId;
        this.doctorId = doctorId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/removeOralConsultant";
    }
}
