/*
 * Runs the checks needed before a Bluetooth scan: location permission, then Bluetooth switched on,
 * then (on Android M and later) a location provider enabled, and finally a scan if the logged-in
 * member has stored devices. checkPermissionAndStartScan starts the chain through perTask into
 * permissionGranted, which either asks the system to enable Bluetooth, shows the location prompt,
 * or calls startScan. Results of those system screens come back through onActivityResult, which
 * re-enters permissionGranted or calls cancelOpenBlueTooth. Separately, onActivityCreated loads
 * the member's device record into mMemberHabit and calls the hasNoDevice or hasDevice/firstInit
 * hooks, which subclasses override.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.base;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.captain_miao.grantap.listeners.PermissionListener;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.client.module.device.fragment.PlaceholderFragment;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.OneDeviceRecordAndMemberHabit;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.impl.ble.BleAutoConnectListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.ToastManager;

import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 可以检测蓝牙状态
 */

public abstract class BaseCheckBlueToothPermissionFragment extends PlaceholderFragment implements PermissionListener, BleAutoConnectListener {
    /**
     * Request codes that tie each startActivityForResult call to its branch in onActivityResult;
     * 20, used by displayGPS, is not among them.
     */
    private static final int REQUEST_CODE_OPEN_BLE = 1;
    private static final int REQUEST_CODE_OPEN_GPS = 2;
    private static final int RC_LOCATION_PERM = 122;
    public OneDeviceRecordAndMemberHabit mMemberHabit;
    String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

    public BaseCheckBlueToothPermissionFragment() {
    }

    @Override
    public void permissionDenied() {

    }

    private void checkPermissions() {
        perTask();
    }

    /**
     * The annotation lets EasyPermissions run this method again after a grant for
     * RC_LOCATION_PERM, so a first-time grant still reaches permissionGranted.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private void perTask() {
        // With coarse location already held the chain continues at once; otherwise the system
        // dialog is shown and this method ends.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionGranted();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.label_request_permission_content), RC_LOCATION_PERM, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; continuing after a grant is left to the annotated perTask.
        LogUtils.i("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A denial is reported to subclasses through the same hook as declining Bluetooth or
        // location.
        cancelOpenBlueTooth();
    }

    /**
     * 检测蓝牙环境
     */
    public void checkPermissionAndStartScan() {
        checkPermissions();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The device check runs every time the activity is created, so hasDevice or hasNoDevice
        // reflects the database at that moment.
        judgeHasDevice();
    }

    /**
     * 当前用户没有设备需要子类进行数据重置
     */
    public void hasNoDevice() {

    }

    /**
     * 有设备 子类初始化页面
     */
    public void hasDevice() {

    }

    /**
     * 判别是否有设备
     */
    public void judgeHasDevice() {
        OneDeviceRecordAndMemberHabit mOneDeviceRecordAndMemberHabit = DBHelper.getInstance(mActivity).loadOneDeviceRecordAndMemberHabit(ApplicationLoginInfo.getInstance().getMemberId());
        mMemberHabit = mOneDeviceRecordAndMemberHabit;
        // A missing record and any bind flag other than 1 both count as no device; for example a
        // flag of 0 or 2 calls hasNoDevice.
        if (mMemberHabit == null || mMemberHabit.getIsBindDevice() != 1) {
            hasNoDevice();
        } else {
            hasDevice();
            // firstInit runs after hasDevice, so subclasses can rely on the page being set up
            // before it.
            firstInit();
        }
    }

    public void firstInit() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Bluetooth was just enabled; on Android M and later location must also be on, so the user
        // is prompted when neither provider is enabled, while older versions go straight back into
        // permissionGranted.
        if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_OK) {
            if (isGpsOPen(mActivity)) {
                permissionGranted();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    displayPromptForEnablingGPS();
                } else {
                    permissionGranted();
                }
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == Activity.RESULT_OK) {
            // Returning from location settings re-enters permissionGranted, which checks Bluetooth
            // again rather than scanning directly.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                permissionGranted();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_CANCELED) {
            cancelOpenBlueTooth();
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == Activity.RESULT_CANCELED) {
            // The location settings screen reports a cancelled result even when location was
            // turned on, so location is checked again before treating this as a decline.
            if (isGpsOPen(mActivity)) {
                permissionGranted();
            } else {
                cancelOpenBlueTooth();
            }
        } else {
            // Unmatched codes, including 20 from displayGPS, fall through to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void cancelOpenBlueTooth() {

    }

    public void displayPromptForEnablingGPS() {
        // Positive opens location settings under REQUEST_CODE_OPEN_GPS so the outcome returns to
        // onActivityResult; the negative button calls cancelOpenBlueTooth.
        new MaterialDialog.Builder(mActivity)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        Intent mIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(mIntent, REQUEST_CODE_OPEN_GPS);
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

                        cancelOpenBlueTooth();
                    }
                })
                .show();
    }

    public void displayGPS() {
        // Same prompt as displayPromptForEnablingGPS, but the settings result arrives with code 20
        // and the negative button has no callback, so neither path leads back into
        // permissionGranted.
        new MaterialDialog.Builder(mActivity)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        Intent mIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(mIntent, 20);
                    }
                })
                .titleColor(Color.BLACK)
                .contentColor(Color.BLACK)
                .negativeText(R.string.label_cancel)
                .cancelable(true)
                .negativeText(R.string.label_cancel)
                .show();
    }

    /**
     * 判断GPS是否已经打开
     * @param context 上下文
     * @return true 表示已经打开 false 表示未打开
     */
    public static final boolean isGpsOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //GPS定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: network location on with GPS off still returns true.
        return isGpsProvider || isNetWorkProvider;
    }

    @Override
    public void permissionGranted() {
        // Three outcomes: Bluetooth off starts the system enable request, Bluetooth on proceeds to
        // the location check or scan, and a null adapter (no Bluetooth hardware) does nothing at
        // all.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //获取蓝牙适配器，蓝牙未开启时请求用户开启
        if (bluetoothAdapter != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, REQUEST_CODE_OPEN_BLE);
        } else if (bluetoothAdapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isGpsOPen(mActivity)) {
                    startScan();
                } else {
                    displayPromptForEnablingGPS();
                }
            } else {
                startScan();
            }
        }
    }

    public void startScan() {
        // A scan is restarted only when the member has at least one stored device.
        List<ConnectedDevicesList> mDevicesLists = DBHelper.getInstance(mActivity).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId());
        if (!mDevicesLists.isEmpty()) {
            BleAutoSearchDevice.getInstance(mActivity).reStartScan();
        } else {
            ToastManager.showShort(mActivity, R.string.no_device_in_your_list);
            // new Handler() binds to the calling thread's Looper, so the hook runs on that thread
            // 300 ms after the toast is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setHaveNoDeviceInList();
                }
            }, 300);
        }
    }

    /**
     * 当前用户的设备列表为空
     */
    public void setHaveNoDeviceInList() {

    }

}
