/*
 * Marks a to-do behavior of type behaviorType as done for a member, via a signed completeBehavior
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

//待办事项是否完成
public class CompleteBehaviorRequest extends BaseTokenRequest {
    String memberId;
    String behaviorType;

    public CompleteBehaviorRequest(String memberId, String behaviorType) {
        this.memberId = memberId;
        this.behaviorType = behaviorType;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/completeBehavior";
    }
}
