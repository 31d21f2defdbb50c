/*
 * Carries a member's chosen care method, its child item, a start time and a doctor to the
 * addDentalCareMethod endpoint, signed by BaseTokenRequest.
 */
package com.prilevio.tmkj.teeth.net.request;

//添加护牙方法
public class AddDentalCareMethodRequest extends BaseTokenRequest {
    private String memberId;
    private String dentalCareChildId;
    private String dentalCareId;
    /**
     * Kept as a plain string; this class does no date parsing or format check on it.
     */
    private String startTime;
    private String doctorId;

    public AddDentalCareMethodRequest(String memberId, String dentalCareChildId, String dentalCareId, String startTime, String doctorId) {
        this.memberId = memberId;
        this.dentalCareChildId = dentalCareChildId;
        this.dentalCareId = dentalCareId;
        this.startTime = startTime;
        this.doctorId = doctorId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/addDentalCareMethod";
    }
}
