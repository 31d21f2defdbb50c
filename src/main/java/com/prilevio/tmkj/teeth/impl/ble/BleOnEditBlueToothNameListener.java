/*
 * Single-method callback receiving a deviceName string.
 */
package com.prilevio.tmkj.teeth.impl.ble;

/**
 * 编辑设备名称
 */

public interface BleOnEditBlueToothNameListener {
    void onEditBlueToothName(String deviceName);
}
