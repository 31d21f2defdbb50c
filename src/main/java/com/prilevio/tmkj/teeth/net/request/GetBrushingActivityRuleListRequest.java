/*
 * Carries a member ID, and fetchUrl returns the fixed getBrushingActivityRuleList address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

/**
 * 刷牙活动规则列表
 */
public class GetBrushingActivityRuleListRequest extends BaseTokenRequest {

    private String memberId;

    public GetBrushingActivityRuleListRequest(String memberId) {

        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getBrushingActivityRuleList";
    }
}
