/*
 * Asks viewSearchMemberDetail for another member's details. It carries the viewer's id, the
 * target's id and a view type string.
 */
package com.prilevio.tmkj.teeth.net.request;

public class ViewMemberInfoDetailRequest extends BaseTokenRequest
{

        /**
         * These fields are package-private, so the rest of this package can reach them.
         */
        String memberId;
        String viewMemberId;
        String viewType;

    public ViewMemberInfoDetailRequest(String memberId, String viewMemberId, String viewType) {
        this.memberId = memberId;
        this.viewMemberId = viewMemberId;
        this.viewType = viewType;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/viewSearchMemberDetail";
    }
}
