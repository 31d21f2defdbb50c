package com.prilevio.tmkj.teeth.ble.core.base;

/**
 * 手刷同步监听
 */

public interface DeviceSyResultListener {
}
