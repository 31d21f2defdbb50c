/*
 * Asks for one month's brushing-adherence figures of viewMemberId, as seen by memberId, through a
 * signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

//获取坚持多少天刷牙次数
public class AdhereToAFewDaysByMonthRequest extends BaseTokenRequest {
    private String memberId;
    private String viewMemberId;
    /**
     * A month key string; no format is checked here, so callers must pass it already in the form
     * the endpoint uses.
     */
    private String yearMonth;

    public AdhereToAFewDaysByMonthRequest(String memberId, String viewMemberId, String yearMonth) {
        this.memberId = memberId;
        this.viewMemberId = viewMemberId;
        this.yearMonth = yearMonth;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/adhereToAFewDaysByMonth";
    }
}
