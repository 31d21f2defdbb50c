/*
 * Submits a member's score for a doctor, tied to the message msgId, as a signed addEvaluation
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

//添加护牙无忧评价记录
public class AddEvaluationRequest extends BaseTokenRequest {
    private String memberId;
    private String doctorId;
    /**
     * Stored unchecked, so any limit on the score's range is not enforced by this class.
     */
    private int score;
    private String msgId;

    public AddEvaluationRequest(String memberId, String doctorId, int score, String msgId) {
        this.memberId = memberId;
        this.doctorId = doctorId;
        this.score = score;
        this.msgId = msgId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/addEvaluation";
    }
}
