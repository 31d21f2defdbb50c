/*
 * Asks the blockchain home endpoint for one member's data; the member id is its only input.
 */
package com.prilevio.tmkj.teeth.net.request;

//区块链首页
public class HomeRequest extends BaseTokenRequest {
    private String memberId;

    public HomeRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/blockchain/home";
    }
}
