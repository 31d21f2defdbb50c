/*
 * Sets one privacy option, named by the privacyType string, to the int flag for a member, via a
 * signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

//改变隐私设置
public class ChangePrivacyRequest extends BaseTokenRequest {
    private String memberId;
    private String privacyType;
    private int flag;

    public ChangePrivacyRequest(String memberId, String privacyType, int flag) {
        this.memberId = memberId;
        this.privacyType = privacyType;
        this.flag = flag;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/changePrivacy";
    }
}
