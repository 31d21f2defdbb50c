/*
 * Searches oral consultants by name for a member. It uses the same memberId and searchName pair as
 * the member search but a different endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//搜索口腔顾问
public class SearchOralConsultantListRequest extends BaseTokenRequest {
    private String memberId;
    private String searchName;

    public SearchOralConsultantListRequest(String memberId, String searchName) {
        this.memberId = memberId;
        this.searchName = searchName;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/searchOralConsultantList";
    }
}
