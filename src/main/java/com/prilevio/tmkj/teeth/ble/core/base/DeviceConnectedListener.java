package com.prilevio.tmkj.teeth.ble.core.base;

/**
 * 连接设备结果回调
 */

public interface DeviceConnectedListener {

    // 开始连接
    void deviceConnectStart();

    // 直接连接成功
    void deviceConnectSuc();

    // 连接失败
    void deviceConnectingFail();

    // 连接中
    void deviceConnecting();

    // 读取完毕
    void deviceDataReadFinish();

    // 数据上传中
    void deviceDataIsUploading();

    // 上传结束
    void deviceDataUploadOver();

    /*
     * isUpdateSuccess 上传是否成功
     * mac 要断开的设备
     * deviceId 要断开设备对应id
     * count 设备刷牙次数
     */
    void uploadDeviceDataResult(boolean isUpdateSuccess, String deviceId, String mac, int count);

    // 连接结束
    void deviceConnectFinish(String deviceMac, String deviceId, boolean readFinish);

}
