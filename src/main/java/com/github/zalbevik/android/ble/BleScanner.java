/*
 * Wraps the platform LE scanner: startBleScan starts one scan through a private ScanCallback that
 * forwards each result, and stopBleScan ends it. The mScanning flag makes repeated start or stop
 * calls harmless. The flag is cleared when the platform reports a failure, so a later start can
 * retry.
 */
package com.github.zalbevik.android.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.github.zalbevik.android.ble.constant.BleScanState;

/**
 * Scans for BLE advertisements and reports each one to the SimpleScanCallback.
 */
public class BleScanner {

    private BluetoothAdapter mBluetoothAdapter;
    private SimpleScanCallback mSimpleScanCallback;
    /**
     * True from a started scan until stopBleScan or a scan failure; it stops a second start with
     * the same callback.
     */
    private boolean mScanning = false;

    public BleScanner(Context context, SimpleScanCallback callback) {
        mBluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        mSimpleScanCallback = callback;
    }

    /**
     * Reports BLUETOOTH_OFF instead of scanning while Bluetooth is off; a running scan goes on.
     */
    public void startBleScan() {
        if (mScanning) {
            return;
        }
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            mSimpleScanCallback.onBleScanFailed(BleScanState.BLUETOOTH_OFF);
            return;
        }
        mBluetoothAdapter.getBluetoothLeScanner().startScan(mScanCallback);
        mScanning = true;
    }

    /**
     * Safe to call when not scanning.
     */
    public void stopBleScan() {
        if (mScanning) {
            mScanning = false;
            BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
            // null once Bluetooth has been switched off, which ends the scan anyway
            if (scanner != null) {
                scanner.stopScan(mScanCallback);
            }
        }
    }

    public boolean isScanning() {
        return mScanning;
    }

    /**
     * Shared by startScan and stopScan: the platform finds the scan to stop by this callback
     * instance, so it must stay the same object.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // an advertisement may come without a scan record
            mSimpleScanCallback.onBleScan(result.getDevice(), result.getRssi(),
                    result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0]);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Cleared first, so a startBleScan called from inside the failure callback is not
            // ignored.
            mScanning = false;
            mSimpleScanCallback.onBleScanFailed(BleScanState.getBleScanState(errorCode));
        }
    };
}
