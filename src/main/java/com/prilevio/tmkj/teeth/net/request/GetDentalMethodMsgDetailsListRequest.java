/*
 * Carries a member ID, a dental method ID and a page number, and fetchUrl returns the fixed
 * getDentalMethodMsgDetailsList address.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetDentalMethodMsgDetailsListRequest extends BaseTokenRequest {

    private String memberId;
    private String dentalMethodId;
    private int pageNo;

    /**
     * The constructor takes the page number before the dental method ID, which is the reverse of
     * the field order.
     */
    public GetDentalMethodMsgDetailsListRequest(String memberId, int pageNo,String dentalMethodId) {
        this.memberId = memberId;
        this.dentalMethodId = dentalMethodId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getDentalMethodMsgDetailsList";
    }



}
