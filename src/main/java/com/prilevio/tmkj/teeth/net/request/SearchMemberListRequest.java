/*
 * Searches members by a name string on behalf of the given member; the searchName is stored as
 * given, with no check for empty or null.
 */
package com.prilevio.tmkj.teeth.net.request;

//搜索成员
public class SearchMemberListRequest extends BaseTokenRequest {
    private String memberId;
    private String searchName;

    public SearchMemberListRequest(String memberId, String searchName) {
        this.memberId = memberId;
        this.searchName = searchName;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/family/searchMemberList";
    }
}
