/*
 * Scans for BLE devices and connects on its own to the first one that matches a device the
 * logged-in member has bound in the local database. A synchronized singleton keeps only the first
 * context passed in. startScan registers the singleton's callback and sets the scanning flag on
 * both this object and the singleton. Each batch is ignored while scanning is off, while
 * BleBaseManager's current device reports isState true, or while a TailCalibration activity is
 * open. On a match the address and name go to BleBaseManager, the connection is started, and
 * releaseScan is posted to stop scanning and replace the singleton.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.prilevio.tmkj.teeth.application.AppManager;
import com.prilevio.tmkj.teeth.client.module.mine.calibration.TailCalibration;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class BleSearchDevice implements Serializable {

    public String macString;
    public String deviceName;
    private static final String TAG = "ScannerFragment";
    private static final int REQUEST_PERMISSION_REQ_CODE = 34; // any random number
    private static final String PARAM_UUID = "param_uuid";
    static BleSearchDevice instance = null;
    /**
     * Set only by the first getInstance call and cast to Activity, so that first caller must pass
     * an Activity; later contexts are ignored.
     */
    private static Context appContext; // 只给appContext赋值一次。
    private static final long SCAN_DURATION = 25000;

    private BluetoothAdapter mBluetoothAdapter;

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
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized BleSearchDevice getInstance(Context context) {
        if (appContext == null) {
            appContext = (Activity) context;
        }
        if (instance == null) {
            instance = new BleSearchDevice();

        }
        return instance;
    }


    /**
     * Stops scanning, then replaces the singleton with a new object whose scanning flag is false
     * and whose callback is a new one.
     */
    public void releaseScan() {
        stopScan();
        if (instance != null) {
            instance = null;//1. 首先释放instance.
            instance = new BleSearchDevice();// 重新创建。

        } else {
            instance = new BleSearchDevice();
        }
    }


    public boolean isIsScanning() {
        return mIsScanning;
    }

    public void setIsScanning(boolean mIsScanning) {
        this.mIsScanning = mIsScanning;
    }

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

        // With a missing or disabled adapter nothing is registered, but both scanning flags below
        // are still set to true.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
            scanner.startScan(filters, settings, instance.scanCallback);

        setIsScanning(true);
        // Sets the singleton's flag as well as this object's, since the two differ when this
        // object is no longer the singleton; the context passed here is ignored because appContext
        // is already set.
        getInstance(appContext).setIsScanning(true);

        LogUtils.i("mIsScanning1:" + Boolean.toString(isIsScanning()));
        LogUtils.i("mIsScanning6:" + Boolean.toString(getInstance(appContext).isIsScanning()));
    }

    /**
     * releaseScan has already swapped the singleton, so startScan sets the flag on this object and
     * on the new singleton and registers the new singleton's callback.
     */
    public void reStartScan() {
        releaseScan();
        startScan();
    }

    private ParcelUuid mUuid;
    public boolean mIsScanning;
    /**
     * Built with no Looper argument, so it posts to the thread that created this object.
     */
    private final Handler mHandler = new Handler();


    /**
     * Stop scan
     */
    public void stopScan() {
        LogUtils.i("mIsScanning3:" + Boolean.toString(isIsScanning()));
        LogUtils.i("mIsScanning33:" + Boolean.toString(instance.isIsScanning()));
        // Decides from the singleton's flag, not this object's.
        if (instance.isIsScanning()) {
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            LogUtils.i("mIsScanning:执行停止");
            scanner.stopScan(instance.scanCallback);
            // Stops the singleton's callback, the same one startScan registers; it is kept so
            // scanning can be started again later.
            setIsScanning(false);
            instance.setIsScanning(false);

        }
    }


    private ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            // do nothing
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            // Batches that arrive after scanning was stopped through the singleton are dropped.
            if (!(BleSearchDevice.instance.isIsScanning())) {
                return;
            }

            if (BleBaseManager.getInstance(appContext).mCurDeviceBean.isState()) {
                return;
            }

            /**
             * 看看是否有校准中的界面。如果有，就停止了。
             */
            if (AppManager.getAppManager().isHadActivity(TailCalibration.class)) {
                return;
            }


            // The bound devices for the current member are read again from the database for each
            // batch.
            List<ConnectedDevicesList> mDevicesLists = DBHelper.getInstance(appContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId());//先拿到用户已绑定的设备

            for (ScanResult result : results) {

                for (int i = 0; i < mDevicesLists.size(); i++) {

                    // The scanned address passed through Util.reverseMacString must equal the
                    // stored MAC in upper case; only the stored side is upper-cased here.
                    if (TextUtils.equals(Util.reverseMacString(result.getDevice().getAddress()), mDevicesLists.get(i).getMacAddress().toUpperCase())) {

                        BleBaseManager.getInstance(appContext).mDeviceAddress = result.getDevice().getAddress();
                        BleBaseManager.getInstance(appContext).mDeviceName = result.getDevice().getName();

                        // The connection is started before the scan is released.
                        BleBaseManager.getInstance(appContext).startConnectService();

                        if (BleSearchDevice.instance.isIsScanning())
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (BleSearchDevice.instance.isIsScanning()) {
                                        releaseScan();
                                    }
                                }
                            }, 0);


                        // The first match ends the whole batch; later results are not checked.
                        return;
                    }


                }

            }

        }

        @Override
        public void onScanFailed(final int errorCode) {
        }
    };


}
