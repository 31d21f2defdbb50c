/*
 * Lets the user pick a toothbrush device from a scan dialog and opens VideoBrushActivity with the
 * tooth-surface list passed in. A click on tv_with_brush starts a chain of checks. If Bluetooth is
 * off, the user is asked to turn it on and the answer returns through onActivityResult. Next the
 * coarse-location permission is checked, then location providers after a 500 ms delay, and only
 * then is the scan dialog shown. Picking a device writes its address and name into the shared
 * BleBaseManager instance and starts the connect service. Connection status then arrives through
 * readInToothDevice. The listeners registered in onCreate are removed in onDestroy.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.ble.listen.WithBrushInterface;
import com.prilevio.tmkj.teeth.ble.mode.WithBrushBean;
import com.prilevio.tmkj.teeth.client.module.mine.calibration.ScannerFragment;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WithBrushActivity extends TitleBarActivity implements ScannerFragment.OnDeviceSelectedListener,
        EasyPermissions.PermissionCallbacks, WithBrushInterface, BleDataReadListener {

    /**
     * Request code for the Bluetooth-enable intent, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_OPEN_BLE=1;
    /**
     * Holds the most recently shown scan dialog. It stays null until showScanDialog runs, so the
     * back-press code and the connection callbacks check it for null first.
     */
    ScannerFragment scannerDialog;
    @Bind(R.id.tv_with_brush)
    RoundTextView tvWithBrush;
    /**
     * Filled from the "data" extra in onCreate and passed on as-is to VideoBrushActivity once the
     * connection succeeds.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_with_brush_layout);
        ButterKnife.bind(this);
        // Registers this screen for brush and state callbacks on the shared manager. Both
        // registrations are undone in onDestroy.
        BleBaseManager.getInstance(mContext).addBrushListener(this);
        BleBaseManager.getInstance(mContext).addStateListener(this);
        if (getIntent().getExtras() != null) {
            listData.addAll(getIntent().getParcelableArrayListExtra("data"));
        }
    }

    @Override
    protected void onDestroy() {
        // 如果是已经连接需要断开后释放服务，如果没有也同样释放
        BleBaseManager.getInstance(mContext).finishWithBrush();
        BleBaseManager.getInstance(mContext).removeBrushListener(this);
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        BleBaseManager.getInstance(mContext).releaseService();
        super.onDestroy();
    }

    private static final int TAIL_LOCATION_PERM = 124;
    void showScanDialog() {
        scannerDialog = null;
        // Always builds a fresh dialog, replacing any earlier reference.
        scannerDialog = ScannerFragment.getInstance(null);
        scannerDialog.show(getSupportFragmentManager(), "scan_fragment");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only tv_calibration is handled here. Every click still goes to the base class first.
        switch (v.getId()){
            case R.id.tv_calibration:
                showDeviceScanningDialog();
                break;
        }
    }

    private void showDeviceScanningDialog() {
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // There are three outcomes. An enabled adapter goes straight to the permission check. A
        // present but disabled adapter launches the system enable request. A device with no
        // adapter does nothing.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            perTask();
        } else if (mBluetoothAdapter != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, REQUEST_CODE_OPEN_BLE);
        }
    }

    /**
     * Returns true when either the GPS or the network location provider is enabled. For example,
     * GPS off with network on gives true.
     */
    public static final boolean isGpsOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深山等）密集的地方定位）
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * 获取权限
     */
    @AfterPermissionGranted(TAIL_LOCATION_PERM)
    private void perTask() {
        // With the permission already held, needGps runs 500 ms later on a Handler bound to the
        // calling thread's looper.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    needGps();
                }
            },500);
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.label_request_permission_content), TAIL_LOCATION_PERM, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }
    /**
     * Shows the scan dialog only when a location provider is on. Otherwise it shows a short toast
     * and stops.
     */
    public void needGps(){
        if (isGpsOPen(this)) {
            showScanDialog();
        } else {
            ToastManager.showShort(mContext,"Android 6.0以上蓝牙搜索需要打开GPS!");
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs. Continuing after a grant is handled by the annotated perTask.
        LogUtils.i("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A denied location permission closes this screen.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the callbacks above and the annotated
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        // A visible scan dialog is dismissed first, so the back press does not leave the activity
        // while scanning.
        if (scannerDialog != null && scannerDialog.isVisible()) {
            scannerDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { // 根据RquestCode
        // 以及ResultCode来分别判断当前操作
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the enable request, the permission step runs only if the adapter now
        // reports enabled.
        if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == RESULT_OK) { // 从打开蓝牙返回
             BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter.isEnabled()) {
                perTask();
            }
        }  else if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == RESULT_CANCELED) { // 拒绝打开设备
            // Refusing to turn on Bluetooth closes the screen.
            finish();
        }
    }


    @Override
    public void onDeviceSelected(BluetoothDevice device, String name) {
        // The device address, name and isWithBrush flag are written to the shared manager before
        // startConnectService is called.
        BleBaseManager.getInstance(mContext).mDeviceAddress=device.getAddress();
        BleBaseManager.getInstance(mContext).mDeviceName=device.getName();
        BleBaseManager.getInstance(mContext).isWithBrush=true;
        BleBaseManager.getInstance(mContext).startConnectService();
        if (scannerDialog != null) {
            // Passes -2 to the dialog's handlerCalibrationState.
            scannerDialog.handlerCalibrationState(-2);
        }
    }

    @Override
    public void onDialogCanceled() {

    }

    @Override
    public void onReSelected() {
        // Sends the same -2 state to the dialog when the user picks again.
        if (scannerDialog != null) {
            scannerDialog.handlerCalibrationState(-2);
        }
    }

    @Override
    public void onDialogDismiss() {

    }



    /**
     * Bound to tv_with_brush by the generated view binder.
     */
    @OnClick(R.id.tv_with_brush)
    public void onViewClicked() {
        showDeviceScanningDialog();
    }

    /**
     * 是否连接上带刷
     */
    @Override
    public void withBrushDevice(boolean isWithBrush, WithBrushBean bean) {
        // Only logs the bean.
        LogUtils.i(bean.toString());
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        // Only the connect-success status is acted on. Each such report starts a new
        // VideoBrushActivity while this screen stays open, then passes 2 to the dialog.
        if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {
            Bundle b = new Bundle();
            b.putParcelableArrayList("data", listData);
            Util.startActivity(mContext, VideoBrushActivity.class, b);
            if (scannerDialog != null) {
                scannerDialog.handlerCalibrationState(2);
            }

        }
    }
}
