/*
 * Claims the reward for one novice task, named by noviceId, on behalf of a member through the
 * member reward endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//领取新手任务奖励
public class ReceiveNoviceTaskRewardRequest extends BaseTokenRequest {
    private String memberId;
    private String noviceId;

    public ReceiveNoviceTaskRewardRequest(String memberId, String noviceId) {
        this.memberId = memberId;
        this.noviceId = noviceId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/member/receiveNoviceTaskReward";
    }
}
