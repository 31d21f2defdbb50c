/*
 * Registers a toothbrush by its Bluetooth MAC address for a member, with a note, hand-held habit
 * and brushing method, through a signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

/***
 * 绑定牙刷蓝牙接口
 */
public class BindMemberRequest extends BaseTokenRequest {

    private String memberId;
    private String macAddress;
    private String deviceNote;
    private String handHeldHabit;
    private String brushingMethodId;

    public BindMemberRequest(String memberId, String macAddress, String deviceNote, String handHeldHabit, String brushingMethodId) {
        this.memberId = memberId;
        // Stored exactly as given; no MAC format check or case normalisation happens in this
        // class.
        this.macAddress = macAddress;
        this.deviceNote = deviceNote;
        this.handHeldHabit = handHeldHabit;
        this.brushingMethodId = brushingMethodId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/device/bindMember";
    }
}
