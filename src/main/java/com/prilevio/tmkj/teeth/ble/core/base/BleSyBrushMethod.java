/*
 * Scans for Bluetooth LE devices advertising one service UUID and, when a scanned address matches
 * the device stored in the database for findDeviceId, hands that device's address and name to
 * BleBaseManager and starts its connect service. One shared instance comes from getInstance; set
 * findDeviceId first, then call reStartScan, which releases any earlier scan, reloads the stored
 * device and starts scanning. Scan results arrive in batches, and a Handler message fires after
 * SCAN_DURATION to report a timeout and tear the scan down unless a match cancels it first. The
 * instance also registers itself as BleBaseManager's connection listener, counting successful
 * connects and noting uploads.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.prilevio.tmkj.teeth.application.AppManager;
import com.prilevio.tmkj.teeth.client.module.mine.calibration.TailCalibration;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.impl.ble.BleSyBrushMethodAutoListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class BleSyBrushMethod implements Serializable, DeviceConnectedListener {

    private final static String TAG = "ScannerFragment";
    private static Context appContext;
    /**
     * Static, so the setter and getter share one value across all instances, not just the
     * singleton.
     */
    public static String deviceName;
    public String macString;
    public static BleSyBrushMethod instance = null;

    private final static int REQUEST_PERMISSION_REQ_CODE = 34;
    /**
     * Handler message code for the scan timeout; releaseScan and a match both remove it.
     */
    static final int EVENT_STOP_SEARCH = 16;
    private final static String PARAM_UUID = "param_uuid";

    /**
     * Set by deviceDataIsUploading and cleared again only by initOnceContentDeviceList.
     */
    private boolean isUploading = false;
    /**
     * Set to true only when the timeout fires while a listener is attached; cleared per scan round
     * in initOnceContentDeviceList.
     */
    private boolean readDeviceFinishOrTimeOut = false;
    /**
     * Incremented on each deviceConnectSuc and not reset by any method shown here.
     */
    private int count = 0;
    private boolean isSearching = false;// 表示当前是否还处于搜索阶段

    private BluetoothAdapter mBluetoothAdapter;

    BleSyBrushMethodAutoListener mAutoConnectListener;

    private final static long SCAN_PERIOD = 10000;// 单次搜索的最长时间
    /**
     * The timeout startScan actually schedules: 8000 ms after scanning starts, EVENT_STOP_SEARCH
     * is handled.
     */
    private final static long SCAN_DURATION = 8000;// 实现扫描一段时间后再停止扫描。
    // 超时计时
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.i("stop search:" + EVENT_STOP_SEARCH);
            // Only EVENT_STOP_SEARCH is acted on; any other message code just logs.
            switch (msg.what) {
                case EVENT_STOP_SEARCH:
                    // The timeout is reported, and the flag set, only when a listener is attached.
                    if (mAutoConnectListener != null) {
                        mAutoConnectListener.connectTimeOut();
                        readDeviceFinishOrTimeOut = true;
                    }
                    // The scan is torn down on timeout even when no listener is attached.
                    releaseScan();
                    break;
            }
        }
    };
    private ParcelUuid mUuid;
    /**
     * Holds at most one entry, the stored record for findDeviceId, loaded by
     * initOnceContentDeviceList.
     */
    private List<ConnectedDevicesList> mDevicesLists = new ArrayList<>();

    public boolean isSearching() {
        return isSearching;
    }

    public void setSearching(boolean searching) {
        isSearching = searching;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        BleSyBrushMethod.deviceName = deviceName;
    }

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    /**
     * appContext is captured only on the first call and cast to Activity, so later contexts are
     * ignored and a first call with a non-Activity context throws ClassCastException.
     */
    public static synchronized BleSyBrushMethod getInstance(Context context) {
        if (appContext == null) {
            appContext = (Activity) context;
        }
        if(instance == null){
            instance = new BleSyBrushMethod();
        }
        return instance;
    }

    public BleSyBrushMethodAutoListener getAutoConnectListener() {
        return mAutoConnectListener;
    }

    public void setAutoConnectListener(BleSyBrushMethodAutoListener autoConnectListener) {
        this.mAutoConnectListener = autoConnectListener;
    }

    /**
     * Detaches this listener before releasing the service, then drops every pending handler
     * message (the timeout and any posted stop) before stopping the scan.
     */
    public void releaseScan(){
        BleBaseManager.getInstance(appContext).setConnectedListener(null);
        BleBaseManager.getInstance(appContext).releaseService();
        mHandler.removeCallbacksAndMessages(null);
        isSearching = false;
        stopScan();
    }

    public boolean mIsScanning = false;

    public boolean isIsScanning() {
        return mIsScanning;
    }

    public void setIsScanning(boolean mIsScanning) {
        this.mIsScanning = mIsScanning;
    }

    /**
     * Resets the per-round state and loads the stored device; if the database has no record for
     * findDeviceId the list stays empty and the next startScan reports noDevice.
     */
    private void initOnceContentDeviceList(){
        mDevicesLists.clear();
        readDeviceFinishOrTimeOut = false;
        isUploading = false;
        BleBaseManager.getInstance(appContext).setConnectedListener(this);
        ConnectedDevicesList devicesList = DBHelper.getInstance(appContext)
                .getConnectBeanByDeviceId(findDeviceId);
        if(devicesList != null){
            mDevicesLists.add(devicesList);
        }
    }

    /**
     * Both default to empty; findDeviceId must be set before reStartScan so the right stored
     * device is loaded.
     */
    public String findMemberId = "";
    public String findDeviceId = "";
    public void startScan() {
        // With no stored device, no scan or timeout is started and only noDevice is reported.
        if(mDevicesLists.isEmpty()){
            if (mAutoConnectListener != null) {
                mAutoConnectListener.noDevice();
            }
        }else {
            BluetoothManager btManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = btManager.getAdapter();
            BluetoothLeScannerCompat mBLEScanner = BluetoothLeScannerCompat.getScanner();
            // A report delay of 1000 ms makes results arrive batched about once a second through
            // onBatchScanResults, which is why onScanResult does nothing.
            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(1000)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            List<ScanFilter> filters = new ArrayList<>();
            filters.add(new ScanFilter.Builder().setServiceUuid(mUuid).build());
            // If the adapter is missing or off, no scan starts, yet the flags below are still set
            // and the timeout still fires after 8 s.
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                mBLEScanner.startScan(filters, scanSettings, scanCallback);
            }
            setIsScanning(true);
            isSearching = true;
            mHandler.sendEmptyMessageDelayed(EVENT_STOP_SEARCH, SCAN_DURATION);
            if (mAutoConnectListener != null) {
                mAutoConnectListener.startSearch();
            }
        }
    }

    /**
     * Release, reload and start must run in this order: releaseScan clears the listener that
     * initOnceContentDeviceList sets again.
     */
    public void reStartScan(){
        releaseScan();
        initOnceContentDeviceList();
        startScan();
    }

    /**
     * Guarded by mIsScanning, so repeated calls after the first do nothing.
     */
    public void stopScan() {
        LogUtils.i("mIsScanning3:" + Boolean.toString(isIsScanning()));
        if (isIsScanning()) {
            BluetoothLeScannerCompat mBLEScanner = BluetoothLeScannerCompat.getScanner();
            LogUtils.i("mIsScanning:执行停止");
            mBLEScanner.stopScan(scanCallback);
            setIsScanning(false);
        }
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            LogUtils.i("mac list:" + results.size());
            // A batch is used only while scanning, while BleBaseManager's current device is not in
            // the connected state, and while no TailCalibration activity is open.
            if (isIsScanning() && !BleBaseManager.getInstance(appContext).mCurDeviceBean.isState()
                    && !AppManager.getAppManager().isHadActivity(TailCalibration.class)) {
                for (ScanResult result : results) {
                    for (int i = 0; i < mDevicesLists.size(); i++) {
                        // Scanned addresses contain colons, stored ones are byte-reversed without
                        // them, so "aa:bb:...:ff" matches "FF...BBAA".
                        if(TextUtils.equals(Util.reverseMacString(result.getDevice().getAddress()),
                                mDevicesLists.get(i).getMacAddress().toUpperCase())){
                            LogUtils.i("connect state suc" + "--" + "mac :" + result.getDevice().getAddress().replace(":", "").toUpperCase());
                            // Cancels the timeout so connectTimeOut is not reported after a match.
                            mHandler.removeMessages(EVENT_STOP_SEARCH);
                            BleBaseManager.getInstance(appContext).mDeviceAddress = result.getDevice().getAddress();
                            BleBaseManager.getInstance(appContext).mDeviceName = result.getDevice().getName();
                            BleBaseManager.getInstance(appContext).isSyBrushMethod = true;
                            BleBaseManager.getInstance(appContext).startConnectService();
                            if (isIsScanning()) {
                                // The stop runs as a separate message after this callback returns,
                                // and the flag is checked again because releaseScan may already
                                // have stopped the scan; releaseScan's clearing of messages also
                                // drops this pending stop.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isIsScanning()) {
                                            stopScan();
                                        }
                                    }
                                }, 0);
                            }
                            // The first matching result ends handling of the whole batch.
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {

        }
    };

    @Override
    public void deviceConnectStart() {

    }

    @Override
    public void deviceConnectSuc() {
        // Counts successful connects for logging only.
        ++count;
        LogUtils.i("连接设备数 :" + count);
    }

    @Override
    public void deviceConnectingFail() {

    }

    @Override
    public void deviceConnecting() {

    }

    @Override
    public void deviceDataReadFinish() {

    }

    @Override
    public void deviceDataIsUploading() {
        // Marks that the connected device has begun uploading data.
        isUploading = true;
    }

    @Override
    public void deviceDataUploadOver() {

    }

    @Override
    public void uploadDeviceDataResult(boolean isUpdateSuccess, String deviceId, String mac, int count) {

    }

    @Override
    public void deviceConnectFinish(String deviceMac, String deviceId, boolean readFinish) {
    }
}
