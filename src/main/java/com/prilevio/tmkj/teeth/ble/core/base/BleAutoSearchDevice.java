/*
 * Scans over BLE for the devices stored for the logged-in member, hands each match to
 * BleBaseManager to connect, and totals the upload results reported back. A round starts with
 * reStartScan: releaseScan clears the previous round, initOnceContentDeviceList reloads the
 * pending devices and registers this object as the manager's listener, and startScan scans with an
 * 8-second timeout. Each finished device leaves the pending list and scanning resumes until the
 * list empties or the timeout fires. Both endings notify BleAutoConnectListener and report totals
 * through countResult.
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

import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.impl.ble.BleAutoConnectListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.UploadDataResult;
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

public  class BleAutoSearchDevice implements Serializable,DeviceConnectedListener {

    private static final long SCAN_PERIOD = 10000;
    /**
     * Time in milliseconds that startScan waits before posting EVENT_STOP_SEARCH, which ends the
     * round as a timeout.
     */
    private static final long SCAN_DURATION = 8000;
    static final int EVENT_STOP_SEARCH = 0x10;
    private static final int REQUEST_PERMISSION_REQ_CODE = 34;
    private static final String TAG = "ScannerFragment";
    private static final String PARAM_UUID = "param_uuid";
    /**
     * Set only by the first getInstance call and then kept in a static field; every manager,
     * database and Bluetooth lookup here goes through it.
     */
    private static Context appContext;//需要传入activity进去，其他context不合适
    public static String deviceName;
    public String macString;
    //上传数据相关
    private boolean isUploading=false;//是否在上传？

    /**
     * Set true when a round ends by timeout or by every device finishing, so an upload that
     * completes afterwards triggers the deferred countResult.
     */
    private boolean readDeviceFinishOrTimeOut = false;//设备数据是否读取完成

    /**
     * Counts deviceConnectSuc calls in the current round and is passed as the first argument of
     * uploadResult; reset by initOnceContentDeviceList.
     */
    private int count = 0;//同一超连接次设备的总数

    private boolean isSearching = false;//正在搜索中
    /**
     * 是否正在搜索
     * @return
     */
    public boolean isSearching() {
        return isSearching;
    }

    public void setSearching(boolean searching) {
        isSearching = searching;
    }

    public BleAutoSearchDevice() {
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        BleAutoSearchDevice.deviceName = deviceName;
    }

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    public static BleAutoSearchDevice instance = null;

    /**
     * The context is stored only when none is held yet, and it must be an Activity or the cast
     * throws; later calls reuse the first context and the single instance.
     */
    public static synchronized BleAutoSearchDevice getInstance(Context context) {
        if(null==appContext){
            appContext = (Activity)context;
        }
        if (instance == null) {
            instance = new BleAutoSearchDevice();
        }
        return instance;
    }

    BleAutoConnectListener mAutoConnectListener;

    public BleAutoConnectListener getAutoConnectListener() {
        return mAutoConnectListener;
    }

    public void setAutoConnectListener(BleAutoConnectListener mAutoConnectListener) {
        this.mAutoConnectListener = mAutoConnectListener;
    }


    /**
     * Clearing all handler messages cancels a pending timeout and any posted stopScan, so neither
     * runs after the round is released.
     */
    public void releaseScan() {
        BleBaseManager.getInstance(appContext).setConnectedListener(null);
        BleBaseManager.getInstance(appContext).releaseService();
        mHandler.removeCallbacksAndMessages(null);
        isSearching = false;
        stopScan();
    }

    private BluetoothAdapter mBluetoothAdapter;
    private ParcelUuid mUuid;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the instance.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.i("stop search:"+ EVENT_STOP_SEARCH);
            switch (msg.what) {
                case EVENT_STOP_SEARCH:
                    // Without a listener the timeout neither reports nor counts results, but the
                    // scan is still released.
                    if (mAutoConnectListener != null) {
                        mAutoConnectListener.connectTimeOut();
                        readDeviceFinishOrTimeOut = true;
                        countResult();
                    }
                    releaseScan();
                    break;
            }
        }
    };
    public boolean isIsScanning() {
        return mIsScanning;
    }

    public void setIsScanning(boolean mIsScanning) {
        this.mIsScanning = mIsScanning;
    }

    /**
     * Set by startScan and cleared by stopScan, which calls into the scanner only while it is
     * true.
     */
    public boolean mIsScanning = false;

    /**
     * Devices still pending in this round; entries are removed as each finishes reading, and
     * startScan does nothing while the list is empty.
     */
    private List<ConnectedDevicesList> mDevicesLists = new ArrayList<>();

    /**
     * 初始化查询所以数据
     */
    private void initOnceContentDeviceList() {
        // Resets the per-round flags and counter, registers this object for connection events from
        // BleBaseManager, and loads the member's stored devices; this must run before startScan,
        // which returns early on an empty list.
        mDevicesLists.clear();
        readDeviceFinishOrTimeOut=false;
        isUploading=false;
        count=0;
        BleBaseManager.getInstance(appContext).setConnectedListener(BleAutoSearchDevice.this);
        mDevicesLists.addAll(DBHelper.getInstance(appContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId()));
    }

    public void startScan() {
        if (mDevicesLists.isEmpty()) {
            return;
        }
        final BluetoothManager mBluetoothManager =
                (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // Results are delivered in batches every 1000 ms with hardware batching off, so matching
        // happens in onBatchScanResults.
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000)
                .setUseHardwareBatchingIfSupported(false).build();
        final List<ScanFilter> filters = new ArrayList<>();
        //设置uuid进行扫描
        filters.add(new ScanFilter.Builder().setServiceUuid(mUuid).build());
        // The scan starts only with an enabled adapter, yet the flags and timeout below are still
        // set, so the round still ends through EVENT_STOP_SEARCH.
        if (null != mBluetoothAdapter && mBluetoothAdapter.isEnabled()) {
            scanner.startScan(filters, settings, scanCallback);
        }

        setIsScanning(true);
        isSearching = true;
        if (null != mAutoConnectListener)
            mAutoConnectListener.startSearch();
        // Each call posts its own timeout; a match in onBatchScanResults removes it before
        // connecting.
        mHandler.sendEmptyMessageDelayed(EVENT_STOP_SEARCH, SCAN_DURATION);
    }

    /**
     * 区别于停止扫描
     * 会与数据库底层交互
     */
    public void reStartScan() {
        // Releasing first drops the previous listener registration and pending messages before the
        // device list is reloaded and scanning resumes.
        releaseScan();
        initOnceContentDeviceList();
        startScan();
    }

    public void stopScan() {
        LogUtils.i("mIsScanning:" + Boolean.toString(isIsScanning()));
        if (isIsScanning()) {
            final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            LogUtils.i("mIsScanning:执行停止");
            scanner.stopScan(scanCallback);
            setIsScanning(false);
        }
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            LogUtils.i("mac list:" + results.size());
            for (final ScanResult result : results) {
                // Only the first matching device in a batch is handled; the return below skips the
                // rest until the connection finishes and scanning restarts.
                for (int i = 0; i < mDevicesLists.size(); i++) {
                    // Scanned addresses drop their colons and are byte-reversed to compare with the
                    // stored ones, e.g. "aa:bb:...:ff" matches "FF...BBAA".
                    if (TextUtils.equals(Util.reverseMacString(result.getDevice().getAddress()), mDevicesLists.get(i).getMacAddress().toUpperCase())) {
                        LogUtils.i("connect state suc--mac :" + result.getDevice().getAddress().replace(":", "").toUpperCase());
                        // Cancels the timeout so the round is not ended while this device
                        // connects; deviceConnectFinish restarts the scan with a fresh one.
                        mHandler.removeMessages(EVENT_STOP_SEARCH);
                        BleBaseManager.getInstance(appContext).mDeviceAddress = result.getDevice().getAddress();
                        BleBaseManager.getInstance(appContext).mDeviceName = result.getDevice().getName();
                        BleBaseManager.getInstance(appContext).isStateSy = true;
                        BleBaseManager.getInstance(appContext).startConnectService();
                        if (isIsScanning()){
                            // The stop is posted to the handler rather than called inside the scan
                            // callback, and the flag is checked again when it runs.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isIsScanning()) stopScan();
                                }
                            }, 0);
                        }
                        return;
                    }
                }
            }
        }

        @Override
        public void onScanFailed(final int errorCode) {
        }
    };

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
        isUploading = true;
    }

    @Override
    public void deviceDataUploadOver() {
        // If the round already ended while this upload ran, countResult was skipped then, so the
        // totals are reported now.
        isUploading = false;
        if(readDeviceFinishOrTimeOut){
            //在上传的时候读取到所有的数据，
            countResult();
        }
    }

    /**
     * Only when readFinish is true, this removes the first pending device whose normalized MAC and
     * device id both match. Breaking right after the removal keeps the for-each loop from
     * continuing over the modified list.
     */
    @Override
    public void deviceConnectFinish(String mac, String deviceId, boolean readFinish) {
        try {
            for (ConnectedDevicesList bean : mDevicesLists) {
                if (readFinish) {
                    if (TextUtils.equals(Util.reverseMacString(mac), Util.reverseMacString(bean.getMacAddress()))
                            && TextUtils.equals(deviceId, bean.getDeviceId())) {
                        mDevicesLists.remove(bean);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            e.printStackTrace();
        }
        // With no devices left and a listener set, the round finishes here; if the list is empty
        // but no listener is set, startScan is called and returns at once.
        if (mDevicesLists.isEmpty() && mAutoConnectListener != null) {
            mHandler.removeMessages(EVENT_STOP_SEARCH);
            mAutoConnectListener.allOverConnect();
            readDeviceFinishOrTimeOut = true;
            countResult();
            releaseScan();
        } else {
            startScan();
        }

    }

    /**
     * One entry per MAC, compared without case, collected until countResult reports and clears
     * them.
     */
    List<UploadDataResult> mUploadDataResults = new ArrayList<>();
    /**
     * A MAC seen before only has its count replaced, keeping the success flag and device id of its
     * first report; for example, reports of 5 and then 7 for one MAC leave a single entry with
     * count 7.
     */
    @Override
    public void uploadDeviceDataResult(boolean isUpdateSuccess, String deviceId, String mac, int count) {
        LogUtils.i("mac:" + mac + Boolean.toString(isUpdateSuccess) + "count:" + count);
            if (null != isHadMacUploadBean(mac)) {
                UploadDataResult mHadUploadDataResultBean = isHadMacUploadBean(mac);
                if (mUploadDataResults.contains(mHadUploadDataResultBean)) {
                    mHadUploadDataResultBean.setCount(count);
                }
            } else {
                UploadDataResult mUploadDataResultBean = new UploadDataResult(isUpdateSuccess, deviceId, mac, count);
                mUploadDataResults.add(mUploadDataResultBean);
            }
            LogUtils.i("所有传输数据的设备:" + mUploadDataResults.size());
    }

    public UploadDataResult isHadMacUploadBean(UploadDataResult mDataResult) {
        for (UploadDataResult bean : mUploadDataResults) {
            if (bean.getMac().equalsIgnoreCase(mDataResult.getMac())) {
                return bean;
            }
        }
        return null;
    }

    public UploadDataResult isHadMacUploadBean(String mac) {
        for (UploadDataResult bean : mUploadDataResults) {
            if (bean.getMac().equalsIgnoreCase(mac)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Skipped entirely while an upload is in progress. For example, entries of 7 successful and 3
     * failed records give all 10, suc 7 and fail 3, reported with the connection count; the
     * entries are cleared even when no listener is set.
     */
    public void countResult() {
        LogUtils.i("是否在上传中 isUploading:" + Boolean.toString(isUploading));
        if(!isUploading){
            int all = 0;
            int suc = 0;
            int fail = 0;
            for (UploadDataResult bean : mUploadDataResults) {
                all += bean.getCount();
                if (bean.isUpdateSuccess()) {
                    suc += bean.getCount();
                } else {
                    fail += bean.getCount();
                }
            }
            if (mAutoConnectListener != null) {
                LogUtils.i("上传总数:" + all + "上传成功：" + suc + "上传失败：" + fail);
                mAutoConnectListener.uploadResult(count,all, suc, fail);
            }
            mUploadDataResults.clear();
        }
    }
}
