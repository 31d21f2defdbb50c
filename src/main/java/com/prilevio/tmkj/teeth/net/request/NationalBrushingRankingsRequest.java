/*
 * Requests one page of the national brushing rankings for a member; pageNo is stored as given,
 * with no check.
 */
package com.prilevio.tmkj.teeth.net.request;

//全国刷牙排行
public class NationalBrushingRankingsRequest extends BaseTokenRequest {
    private String memberId;
    private int pageNo;

    public NationalBrushingRankingsRequest(String memberId, int pageNo) {
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/activity/nationalBrushingRankings";
    }
}
