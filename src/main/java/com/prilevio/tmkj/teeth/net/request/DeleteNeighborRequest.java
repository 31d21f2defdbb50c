/*
 * Removes the team member neighborId from a challenge on behalf of memberId, via a signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

//从闯关中删除队员
public class DeleteNeighborRequest extends BaseTokenRequest {
    private String neighborId;
    private String memberId;

    /**
     * Takes memberId first although the fields are declared in the opposite order, so both strings
     * must be passed in parameter order.
     */
    public DeleteNeighborRequest(String memberId, String neighborId) {
        this.neighborId = neighborId;
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/deleteNeighbor";
    }
}
