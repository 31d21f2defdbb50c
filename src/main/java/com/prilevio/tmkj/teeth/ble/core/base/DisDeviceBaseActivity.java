/*
 * Scans for nearby BLE devices, keeps a de-duplicated list of them in mAdapter, and periodically
 * hands a filtered, strongest-first subset to subclasses through setDisDeviceList. A scan starts
 * with openOrClosed, then checkPermissionAndStartScan, then the permission library, then
 * permissionGranted. If Bluetooth or location is off, permissionGranted asks the user to turn it
 * on and re-enters through onActivityResult. Results arrive in onBleScan, which updates
 * bleDeviceHashMap and mAdapter on the UI thread. The subclass must assign mAdapter before
 * scanning, because onBleScan, getOwnDevice and stopBleScan use it without a null check.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.captain_miao.grantap.ListenerPermission;
import com.example.captain_miao.grantap.listeners.PermissionListener;
import com.github.zalbevik.android.ble.BleScanner;
import com.github.zalbevik.android.ble.SimpleScanCallback;
import com.github.zalbevik.android.ble.constant.BleScanState;
import com.github.zalbevik.android.ble.utils.BleLog;
import com.github.zalbevik.android.ble.utils.HexUtil;
import com.github.zalbevik.android.bluetoothletutorial.model.BleDevice;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.dfu.DfuActivity;
import com.prilevio.tmkj.teeth.client.module.device.fragment.adapter.BleDeviceAdapter;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

import static android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS;

/**
 * Subclasses provide mAdapter, set needStopScan, and override setDisDeviceList and searchTimeOut,
 * which do nothing here.
 */
public abstract class DisDeviceBaseActivity extends DfuActivity implements SimpleScanCallback, PermissionListener {
    private static final String TAG = "DisDeviceBaseActivity";

    /**
     * Both request codes are passed to startActivityForResult and matched in onActivityResult to
     * tell the Bluetooth prompt from the location-settings screen.
     */
    private static final int REQUEST_CODE_OPEN_BLE = 0x01;
    private static final int REQUEST_CODE_OPEN_GPS = 0x02;
    public List<BleDevice> mDataList = new ArrayList<>();

    public Context mContext;

    /**
     * A device reporting exactly 127 is left out of getOwnDevice in both filtering modes.
     */
    private static final int LIMIT_RSSI_127 = 127;//舍弃127的dbm
    private static final int LIMIT_RSSI = -55;
    public BleScanner mBleScanner;
    public BleDeviceAdapter mAdapter;
    private String BRUSH_DEVICE_NAME = "ts-102";
    /**
     * Keyed by MAC address; the presence of a key decides in onBleScan whether a result adds a row
     * or updates one. The map is cleared when a scan starts or stops, so every scan rebuilds it.
     */
    public HashMap<String, BluetoothDevice> bleDeviceHashMap = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initBleScanner();

    }

    public void initBleScanner() {
        // On Lollipop and above, permissionGranted replaces this scanner before each scan, so
        // onDestroy stops only the most recent one.
        mBleScanner = new BleScanner(this, this);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBleScanner != null) {
            mBleScanner.stopBleScan();
        }
    }

    /**
     * Acts as a toggle: a running scan is stopped, and otherwise the map is cleared and the
     * permission check begins, which leads to the scan.
     */
    public void openOrClosed(OpenListener mOpenListener) {
        if (mBleScanner.isScanning()) {
            mOpenListener.close();
            stopBleScan();
            // Passing null removes both the delayed isUpdated reset and the SCAN_DURATION timeout
            // runnable, so searchTimeOut cannot fire after a manual stop. Resetting isUpdated lets
            // the first result of the next scan push the list at once.
            disHandler.removeCallbacksAndMessages(null);
            isUpdated = false;
        } else {
            mOpenListener.open();
            bleDeviceHashMap.clear();
            checkPermissionAndStartScan();
        }
    }
    private IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e(TAG, "onReceive---------");
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra defaults to 0, which matches no case, so nothing is logged.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:

                            LogUtils.i("onReceive---------STATE_TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LogUtils.i("onReceive---------STATE_ON");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LogUtils.i("onReceive---------STATE_TURNING_OFF");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            LogUtils.i("onReceive---------STATE_OFF");
                            break;

                    }

                    break;
            }
        }
    };

    //=============================扫描操作start==================================================
    @Override
    public void onBleScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        // The adapter and the map are only touched inside UI-thread runnables, so updates from
        // scan callbacks never race each other.
        runOnUiThread(new Runnable() {
            public void run() {

                                   /**
                                    * 思路：
                                    *     键值对 设备Mac 和设备 如果map中存在 mac 比对rssi
                                    *     如果rssi 和列表中的值不相等且距上次更新超过1秒 更新列表中的 rssi
                                    *
                                    */
                                   BleLog.i(TAG, device.toString() + " rssi: " + rssi);
                                   String address = device.getAddress();
                                   // For a known device, its row is found by a case-insensitive
                                   // address match, and the loop index i is the row position
                                   // passed to notifyItemChanged. If no row matches, the result is
                                   // dropped.
                                   if (bleDeviceHashMap.get(address) != null) {
                                       List<BleDevice> mList = mAdapter.getList();
                                       int i = 0;
                                       for (BleDevice beanX : mList) {
                                           if (beanX.address.equalsIgnoreCase(device.getAddress())) {
                                               long now = System.currentTimeMillis();
                                               // Example: a row last updated at 10000 ms with rssi
                                               // -60 ignores -58 at 10800 ms, because 800 is not
                                               // more than 1000. It takes -58 at 11200 ms, along
                                               // with the new broadcast and updateTime. An
                                               // unchanged rssi never refreshes the row, however
                                               // much time passes.
                                               if (rssi != beanX.rssi && ((now - beanX.updateTime) > 1000)) {
                                                   beanX.updateTime = now;
                                                   beanX.rssi = rssi;
                                                   beanX.broadcast = HexUtil.encodeHexStr(scanRecord);
                                                   try {
                                                       mAdapter.notifyItemChanged(i);
                                                   } catch (Exception e) {
                                                       e.printStackTrace();

                                                   }
                                               }
                                               break;
                                           }
                                           i++;
                                       }
                                   } else {
                                       // The address goes into the map before the row is added, so
                                       // the next result for this device takes the update path.
                                       bleDeviceHashMap.put(address, device);
                                       BleDevice bleDevice = new BleDevice(device.getName(),
                                               device.getAddress(),
                                               rssi,
                                               HexUtil.encodeHexStr(scanRecord), false);

                                       // Names with the same prefixes as isOwnDevice are placed at
                                       // row 0, and all others are appended at the end. For
                                       // example, "ts-102" goes to the top and an unnamed device
                                       // goes to the bottom.
                                       if (!TextUtils.isEmpty(bleDevice.name) &&
                                               (bleDevice.name.startsWith("ts") || bleDevice.name.startsWith("tail") || bleDevice.name.startsWith("32th") || bleDevice.name.startsWith("wave"))) {

                                           mAdapter.appendToTop(bleDevice);
                                           try {
                                               mAdapter.notifyItemInserted(0);
                                           } catch (Exception e) {
                                               e.printStackTrace();

                                           }
                                       } else {
                                           mAdapter.append(bleDevice);
                                           try {
                                               mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
                                           } catch (Exception e) {
                                               e.printStackTrace();

                                           }

                                       }
                                       }
                                   }

        });
            // The two runnables run in order on the UI thread, so this push already sees the
            // current result in the adapter.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
              LogUtils.i(" mAdapter.getList()1;"+getOwnDevice().size());
                    // Throttles pushes to one per window: disHandler clears isUpdated after 1000
                    // ms when needStopScan is set, and after 2000 ms otherwise. Example with
                    // needStopScan false: results at 0, 500 and 1500 ms give a single push at 0,
                    // and the next push comes with the first result after about 2000 ms.
                    if(!isUpdated) {
                        isUpdated=true;
                        LogUtils.i("mAdapter.getList()2;"+getOwnDevice().size());
                        setDisDeviceList(getDeviceList());
                         disHandler.sendEmptyMessageDelayed(0,needStopScan?1000:2000);
                    }
            }
        });

    }


    public boolean isUpdated = false;
    /**
     * Created while the activity is constructed, so it runs on the main thread. Any message clears
     * isUpdated, and the scan-timeout runnable from permissionGranted is also posted here.
     */
    public Handler disHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isUpdated=false;
        }
    };
    /**
     * Empty hook, called on the UI thread with the list built by getDeviceList.
     */
    public void setDisDeviceList(List<ConnectedDevicesList> mBleDevices) {
    }

    /**
     * Keeps devices whose names match isOwnDevice and whose rssi is not 127. When needStopScan is
     * false, it also requires rssi >= -85. The result is sorted strongest first. Example with
     * needStopScan false: -90 is dropped, and -70, -40 come out as -40, -70.
     */
    private List<BleDevice> getOwnDevice() {
        List<BleDevice> mOwnDevices = new ArrayList<>();
        for (BleDevice bd : mAdapter.getList()) {
            if (isOwnDevice(bd)) {
                if (bd.rssi != LIMIT_RSSI_127) {
                    if(needStopScan) {
                        mOwnDevices.add(bd);
                    }else{
                        if (bd.rssi >= -85) {
                            if (bd.rssi != LIMIT_RSSI_127) {
                                mOwnDevices.add(bd);
                            }
                        }
                    }
                }
            }
        }
        Collections.sort(mOwnDevices, new Comparator<BleDevice>() {
            @Override
            public int compare(BleDevice lhs, BleDevice rhs) {
                // Returns 1 when lhs is weaker, which gives descending rssi; equal values keep
                // their order because the sort is stable.
                return lhs.rssi < rhs.rssi ? 1 : (lhs.rssi == rhs.rssi ? 0 : -1);
            }
        });
        return mOwnDevices;
    }

    /**
     * Builds one entry per filtered device, in the same strongest-first order, each marked as a
     * not-connected device.
     */
    public List<ConnectedDevicesList> getDeviceList() {
        List<ConnectedDevicesList> mBleDevices = new ArrayList<>();
        for (BleDevice bd : getOwnDevice()) {
            ConnectedDevicesList mConnectedDevicesList = new ConnectedDevicesList();
            mConnectedDevicesList.setDeviceName(bd.name);
            mConnectedDevicesList.setMacAddress(bd.address);
            mConnectedDevicesList.setRssi(bd.rssi);
            mConnectedDevicesList.setNotConnectDevice(true);
            mConnectedDevicesList.setUpdateTime(bd.updateTime);
            mBleDevices.add(mConnectedDevicesList);

        }
        return mBleDevices;
    }

    private boolean isOwnDevice(BleDevice bleDevice) {
        return !TextUtils.isEmpty(bleDevice.name) &&
                (bleDevice.name.startsWith("ts") ||
                        bleDevice.name.startsWith("tail") ||
                        bleDevice.name.startsWith("32th") ||
                        bleDevice.name.startsWith("wave"));
    }

    @Override
    public void onBleScanFailed(BleScanState scanState) {
        Toast.makeText(this, scanState.getMessage()+"蓝牙设备搜索失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Only coarse location is requested; the library reports back through permissionGranted or
     * permissionDenied on this activity.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private void checkPermissions() {
        ListenerPermission.from(this)
                .setPermissionListener(this)
                .setPermissions(permissions)
                .setRationaleMsg(R.string.label_request_permission_content)
                .setRationaleConfirmText(R.string.dialog_ok)
                .setDeniedMsg(R.string.label_permission_denial_content)
                .setDeniedCloseButtonText(R.string.label_ok)
                .setGotoSettingButton(false)
                .check();
    }

    /**
     * Only starts the permission check; the scan itself starts later in the permissionGranted
     * callback.
     */
    public void checkPermissionAndStartScan() {
        checkPermissions();
    }

    public interface OpenListener {
        public void open();

        public void close();
    }

    /**
     * If the user enables Bluetooth, control returns to permissionGranted, unless location is off
     * on M and above. If the user refuses Bluetooth, the activity finishes. Coming back from
     * location settings leads to permissionGranted when the result is OK. When the result is
     * canceled, location is checked again, and the prompt reappears if it is still off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_OK) {
            if (isGpsOPen(this)) {
                permissionGranted();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The location prompt is shown only on M and above, matching the version check
                    // in permissionGranted.
                    displayPromptForEnablingGPS();

                } else {
                    permissionGranted();
                }
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == Activity.RESULT_OK) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                permissionGranted();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == Activity.RESULT_CANCELED) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                if (isGpsOPen(this)) {
                    permissionGranted();
                } else {
                    displayPromptForEnablingGPS();
                }
            }
        } else if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_CANCELED) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The positive button opens location settings for a result. The negative button finishes the
     * activity. Dismissing the dialog in another way does neither, and no scan starts.
     */
    public void displayPromptForEnablingGPS() {
        new MaterialDialog.Builder(this)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        Intent intent = new Intent(ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                    }
                })
                .titleColor(Color.BLACK)
                .contentColor(Color.BLACK)
                .negativeText(R.string.label_cancel)
                .cancelable(true)
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        finish();
                    }
                })
                .show();
    }

    /**
     * Returns true if either the GPS provider or the network provider is enabled.
     */
    public static final boolean isGpsOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gps || network;
    }

    @Override
    public void permissionGranted() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, REQUEST_CODE_OPEN_BLE);
        } else if (bluetoothAdapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBleScanner = new BleScanner(this, this);
                if (isGpsOPen(this)) {
                    mBleScanner.startBleScan();
                    mIsScanning = true;
                } else {
                    displayPromptForEnablingGPS();
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mBleScanner = new BleScanner(this, this);
                }
                mBleScanner.startBleScan();
                mIsScanning = true;

            }
            // The timeout is checked against mIsScanning, so if the scan already stopped, or never
            // started because the location prompt was shown, searchTimeOut is not called.
            if(needStopScan) {
                disHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (mIsScanning) {
                            stopBleScan();
                            searchTimeOut();

                        }
                    }
                }, SCAN_DURATION);
            }

        }
    }

    /**
     * 15 s; used only when needStopScan is set.
     */
    int SCAN_DURATION = 15 * 1000;
    /**
     * Empty hook, called after a timed scan has been stopped.
     */
    public void searchTimeOut() {

    }


    public boolean mIsScanning = false;
    /**
     * Set by subclasses; it turns on the timed stop, shortens the push throttle to 1000 ms, and
     * drops the -85 rssi floor.
     */
    public boolean needStopScan = false;
    /**
     * Clears both the map and the adapter list, so the next scan starts from an empty list.
     * mAdapter must be non-null whenever a scanner exists.
     */
    public void stopBleScan() {
        if (mBleScanner != null) {
            mIsScanning = false;
            bleDeviceHashMap.clear();
            mAdapter.clear();
            mBleScanner.stopBleScan();
        }
    }


    @Override
    public void permissionDenied() {
        if (mBleScanner != null) {
            mBleScanner.stopBleScan();
        }
        bleDeviceHashMap.clear();
    }
}
