/*
 * Carries a member id, a page number and a selection type for one paged lookup of oral
 * consultants. fetchUrl returns the fixed endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//口腔顾问列表
public class GetOralConsultantListRequest extends BaseTokenRequest {
    private String memberId;
    private int pageNo;
    /**
     * selectType is stored exactly as passed; this class checks no range for it or for pageNo.
     */
    private int selectType;

    public GetOralConsultantListRequest(String memberId, int pageNo, int selectType) {
        this.memberId = memberId;
        this.pageNo = pageNo;
        this.selectType = selectType;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/getOralConsultantList";
    }
}
