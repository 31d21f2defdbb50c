/*
 * Reports a score share for one member, sending only the member id to the block share-score
 * endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//分享得分
public class ShareScoreRequest extends BaseTokenRequest {
    private String memberId;

    public ShareScoreRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/shareScore";
    }
}
