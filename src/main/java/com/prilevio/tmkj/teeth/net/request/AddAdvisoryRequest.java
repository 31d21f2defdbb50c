/*
 * Holds a member's question, picture reference, doctor id and pid for the addAdvisory endpoint,
 * signed on construction by BaseTokenRequest.
 */
package com.prilevio.tmkj.teeth.net.request;

//添加咨询记录
public class AddAdvisoryRequest extends BaseTokenRequest {
    private String memberId;
    private String ask;
    private String askpic;
    private String doctorId;
    private String pid;

    public AddAdvisoryRequest(String memberId, String ask, String askpic, String doctorId, String pid) {
        this.memberId = memberId;
        this.ask = ask;
        this.askpic = askpic;
        this.doctorId = doctorId;
        this.pid = pid;
    }

    @Override
    public String fetchUrl() {
        // The superclass signs only the part from "/api/", here "/api/addAdvisory", so a change of
        // host leaves the signature input unchanged.
        return "https://api.brushcare.example/api/addAdvisory";
    }
}
