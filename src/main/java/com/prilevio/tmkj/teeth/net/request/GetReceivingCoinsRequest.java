/*
 * Claims one dug-coin record for a member. The constructor takes the member id and the record id,
 * and fetchUrl points at the blockchain receiving endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//领取挖到的币
public class GetReceivingCoinsRequest extends BaseTokenRequest {
    private String memberId;
    private String dugOfCoinsRecordId;

    public GetReceivingCoinsRequest(String memberId, String dugOfCoinsRecordId) {
        this.memberId = memberId;
        this.dugOfCoinsRecordId = dugOfCoinsRecordId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/blockchain/getReceivingCoins";
    }
}
