/*
 * Holds a message for a dental method on behalf of a member, as a signed request to the
 * addDentalMethodMsg endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

public class AddDentalMethodMsgRequest extends BaseTokenRequest {
    private String memberId;
    /**
     * A plain int code with no range check here, so callers decide which value goes in.
     */
    private int sendMemberType;
    private String dentalMethodId;
    private String content;

    public AddDentalMethodMsgRequest(String memberId, int sendMemberType, String dentalMethodId, String content) {
        this.memberId = memberId;
        this.sendMemberType = sendMemberType;
        this.dentalMethodId = dentalMethodId;
        this.content = content;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/addDentalMethodMsg";
    }
}
