/*
 * Carries member, doctor and message IDs, taken in that constructor order, and fetchUrl returns
 * the fixed getAdvisoryPoints address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetAdvisoryPointsRequest extends BaseTokenRequest {

    private String memberId;
    private String doctorId;
    private String msgId;

    public GetAdvisoryPointsRequest(String memberId, String doctorId, String msgId) {
        this.memberId = memberId;
        this.doctorId = doctorId;
        this.msgId = msgId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getAdvisoryPoints";
    }
}
