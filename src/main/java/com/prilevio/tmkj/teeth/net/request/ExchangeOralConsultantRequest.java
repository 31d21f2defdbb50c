/*
 * Switches a member's oral consultant to doctorId, using a signed exchangeOralConsultant request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class ExchangeOralConsultantRequest extends BaseTokenRequest {

    private String memberId;
    private String doctorId;

    public ExchangeOralConsultantRequest(String memberId, String doctorId) {
        this.memberId = memberId;
        this.doctorId = doctorId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/exchangeOralConsultant";
    }
}
