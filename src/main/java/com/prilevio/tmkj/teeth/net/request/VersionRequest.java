/*
 * Asks the getNewAppVersion endpoint for the newest app version on behalf of one member.
 */
package com.prilevio.tmkj.teeth.net.request;

public class VersionRequest extends BaseTokenRequest {


    private String memberId;

    private int versionType;

    public VersionRequest(String memberId) {
        this.memberId = memberId;
        // Every instance gets 1, and no constructor argument can change it.
        this.versionType = 1;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/getNewAppVersion";
    }
}
