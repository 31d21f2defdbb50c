/*
 * Connects to one BLE device and sends its GATT requests one at a time. Each public request method
 * wraps its request in a GattOperation and enqueues it; enqueue sends it at once when the link is
 * idle, otherwise it waits. The completion callbacks of the private BluetoothGattCallback are
 * moved to the main thread and dropped unless their gatt is the current mBluetoothGatt. The rest
 * are passed on to the BleCallback and then call nextOperation to send the next request.
 * Connecting sets the busy flag until service discovery completes, so requests queued on connect
 * wait for the services; closeGatt empties the queue and forgets the connection.
 */
package com.github.zalbevik.android.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.zalbevik.android.ble.constant.BleConnectState;
import com.github.zalbevik.android.ble.constant.ConnectError;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * Owns the GATT connection to one device. GATT allows one request at a time, so reads, writes
 * and descriptor writes wait in a queue; every event reaches the BleCallback on the main thread.
 */
public class BluetoothHelper {

    /**
     * Told once, from a main-thread post, that bindService finished, unless release ran before the
     * post.
     */
    public interface OnBindListener {
        void onServiceConnected();
    }

    /**
     * One queued GATT request; false when it could not be sent.
     */
    private interface GattOperation {
        boolean execute(BluetoothGatt gatt);
    }

    protected Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BleCallback mBleCallback;
    /**
     * Told once about the result of connectDevice; callers may clear it.
     */
    public ConnectCallback mConnCallback;
    /**
     * Set by bindService and cleared only by release; the posted bind notification checks it.
     */
    private boolean mBinded = false;
    /**
     * A BleConnectState code, changed through setConnectState, which reports old and new codes,
     * except in release.
     */
    private int mConnectState = BleConnectState.DISCONNECTED.getCode();
    /**
     * Requests not yet sent, oldest first; emptied by closeGatt.
     */
    private final Queue<GattOperation> mOperations = new LinkedList<>();
    /**
     * True while a sent request's completion callback has not come back, and from connection until
     * service discovery finishes; enqueue only sends when it is false.
     */
    private boolean mOperationRunning = false;
    /**
     * Main-looper handler for the bind notification and for moving GATT callbacks to the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BluetoothHelper(Context context) {
        mContext = context;
    }

    public void setBleCallback(BleCallback callback) {
        mBleCallback = callback;
    }

    /**
     * Binds to the system Bluetooth service; the listener hears of it from the main loop, as with
     * a bound service.
     */
    public void bindService(final OnBindListener listener) {
        // The adapter may be null on a device without Bluetooth; connectDevice checks for that.
        mBluetoothAdapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        mBinded = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBinded) {
                    listener.onServiceConnected();
                }
            }
        });
    }

    public boolean isBinded() {
        return mBinded;
    }

    /**
     * Drops an earlier connection and connects to the device with this MAC (AA:BB:CC:DD:EE:FF).
     */
    public void connectDevice(String mac, ConnectCallback callback) {
        // Stored before the checks, so even a rejected call replaces the earlier callback; the
        // rejection is reported synchronously.
        mConnCallback = callback;
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFailed(ConnectError.INVALID_ADDRESS);
            return;
        }
        // An earlier connection is closed without a DISCONNECTED report; its late events are
        // ignored because mBluetoothGatt no longer refers to it.
        closeGatt();
        setConnectState(BleConnectState.CONNECTING.getCode());
        // autoConnect false asks for a direct connection; the result comes back through
        // mGattCallback.onConnectionStateChange.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(mac).connectGatt(mContext, false, mGattCallback);
    }

    /**
     * Reports DISCONNECTING and asks the device to drop the link.
     */
    public void disconnectDevice() {
        // Nothing is reported when there is no connection.
        if (mBluetoothGatt != null) {
            setConnectState(BleConnectState.DISCONNECTING.getCode());
        }
        // the callback may have released the connection already
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Disconnects and frees the connection; the binding stays.
     */
    public void releaseOnly() {
        // disconnectDevice reports DISCONNECTING, then closeGatt drops the connection so its
        // DISCONNECTED event is ignored; hence the state is reported here. E.g. from CONNECTED
        // this gives two reports, 2 to 3 and then 3 to 0.
        disconnectDevice();
        closeGatt();
        if (mConnectState != BleConnectState.DISCONNECTED.getCode()) {
            setConnectState(BleConnectState.DISCONNECTED.getCode());
        }
    }

    /**
     * Frees the connection without reporting it, and unbinds.
     */
    public void release() {
        closeGatt();
        // Set directly, so the BleCallback hears nothing.
        mConnectState = BleConnectState.DISCONNECTED.getCode();
        // A bind notification still waiting in the handler is skipped because of this.
        mBinded = false;
    }

    private void closeGatt() {
        // Unsent requests belong to the dropped connection and would otherwise run on the next
        // one.
        mOperations.clear();
        mOperationRunning = false;
        if (mBluetoothGatt != null) {
            // cleared first, so the events of this closing connection are ignored
            BluetoothGatt gatt = mBluetoothGatt;
            mBluetoothGatt = null;
            gatt.disconnect();
            gatt.close();
        }
    }

    /**
     * Queues a read; false when the characteristic is not on the connected device.
     */
    public boolean readFromCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        // Looked up now, unlike in writeCharacteristic; getCharacteristic has already reported a
        // failure when null comes back.
        final BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
        if (characteristic == null) {
            return false;
        }
        enqueue(new GattOperation() {
            @Override
            public boolean execute(BluetoothGatt gatt) {
                // The result arrives in onCharacteristicRead, which moves the queue on.
                return gatt.readCharacteristic(characteristic);
            }
        });
        return true;
    }

    /**
     * Queues a write; the characteristic is looked up when it is sent, so a write made on connect
     * goes out once the services are discovered.
     */
    public void writeCharacteristic(final UUID serviceUUID, final UUID characteristicUUID, final byte[] value) {
        enqueue(new GattOperation() {
            @Override
            public boolean execute(BluetoothGatt gatt) {
                BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
                if (characteristic == null) {
                    return false;
                }
                // The value is set just before sending, so two queued writes to one characteristic
                // each send their own bytes.
                characteristic.setValue(value);
                return gatt.writeCharacteristic(characteristic);
            }
        });
    }

    /**
     * Switches notification of a characteristic on or off, locally and in its descriptor (the
     * client characteristic configuration).
     */
    public void updateCharacteristicNotification(UUID serviceUUID, UUID characteristicUUID, UUID descriptorUUID, final boolean enable) {
        final BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
        // A missing characteristic is reported by getCharacteristic; a missing descriptor is not
        // reported.
        if (characteristic == null || characteristic.getDescriptor(descriptorUUID) == null) {
            return;
        }
        final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUUID);
        enqueue(new GattOperation() {
            @Override
            public boolean execute(BluetoothGatt gatt) {
                // Local enabling only decides whether onCharacteristicChanged is delivered; the
                // descriptor write tells the device. Only that write's completion,
                // onDescriptorWrite, advances the queue.
                gatt.setCharacteristicNotification(characteristic, enable);
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
            }
        });
    }

    /**
     * Every null return is reported through fail first, so callers just return.
     */
    private BluetoothGattCharacteristic getCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        if (mBluetoothGatt == null) {
            fail("not connected");
            return null;
        }
        BluetoothGattService service = mBluetoothGatt.getService(serviceUUID);
        if (service == null || service.getCharacteristic(characteristicUUID) == null) {
            fail("characteristic not found: " + characteristicUUID);
            return null;
        }
        return service.getCharacteristic(characteristicUUID);
    }

    private void enqueue(GattOperation operation) {
        mOperations.add(operation);
        // A request added while another is outstanding waits for that one's completion callback.
        if (!mOperationRunning) {
            nextOperation();
        }
    }

    /**
     * Sends the next queued request; one that cannot be sent is reported and skipped.
     */
    private void nextOperation() {
        // Called after each completion, so the finished request no longer counts; the flag is set
        // again only for a request actually sent. E.g. with queue A, B where A cannot be sent:
        // fail is reported for A, B is sent, and the loop returns with the flag true.
        mOperationRunning = false;
        // Without a connection the queue is left as it is.
        while (mBluetoothGatt != null && !mOperations.isEmpty()) {
            mOperationRunning = true;
            if (mOperations.poll().execute(mBluetoothGatt)) {
                return;
            }
            mOperationRunning = false;
            fail("request not sent");
        }
    }

    private void fail(String msg) {
        if (mBleCallback != null) {
            mBleCallback.onFailed(msg);
        }
    }

    private void setConnectState(int newState) {
        // Reported even when the old and new codes are equal.
        int oldState = mConnectState;
        mConnectState = newState;
        if (mBleCallback != null) {
            mBleCallback.onConnectionStateChange(oldState, newState);
        }
    }

    /**
     * Runs at once on the main thread, else posts there.
     */
    private void runOnMain(Runnable runnable) {
        // GATT callbacks may come on another thread. Posting keeps field changes and BleCallback
        // calls on the main thread, in arrival order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // Events of a connection that closeGatt dropped, or of one from an earlier
                    // connectDevice, end here.
                    if (gatt != mBluetoothGatt) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        // service discovery is the request running now: requests wait for it
                        mOperationRunning = true;
                        setConnectState(BleConnectState.CONNECTED.getCode());
                        if (mConnCallback != null) {
                            mConnCallback.onConnectSuccess();
                        }
                        // the callbacks above may have released the connection
                        if (gatt == mBluetoothGatt) {
                            gatt.discoverServices();
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // Read before DISCONNECTED is set below: only a link that never came up
                        // counts as a failed connect. E.g. CONNECTING then DISCONNECTED gives
                        // CONNECT_FAILED, while CONNECTED then DISCONNECTED does not.
                        boolean connecting = mConnectState == BleConnectState.CONNECTING.getCode();
                        // Frees this gatt and empties the queue; later events of it are dropped by
                        // the check above.
                        closeGatt();
                        if (connecting && mConnCallback != null) {
                            mConnCallback.onConnectFailed(ConnectError.CONNECT_FAILED);
                        }
                        setConnectState(BleConnectState.DISCONNECTED.getCode());
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mBluetoothGatt) {
                        return;
                    }
                    if (mBleCallback != null) {
                        mBleCallback.onServicesDiscovered(gatt, status);
                    }
                    // Either way nextOperation ends the busy state that began on connection, so
                    // queued requests are sent.
                    setConnectState(status == BluetoothGatt.GATT_SUCCESS
                            ? BleConnectState.SERVICE_IS_DISCOVERED.getCode()
                            : BleConnectState.SERVICE_IS_NOT_DISCOVERED.getCode());
                    nextOperation();
                }
            });
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            // Taken before posting, so the bytes reported belong to this event even if the
            // characteristic's value changes before the runnable runs.
            final byte[] value = characteristic.getValue();
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mBluetoothGatt) {
                        return;
                    }
                    if (mBleCallback != null) {
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            mBleCallback.onCharacteristicRead(characteristic.getUuid(), value);
                        } else {
                            mBleCallback.onFailed("read " + characteristic.getUuid() + " status " + status);
                        }
                    }
                    // Runs on success and failure alike, so a failed read does not stall the
                    // queue.
                    nextOperation();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mBluetoothGatt) {
                        return;
                    }
                    if (mBleCallback != null) {
                        // The status is passed on unchecked; the listener decides what a failure
                        // means.
                        mBleCallback.onCharacteristicWrite(characteristic.getUuid(), status);
                    }
                    nextOperation();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // Taken before posting, as in onCharacteristicRead.
            final byte[] value = characteristic.getValue();
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // No nextOperation here: notifications are not replies to queued requests.
                    if (gatt == mBluetoothGatt && mBleCallback != null) {
                        mBleCallback.onCharacteristicNotification(characteristic.getUuid(), value);
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mBluetoothGatt) {
                        return;
                    }
                    if (mBleCallback != null) {
                        mBleCallback.onDescriptorWrite(descriptor.getUuid(), status);
                    }
                    // Completes a request from updateCharacteristicNotification.
                    nextOperation();
                }
            });
        }
    };
}
