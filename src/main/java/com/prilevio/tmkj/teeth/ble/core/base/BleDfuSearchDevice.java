/*
 * Scans for BLE devices and reports the first one whose name contains "DfuTarg" to a one-shot
 * listener. A singleton keeps the context from the latest getInstance call, so callers get it with
 * an Activity before startScan. startScan registers the callback with one-second batched reports
 * and posts a 15-second timeout message; when it fires, scanning stops and the listener gets
 * onDeviceDisTimeout. On a match the timeout is cancelled, the listener is told once and then
 * cleared, and releaseScan is scheduled 10 ms later to stop scanning and replace the singleton.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class BleDfuSearchDevice {
    private static final String TAG = "ScannerFragment";
    private static final int REQUEST_PERMISSION_REQ_CODE = 34; // any random number
    private static final String PARAM_UUID = "param_uuid";
    /**
     * Replaced by releaseScan, so a reference kept by a caller points at the old object after a
     * release.
     */
    public static BleDfuSearchDevice instance;
    private static Context appContext;

    /**
     * Timeout in milliseconds, 15 seconds.
     */
    private static final long SCAN_DURATION = 15000;

    public String macString;

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    private BluetoothAdapter mBluetoothAdapter;

    public static BleDfuSearchDevice getInstance(Context context) {
        // Casts to Activity, so any other Context type throws ClassCastException; the stored
        // context is overwritten on every call, even when the instance already exists.
        appContext = (Activity) context;
        if (instance == null) {
            instance = new BleDfuSearchDevice();

        }
        return instance;
    }


    /**
     * Stops this object's scan, then puts a fresh object in the static instance; the listener, MAC
     * string and scan state of the old object do not carry over.
     */
    public void releaseScan() {
        stopScan();
        if (instance != null) {
            instance = null;//1. 首先释放instance.
            instance = new BleDfuSearchDevice();// 重新创建。

        } else {
            instance = new BleDfuSearchDevice();
        }
    }


    /**
     * Set to null after the first match, so it has to be set again before each new scan.
     */
    private OnDeviceSelectedListener listener;

    public OnDeviceSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * A report delay of 1000 ms makes the library deliver results through onBatchScanResults about
     * once a second, which is why onScanResult does nothing.
     */
    public void startScan() {
        final BluetoothManager bluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // Scanning settings
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000)
                .setUseHardwareBatchingIfSupported(false)
                .build();

        final List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder().setServiceUuid(mUuid).build());

        // When the adapter is missing or disabled no scan starts, yet mIsScanning is still set and
        // the timeout still posted, so the listener gets onDeviceDisTimeout after 15 seconds.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
            scanner.startScan(filters, settings, scanCallback);

        mIsScanning = true;
        mHandler.sendEmptyMessageDelayed(1, SCAN_DURATION);
    }


    private ParcelUuid mUuid;
    private boolean mIsScanning;
    /**
     * Built with no Looper argument, so it is bound to the thread that creates this object;
     * message 1 is the scan timeout.
     */
    private final Handler mHandler = new Handler() {//扫描超时处理
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The scan is stopped only if still running, but the timeout callback is
                    // delivered either way.
                    if (mIsScanning) {
                        stopScan();
                    }
                    if (listener != null)
                        listener.onDeviceDisTimeout();
                    break;
            }
        }
    };


    /**
     * Stop scan
     */
    private void stopScan() {
        // The flag check makes repeated stop calls harmless.
        if (mIsScanning) {
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            scanner.stopScan(scanCallback);
            mIsScanning = false;
        }
    }


    private ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            // do nothing
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {


            // Skips null results, results without a device and devices with an empty name or a
            // name without "DfuTarg"; the first match ends the batch through the return below.
            for (ScanResult result : results) {
                if (result == null) continue;

                if (result.getDevice() == null) continue;

                if (TextUtils.isEmpty(result.getDevice().getName())) continue;

                if (result.getDevice().getName().indexOf("DfuTarg") == -1)
                    continue;//只处理dfu名字的设备。

                // Cancels the pending timeout so onDeviceDisTimeout is not delivered after a
                // device was found.
                mHandler.removeMessages(1);
                // Runs on the handler's thread after 10 ms and releases only if scanning has not
                // already been stopped.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsScanning) {
                            releaseScan();
                        }

                    }
                }, 10);
                if (listener != null) {
                    listener.onDeviceSelected(result.getDevice(), result.getDevice().getName());

                    // Clearing the listener stops later batches, which can arrive before the scan
                    // stops, from reporting again.
                    listener = null;
                }
                return;

            }

        }

        @Override
        public void onScanFailed(final int errorCode) {
        }
    };


    /**
     * Callback for device select event
     */
    public interface OnDeviceSelectedListener {
        /**
         * Called when a DFU target device is found
         *
         * @param device     found device
         * @param deviceName device name
         */
        void onDeviceSelected(final BluetoothDevice device, final String deviceName);

        /**
         * Called from the timeout message once SCAN_DURATION has passed without a match removing
         * it.
         */
        void onDeviceDisTimeout();
    }


}
