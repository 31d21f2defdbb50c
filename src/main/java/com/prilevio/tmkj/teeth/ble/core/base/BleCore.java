/*
 * Contract for a BLE connection core: start or release its connection service, and receive GATT
 * service discovery, characteristic notify and read, and connection-state events.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.bluetooth.BluetoothGatt;

import java.util.UUID;

public interface BleCore {
    void releaseService();

    void startConnectService();

    void bleServicesDiscovered(BluetoothGatt mBluetoothGatt, int status);

    void bleCharacteristicNotification(UUID forUUID, byte[] values);


    void bleCharacteristicRead(UUID forUUID, byte[] value);

    void bleConnectionStateChange(int connected);

}
