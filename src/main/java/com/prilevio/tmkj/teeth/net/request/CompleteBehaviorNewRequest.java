/*
 * Reports that a member completed the care action actionType, signed over the
 * "/api/block/completeBehavior" path.
 */
package com.prilevio.tmkj.teeth.net.request;

//完成护牙行为
public class CompleteBehaviorNewRequest extends BaseTokenRequest {
    private String memberId;
    private String actionType;

    public CompleteBehaviorNewRequest(String memberId, String actionType) {
        this.memberId = memberId;
        this.actionType = actionType;
    }

    @Override
    public String fetchUrl() {
        // This signed path differs from CompleteBehaviorRequest's by "/block", so the two requests
        // produce different signatures.
        return "https://api.brushcare.example/api/block/completeBehavior";
    }
}
