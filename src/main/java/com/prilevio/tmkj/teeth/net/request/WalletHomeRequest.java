/*
 * Fetches one page of a member's wallet home from the wallet/walletHome endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

public class WalletHomeRequest extends BaseTokenRequest {


    private String memberId;
    /**
     * Stored with no range check, so a zero or negative page number goes into the request
     * unchanged.
     */
    private int pageNo;

    public WalletHomeRequest(String memberId, int pageNo) {
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/wallet/walletHome";
    }
}
