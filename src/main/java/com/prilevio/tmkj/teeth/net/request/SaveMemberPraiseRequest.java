/*
 * Sends one like from memberId to the member named by praiseMemberId through the fixed praise
 * endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//点赞
public class SaveMemberPraiseRequest extends BaseTokenRequest {
    private String memberId;
    private String praiseMemberId;

    public SaveMemberPraiseRequest(String memberId, String praiseMemberId) {
        this.memberId = memberId;
        this.praiseMemberId = praiseMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/saveMemberPraise";
    }
}
