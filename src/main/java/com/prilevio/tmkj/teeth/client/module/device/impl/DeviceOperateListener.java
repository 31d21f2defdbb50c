/*
 * Callback for deleting or upgrading the device at a list position.
 */
package com.prilevio.tmkj.teeth.client.module.device.impl;

public interface DeviceOperateListener {
    void deleteDevice(int position);
    void upgradeDevice(int position);
}
