/*
 * Callback that gives a listener the brushing data read from a device, with its address and device
 * record.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;

public interface BleDataReadListener {
    /**
     * 有关设备的数据来源
     */
    void readInToothDevice(String address, BrushData data, ConnectedDevicesList list);
}
