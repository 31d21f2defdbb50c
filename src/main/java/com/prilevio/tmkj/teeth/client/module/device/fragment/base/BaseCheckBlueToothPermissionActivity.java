/*
 * Base activity that checks, in order, the conditions needed before a Bluetooth device scan can
 * start: coarse location permission through EasyPermissions, then Bluetooth enabled, then on
 * Android 6.0 and later a location provider switched on, and finally startScan. Each step that
 * needs the user opens a system screen or dialog and continues in onActivityResult or a permission
 * callback. A refusal at any step calls cancelOpenBlueTooth. Subclasses react by overriding the
 * empty hooks; checkPermissionAndStartScan starts the sequence. judgeHasDevice separately reads
 * the member's bound-device flag from the local database.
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
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.captain_miao.grantap.listeners.PermissionListener;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.OneDeviceRecordAndMemberHabit;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.ToastManager;

import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseCheckBlueToothPermissionActivity extends TitleBarActivity implements PermissionListener, EasyPermissions.PermissionCallbacks {
    /**
     * The first two codes route results in onActivityResult; RC_LOCATION_PERM and
     * REQUEST_CAMERA_PERM route EasyPermissions callbacks.
     */
    private static final int REQUEST_CODE_OPEN_BLE = 1;
    private static final int REQUEST_CODE_OPEN_GPS = 2;
    public static final int REQUEST_CAMERA_PERM = 101;
    private static final int RC_LOCATION_PERM = 122;
    /**
     * Set by judgeHasDevice; it is null when the database holds no record for the member.
     */
    public OneDeviceRecordAndMemberHabit mMemberHabit;


    @Override
    public void permissionGranted() {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            //蓝牙没开启
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, REQUEST_CODE_OPEN_BLE);

        } else if (bluetoothAdapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isGpsOPen(mContext)) {
                    startScan();
                } else {
                    displayPromptForEnablingGPS();
                }
            } else {
                startScan();
            }
        }
    }


    @Override
    public void permissionDenied() {

    }

    String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};


    private void checkPermissions() {
        perTask();
    }

    /**
     * The annotation makes EasyPermissions call this method again after RC_LOCATION_PERM is
     * granted, and the hasPermissions branch then continues with permissionGranted.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private void perTask() {
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionGranted();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.label_request_permission_content),
                    RC_LOCATION_PERM, Manifest.permission.ACCESS_COARSE_LOCATION);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsGranted" + ":" + requestCode + ":" + perms.size());

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsDenied" + ":" + requestCode + ":" + perms.size());
        // Runs for every request code, so a refused camera permission also calls
        // cancelOpenBlueTooth.
        cancelOpenBlueTooth();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, EasyPermissions would call neither the callbacks nor the annotated
        // methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Works like perTask for the camera: when the permission is held it calls the geCameraDo hook,
     * and after a grant the annotation calls this method again.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
            geCameraDo();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "扫描需要请求相机权限",
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }


    public void geCameraDo() {

    }

    public void checkPermissionAndStartScan() {
        checkPermissions();
    }


    public void hasNoDevice() {
    }

    public void hasDevice() {
    }

    /**
     * Only isBindDevice equal to 1 counts as bound; firstInit runs only after hasDevice.
     */
    public void judgeHasDevice() {
        mMemberHabit = DBHelper.getInstance(mContext).loadOneDeviceRecordAndMemberHabit(ApplicationLoginInfo.getInstance().getMemberId());
        if (mMemberHabit != null) {
            if (mMemberHabit.getIsBindDevice() == 1) {
                hasDevice();
                firstInit();
            } else {
                hasNoDevice();
            }
        } else {
            hasNoDevice();
        }
    }

    public void firstInit() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_OK) {//打开蓝牙成功
            // Calling permissionGranted again checks Bluetooth and location state once more before
            // scanning.
            if (isGpsOPen(mContext)) {
                permissionGranted();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    displayPromptForEnablingGPS();
                } else {
                    permissionGranted();
                }
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && (resultCode == Activity.RESULT_OK || isGpsOPen(mContext))) {//打开GPS
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                permissionGranted();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_CANCELED) {//请求打开蓝牙被拒绝
            cancelOpenBlueTooth();
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == Activity.RESULT_CANCELED) {//拒绝打开GPS
            cancelOpenBlueTooth();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void cancelOpenBlueTooth() {
    }


    /**
     * OK opens location settings with REQUEST_CODE_OPEN_GPS, so the result comes back to
     * onActivityResult; Cancel ends the sequence. Because the dialog is cancelable, it can also be
     * dismissed without either button, and then neither callback runs.
     */
    public void displayPromptForEnablingGPS() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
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

    /**
     * Shows the same dialog, but request code 20 matches no branch in onActivityResult and goes to
     * super, and Cancel has no callback.
     */
    public void displayGPS() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 20);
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
     * Returns true if either the GPS or the network location provider is enabled.
     */
    public static final boolean isGpsOPen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Reads the current member's devices from the database. If the list is not empty, it restarts
     * the shared auto-search scanner. If it is empty, it shows a toast and calls
     * setHaveNoDeviceInList after 300 ms. new Handler() binds to the calling thread's looper, so
     * this must run on a thread that has a looper.
     */
    public void startScan() {
        List<ConnectedDevicesList> mDevicesLists = DBHelper.getInstance(mContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId());
        if (!mDevicesLists.isEmpty()) {
            BleAutoSearchDevice.getInstance(mContext).reStartScan();
        } else {
            ToastManager.showShort(mContext, R.string.no_device_in_your_list);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setHaveNoDeviceInList();
                }
            }, 300);
        }
    }

    public void setHaveNoDeviceInList() {
    }
}
