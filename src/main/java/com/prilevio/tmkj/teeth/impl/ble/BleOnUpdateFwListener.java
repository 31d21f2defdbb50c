/*
 * Single-method callback with a no-argument update and no result.
 */
package com.prilevio.tmkj.teeth.impl.ble;

/**
 * 更新固件
 */

public interface BleOnUpdateFwListener {
    void update();
}
