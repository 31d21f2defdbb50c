package com.prilevio.tmkj.teeth.ble.core.base;

/**
 * 设备操作管理类
 * 对于ble包装了一层
 */
public class DeviceBleManagerWrapper extends BleBaseManager {
}
