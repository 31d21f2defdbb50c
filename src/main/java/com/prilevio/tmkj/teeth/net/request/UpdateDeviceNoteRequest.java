/*
 * Updates one device, chosen by deviceId, for a member: its note, hand-held habit and brushing
 * method id. Each is a String stored unchanged and sent to the block device endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//更新设备备注、手持习惯和刷牙方法
public class UpdateDeviceNoteRequest extends BaseTokenRequest {
    private String memberId;
    /**
     * The device is picked by deviceId here, while UpdateDeviceInfoRequest picks it by macAddress.
     */
    private String deviceId;
    private String deviceNote;
    private String handHeldHabit;
    private String brushingMethodId;

    public UpdateDeviceNoteRequest(String memberId, String deviceId, String deviceNote, String handHeldHabit, String brushingMethodId) {
        this.memberId = memberId;
        this.deviceId = deviceId;
        this.deviceNote = deviceNote;
        this.handHeldHabit = handHeldHabit;
        this.brushingMethodId = brushingMethodId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/device/updateDeviceNote";
    }
}
