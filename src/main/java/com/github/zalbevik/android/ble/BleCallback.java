/*
 * Receives a connection's GATT events, which BluetoothHelper delivers on the main thread and only
 * for its current connection.
 */
package com.github.zalbevik.android.ble;

import android.bluetooth.BluetoothGatt;

import java.util.UUID;

/**
 * GATT events that BluetoothHelper forwards for the connected device.
 */
public interface BleCallback {

    void onServicesDiscovered(BluetoothGatt gatt, int status);

    /**
     * Codes are BleConnectState codes.
     */
    void onConnectionStateChange(int oldStatus, int newStatus);

    void onCharacteristicRead(UUID uuid, byte[] data);

    void onCharacteristicWrite(UUID uuid, int status);

    void onCharacteristicNotification(UUID uuid, byte[] data);

    void onDescriptorWrite(UUID descriptor, int status);

    /**
     * Text for a missing characteristic, an unsent request or a failed read.
     */
    void onFailed(String msg);
}
