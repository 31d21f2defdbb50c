/*
 * Carries a member ID, held here in a public field, and fetchUrl returns the fixed
 * block/getBulletMessage address.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetBulletMessageRequest extends BaseTokenRequest {

    public String memberId;

    public GetBulletMessageRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/block/getBulletMessage";
    }
}
