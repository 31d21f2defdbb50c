/*
 * Requests the count of qualifying brushings in one month for viewMemberId, queried by memberId,
 * as a signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

//获取月有效刷牙次数
public class BrushTeethEligibleTimesByMonthRequest extends BaseTokenRequest {
    private String memberId;
    /**
     * Lets memberId ask about another member's figures; the class passes both ids on without
     * checking them.
     */
    private String viewMemberId;
    private String yearMonth;

    public BrushTeethEligibleTimesByMonthRequest(String memberId, String viewMemberId, String yearMonth) {
        this.memberId = memberId;
        this.viewMemberId = viewMemberId;
        this.yearMonth = yearMonth;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/brushTeethEligibleTimesByMonth";
    }
}
