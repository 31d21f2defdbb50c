package com.github.zalbevik.android.bluetoothletutorial.activity.impl;

import com.github.zalbevik.android.bluetoothletutorial.model.BleDevice;

/***
 * DisBlueToothDeviceImpl
 * <p/>
 * 断开连接设备
 */
public interface DisBlueToothDeviceImpl {

    /***
     *断开设备超时时间
     */
    int DIS_BRUSH_DEVICE_TIMEOUT = 30000;

    /***
     * 开始断开设备
     */
    void startDisDevice();

    /**
     * 断开设备超时执行的方法
     */
    void timeOutFailDis();

    /**
     * 开始断开设备成功执行的方法
     */
    void startBrushDeviceSuccess(BleDevice bleDevice);
}
