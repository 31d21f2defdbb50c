/*
 * Finds and connects to the user's own toothbrushes over Bluetooth LE, using one shared instance.
 * reStartScan runs the fixed order releaseScan, initOnceContentDeviceList, startScan. The
 * candidate list is filtered by version, and is narrowed by findMacId and findMemberId, which must
 * be set before that call. Batched scan results are matched against the list, and the first match
 * is handed to BleBaseManager to connect. A 15-second handler message ends a search that finds
 * nothing. The instance also registers itself as BleBaseManager's connection listener, which only
 * counts connections and marks uploads.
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
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.impl.ble.BleSyBrushMethodAutoListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.WithBrushVersionUtil;
import com.prilevio.tmkj.teeth.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class WithBrushMethod implements Serializable, DeviceConnectedListener {
    private static Context appContext;
    //true 表示正在上传数据
    private boolean isUploading = false;
    private static final long SCAN_PERIOD = 10000L;
    /**
     * Delay in milliseconds before EVENT_STOP_SEARCH fires, so a search with no match reports
     * connectTimeOut after 15 seconds.
     */
    private static final long SCAN_DURATION = 15000L;
    private static final int REQUEST_PERMISSION_REQ_CODE = 34;
    private BluetoothAdapter mBluetoothAdapter;
    private static final String PARAM_UUID = "param_uuid";

    /**
     * The only message the handler acts on; it is removed on a match and in releaseScan.
     */
    static final int EVENT_STOP_SEARCH = 16;
    //if read time out
    private boolean readDeviceFinishOrTimeOut = false;

    public boolean isSearching() {
        return isSearching;
    }

    public void setSearching(boolean searching) {
        isSearching = searching;
    }

    /**
     * Incremented on each deviceConnectSuc, for logging only, and not reset anywhere in this
     * class.
     */
    private int count = 0;
    private boolean isSearching = false;


    /**
     * 设备名称
     */
    public static String deviceName;
    /**
     * 设备MAC地址
     */
    public String macString;
    private static final String TAG = "ScannerFragment";


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    /**
     * 自动连接
     */
    BleSyBrushMethodAutoListener mAutoConnectListener;

    /**
     * The first context passed is cast to Activity and kept in the static appContext for all later
     * calls, so it must be an Activity; later contexts are ignored.
     */
    public static synchronized WithBrushMethod getInstance(Context context) {
        if (appContext == null) {
            appContext = (Activity) context;
        }
        if (instance == null) {
            instance = new WithBrushMethod();
        }
        return instance;
    }
    /**
     * A Handler built without a Looper binds to the creating thread's looper, so the instance must
     * first be made on a thread that has one.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.i("stop search:" + EVENT_STOP_SEARCH);
            switch (msg.what) {
                // readDeviceFinishOrTimeOut is set only when a listener is registered, but the
                // scan is released in either case.
                case EVENT_STOP_SEARCH:
                    if (mAutoConnectListener != null) {
                        mAutoConnectListener.connectTimeOut();
                        readDeviceFinishOrTimeOut = true;
                    }
                    releaseScan();
                    break;
            }
        }
    };

    public static WithBrushMethod instance = null;

    public BleSyBrushMethodAutoListener getAutoConnectListener() {
        return mAutoConnectListener;
    }

    public void setAutoConnectListener(BleSyBrushMethodAutoListener mAutoConnectListener) {
        this.mAutoConnectListener = mAutoConnectListener;
    }


    /**
     * Unregisters from BleBaseManager and cancels any pending timeout before stopping, so a late
     * timeout cannot report on a search that has already ended.
     */
    public void releaseScan() {
        BleBaseManager.getInstance(appContext).setConnectedListener(null);
        mHandler.removeCallbacksAndMessages(null);
        setSearching(false);
        stopScan();
    }

    private List<ConnectedDevicesList> mDevicesLists = new ArrayList<>();

    /**
     * Resets the per-search flags and rebuilds the candidates. An empty findMacId loads every
     * device of the logged-in member for findMemberId; otherwise only the device stored under
     * findMacId is loaded.
     */
    private void initOnceContentDeviceList() {
        mDevicesLists.clear();
        readDeviceFinishOrTimeOut = false;
        isUploading = false;
        BleBaseManager.getInstance(appContext).setConnectedListener(this);
        if (TextUtils.isEmpty(findMacId)) {
            mDevicesLists.addAll(isCanWithBrush(DBHelper.getInstance(appContext).getMineDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId(), findMemberId)));
        } else {
            mDevicesLists.addAll(isCanWithBrush(DBHelper.getInstance(appContext).getConnectListBeanByDeviceId(findMacId)));
        }
    }

    /**
     * Returns a new list holding only entries whose version passes isNeedNewUpdateJudge; the input
     * list is left unchanged.
     */
    public List<ConnectedDevicesList> isCanWithBrush(List<ConnectedDevicesList> mLists) {
        List<ConnectedDevicesList> mCanSupportLists = new ArrayList<>();
        for (ConnectedDevicesList bean : mLists) {
            if (WithBrushVersionUtil.isNeedNewUpdateJudge(bean.getVersion())) {
                mCanSupportLists.add(bean);
            }
        }
        return mCanSupportLists;

    }

    private ParcelUuid mUuid;

    public boolean mIsScanning = false;
    /**
     * Both filters are read only by initOnceContentDeviceList and are never cleared here, so a
     * value stays in force for later restarts.
     */
    public String findMemberId = "";
    public String findMacId = "";

    public void startScan() {
        // With no candidates, the method reports noDevice and returns without starting the
        // timeout.
        if (mDevicesLists.isEmpty()) {
            if (mAutoConnectListener != null) {
                mAutoConnectListener.noDevice();
            }
            return;
        }
        BluetoothManager mBluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // A report delay of 1000 ms sends results in batches to onBatchScanResults about once a
        // second; onScanResult stays empty.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000L)
                .setUseHardwareBatchingIfSupported(false).build();

        List<ScanFilter> filters = new ArrayList<ScanFilter>();
        // Only advertisers of the mUuid service pass this filter.
        filters.add(new ScanFilter.Builder().setServiceUuid(mUuid).build());
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
            scanner.startScan(filters, settings, scanCallback);

        // The flags and timeout are set even when the adapter is missing or off, so in that case
        // the search ends through connectTimeOut after 15 seconds.
        setIsScanning(true);
        setSearching(true);
        mHandler.sendEmptyMessageDelayed(EVENT_STOP_SEARCH, SCAN_DURATION);
        if (mAutoConnectListener != null) {
            mAutoConnectListener.startSearch();
        }
    }

    /**
     * 重新连接
     */
    public void reStartScan() {
        // Releasing first drops the old listener and timeout; the list must be rebuilt before
        // startScan, or startScan reports noDevice.
        releaseScan();
        initOnceContentDeviceList();
        startScan();
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
        }


        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            LogUtils.i("mac list:" + results.size());
            // Drops batches that arrive after stopScan has cleared the flag.
            if (!isIsScanning()) {
                return;
            }
            // A batch is used only when the current device bean's state is false and no
            // TailCalibration activity is open; otherwise the whole batch is ignored.
            if (!BleBaseManager.getInstance(appContext).mCurDeviceBean.isState() && !AppManager.getAppManager().isHadActivity(TailCalibration.class)
                    ) {
            } else {
                return;
            }
            // The first scanned device matching any candidate wins. It cancels the timeout, passes
            // its address and name to BleBaseManager, marks the connection as isWithBrush, starts
            // the connect service and returns.
            for (ScanResult result : results) {
                for (int i = 0; i < mDevicesLists.size(); i++) {
                    // Scan addresses come as "AA:BB:CC:DD:EE:FF" and stored MACs are byte-reversed
                    // without colons, so "aa:bb:cc:01:02:03" matches a stored "030201CCBBAA".
                    if (TextUtils.equals(Util.reverseMacString(result.getDevice().getAddress()), mDevicesLists.get(i).getMacAddress().toUpperCase())) {
                        LogUtils.i("connect state suc--mac :" + result.getDevice().getAddress().replace(":", "").toUpperCase());
                        mHandler.removeMessages(EVENT_STOP_SEARCH);
                        BleBaseManager.getInstance(appContext).mDeviceAddress = result.getDevice().getAddress();
                        BleBaseManager.getInstance(appContext).mDeviceName = result.getDevice().getName();
                        BleBaseManager.getInstance(appContext).isWithBrush = true;
                        BleBaseManager.getInstance(appContext).startConnectService();
                        if (isIsScanning()) {
                            // The stop is posted instead of called here, so it runs after this
                            // callback returns, and the flag is checked again first. isSearching
                            // stays true until releaseScan.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isIsScanning()) {
                                        stopScan();
                                    }
                                }
                            }, 0L);
                        }
                        return;
                    }
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
        }


    };

    public boolean isIsScanning() {
        return mIsScanning;
    }

    public void setIsScanning(boolean mIsScanning) {
        this.mIsScanning = mIsScanning;
    }

    /**
     * The flag guard makes repeated calls do nothing after the first stop.
     */
    public void stopScan() {
        LogUtils.i("mIsScanning3:" + Boolean.toString(isIsScanning()));
        if (isIsScanning()) {
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            LogUtils.i("mIsScanning:执行停止");
            scanner.stopScan(scanCallback);
            setIsScanning(false);
        }

    }

    @Override
    public void deviceConnectStart() {

    }

    @Override
    public void deviceConnectSuc() {
        count++;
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
        // Reset to false at the start of each search by initOnceContentDeviceList.
        isUploading = true;
    }

    @Override
    public void deviceDataUploadOver() {


    }

    @Override
    public void deviceConnectFinish(String mac, String deviceId, boolean readFinish) {


    }

    @Override
    public void uploadDeviceDataResult(boolean isUpdateSuccess, String deviceId, String mac, int count) {

    }

}
