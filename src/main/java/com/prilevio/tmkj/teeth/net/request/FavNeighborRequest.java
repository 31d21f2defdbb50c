/*
 * Adds neighborMemberId to memberId's favourites for challenges, with a signed favNeighbor
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

//添加收藏的闯关记录
public class FavNeighborRequest extends BaseTokenRequest {
    private String memberId;
    private String neighborMemberId;

    public FavNeighborRequest(String memberId, String neighborMemberId) {
        this.memberId = memberId;
        this.neighborMemberId = neighborMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/favNeighbor";
    }
}
