/*
 * Keeps one GATT link and turns its notifications into callbacks. connect() opens the link.
 * onConnectionStateChange starts service discovery, and onServicesDiscovered queues the sensor and
 * battery characteristics. enableNextNotification then writes one descriptor per onDescriptorWrite
 * until the queue is empty, which marks the device connected. Notifications are routed by UUID to
 * onBatteryChanged, or to onDataReceived with configuration 1, 4 or 5. writeConfig sends
 * calibration commands only while connected.
 */
package com.prilevio.tmkj.teeth.client.module.mine.calibration;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * 牙刷尾巴 TS-102: GATT client for its sensor data, battery level and magnetometer calibration.
 * Callbacks come on the Bluetooth thread. The device counts as connected (onConnectChanged(2))
 * once all its notifications are on; one without the sensor service is disconnected again
 * (onConnectChanged(0)).
 */
public abstract class TS102Device {

    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    /** write: 05 01 / 05 00 magnetometer calibration on / off, 06 clears it */
    public static final UUID CONFIG = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /** notify, configuration 1: roll, pitch, yaw as signed 16-bit little endian */
    public static final UUID EULER = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    /** notify, configuration 4: a 39-byte brush frame in two parts of 20 and 19 bytes */
    public static final UUID BRUSH = UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb");
    /** notify, configuration 5: magnetometer x, y, z, then max and min of each axis */
    public static final UUID MAG = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    /**
     * Writing ENABLE_NOTIFICATION_VALUE to this standard client configuration descriptor turns
     * notifications on.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Becomes true only after the last queued notification is enabled. It is reset by connect()
     * and by a disconnect of the current link.
     */
    private boolean mConnected = false;
    /**
     * Filled in onServicesDiscovered and drained one item per descriptor write. The order is
     * euler, brush, mag, then battery.
     */
    private final Queue<BluetoothGattCharacteristic> mPendingNotifications = new LinkedList<>();

    public TS102Device(Context context, BluetoothAdapter bluetoothAdapter) {
        mContext = context;
        mBluetoothAdapter = bluetoothAdapter;
    }

    public abstract void onBatteryChanged(int valueInt);

    /**
     * 2 connected, 0 disconnected (BluetoothProfile states).
     */
    public abstract void onConnectChanged(int status);

    /**
     * Sensor data of one configuration (1 euler angles, 4 brush frame, 5 magnetometer); subclasses
     * take it.
     */
    public void onDataReceived(int configurations, byte[] data) {
    }

    /**
     * Drops an earlier connection first; nothing happens while Bluetooth is off.
     */
    public void connect(BluetoothDevice device) {
        if (!mBluetoothAdapter.isEnabled()) {
            return;
        }
        // If a callback from the old link still arrives, the gatt == mBluetoothGatt check in
        // onConnectionStateChange ignores it.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        mConnected = false;
        // autoConnect is false, so this makes a direct connection attempt to this device.
        mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
    }

    public void disConnect() {
        if (mBluetoothGatt != null) {
            // This only disconnects. The close, the nulling and onConnectChanged(0) all happen in
            // the disconnect callback.
            mBluetoothGatt.disconnect();
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void enableMagCali(boolean enable) {
        writeConfig(new byte[]{0x05, (byte) (enable ? 0x01 : 0x00)});
    }

    public void clearMagCali() {
        writeConfig(new byte[]{0x06});
    }

    private void writeConfig(byte[] value) {
        // Until every notification is on, mConnected is false and the command is dropped silently.
        // A connected link always has SERVICE, because onServicesDiscovered disconnects a link
        // without it.
        if (mConnected) {
            BluetoothGattCharacteristic characteristic = mBluetoothGatt.getService(SERVICE).getCharacteristic(CONFIG);
            characteristic.setValue(value);
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    /**
     * GATT takes one descriptor write at a time, so the next waits for onDescriptorWrite.
     */
    private void enableNextNotification(BluetoothGatt gatt) {
        BluetoothGattCharacteristic characteristic = mPendingNotifications.poll();
        // An empty queue means every descriptor write has come back, or none was needed, so the
        // device now counts as connected.
        if (characteristic == null) {
            mConnected = true;
            onConnectChanged(BluetoothProfile.STATE_CONNECTED);
            return;
        }
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Notifications are queued only after discovery completes, in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();
                // Only the current link changes state and reports onConnectChanged(0). A link that
                // was replaced is just closed.
                if (gatt == mBluetoothGatt) {
                    mBluetoothGatt = null;
                    mConnected = false;
                    onConnectChanged(newState);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Clearing drops leftovers from an earlier discovery, so a stale characteristic is not
            // enabled on this link.
            mPendingNotifications.clear();
            BluetoothGattService service = gatt.getService(SERVICE);
            if (service == null) {
                // The disconnect callback that follows reports onConnectChanged(0).
                gatt.disconnect();
                return;
            }
            // Missing characteristics are skipped, so the connection can complete with fewer
            // notifications.
            for (UUID uuid : new UUID[]{EULER, BRUSH, MAG}) {
                if (service.getCharacteristic(uuid) != null) {
                    mPendingNotifications.add(service.getCharacteristic(uuid));
                }
            }
            BluetoothGattService battery = gatt.getService(BATTERY_SERVICE);
            if (battery != null && battery.getCharacteristic(BATTERY_LEVEL) != null) {
                mPendingNotifications.add(battery.getCharacteristic(BATTERY_LEVEL));
            }
            enableNextNotification(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Moves on whatever the status is, so a failed write does not stall the chain.
            enableNextNotification(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Characteristics with any other UUID are ignored.
            byte[] data = characteristic.getValue();
            UUID uuid = characteristic.getUuid();
            if (BATTERY_LEVEL.equals(uuid)) {
                // The mask turns the signed byte into 0..255; for example, byte 0x64 gives 100.
                onBatteryChanged(data[0] & 0xFF);
            } else if (EULER.equals(uuid)) {
                onDataReceived(1, data);
            } else if (BRUSH.equals(uuid)) {
                onDataReceived(4, data);
            } else if (MAG.equals(uuid)) {
                onDataReceived(5, data);
            }
        }
    };
}
