/*
 * Carries a single member ID, and fetchUrl returns the fixed find/findHome address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class FindHomeRequest extends BaseTokenRequest {

    private String memberId;

    public FindHomeRequest(String memberId) {

        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/find/findHome";
    }
}
