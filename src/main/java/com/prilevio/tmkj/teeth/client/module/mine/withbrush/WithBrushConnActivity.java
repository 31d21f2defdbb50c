/*
 * Connects to the user's toothbrush device through the shared WithBrushMethod scanner. Once the
 * device info has been read, it opens VideoBrushActivity with the tooth-surface list and record
 * id, then closes. onCreate registers the listeners and starts a chain of checks: location
 * permission, then Bluetooth enabled, then location providers on devices at Android M or later.
 * The chain ends in startScan, and the Bluetooth and location steps resume in onActivityResult.
 * Scanner callbacks update the status texts, show a retry button after a timeout, or close the
 * screen when the user has no device. isSying decides whether back asks for confirmation, and
 * inWithBrushing stops the next screen from being opened twice.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.ble.core.base.WithBrushMethod;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.impl.ble.BleSyBrushMethodAutoListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WithBrushConnActivity extends TitleBarActivity implements BleSyBrushMethodAutoListener, BleDataReadListener, EasyPermissions.PermissionCallbacks {
    public final static String MEMBER_ID = "memberId";
    public final static String MEMBER_TYPE = "memberType";

    private int code;
    private int hand;

    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_retry)
    RoundTextView tvRetry;

    private int type = 0;
    private String memberId = "";
    /**
     * Read from the "recordId" extra and forwarded to VideoBrushActivity.
     */
    private String recordId = "";
    /**
     * Filled from the "data" extra and forwarded as-is to VideoBrushActivity.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData = new ArrayList<>();

    private static final int REQUEST_CODE_OPEN_BLE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_with_brush_method);
        ButterKnife.bind(this);
        // The auto-connect listener and findMemberId are set on the shared scanner before
        // checkPermissions can start a scan.
        WithBrushMethod.getInstance(mContext).setAutoConnectListener(this);
        WithBrushMethod.getInstance(mContext).findMemberId = ApplicationLoginInfo.getInstance().getMemberId();
        if (getIntent().getExtras() != null) {
            listData.addAll(getIntent().getParcelableArrayListExtra("data"));
            // getStringExtra gives null when the key is absent, and that null replaces the empty
            // default.
            recordId = getIntent().getStringExtra("recordId");
        }
        tvResult.setText(R.string.with_brush_tip);
        // Status reports arrive in readInToothDevice. The listener is removed again in onDestroy.
        BleBaseManager.getInstance(this).addStateListener(this);
        checkPermissions();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the callbacks and re-runs the annotated
        // perTask after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    private void checkPermissions(){
        perTask();
    }

    @AfterPermissionGranted(RC_LOCATION_PERM)
    private void perTask() {
        // With the permission held, it moves straight on to the Bluetooth and location checks.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionGranted();
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.label_request_permission_content), RC_LOCATION_PERM, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only logs. No scan starts and the screen stays open.
        LogUtils.i("onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    private static final int RC_LOCATION_PERM = 122;

    /**
     * Re-runs the whole permission, Bluetooth and location chain.
     */
    public void checkPermissionAndStartScan() {
        checkPermissions();
    }

    public void hasNoDevice() {
    }

    public void hasDevice() {
    }

    private static final int REQUEST_CODE_OPEN_GPS = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { // 根据RquestCode
        // 以及ResultCode来分别判断当前操作
        if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == RESULT_OK) { // 从打开蓝牙返回
            // After Bluetooth is turned on: if a location provider is already on, or the OS is
            // below M, the chain continues. Otherwise the user is asked to turn location on.
            if (isGpsOPen(mContext)) {
                permissionGranted();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    displayPromptForEnablingGPS();
                } else {
                    permissionGranted();
                }
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == RESULT_OK) { // 从打开GPS返回
            // On an OK return from location settings, the chain re-runs, and permissionGranted
            // checks the providers again.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                permissionGranted();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == RESULT_CANCELED) { // 拒绝打开蓝牙
            // Refusing to turn on Bluetooth closes the screen.
            finish();
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == RESULT_CANCELED) { // 拒绝打开GPS！
            // Cancelling location settings also re-runs permissionGranted. On M or later with
            // providers still off, this shows the location prompt again.
            permissionGranted();
        } else {
            // super is called only for request codes and results not handled above.
            super.onActivityResult(requestCode, resultCode,
                    data);
        }
    }

    public void cancelOpenBlueTooth() {
    }

    /**
     * The positive button opens the system location settings under REQUEST_CODE_OPEN_GPS. The
     * negative button calls cancelOpenBlueTooth, which has an empty body, so the chain stops
     * there.
     */
    public void displayPromptForEnablingGPS() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        startActivityForResult(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
                    }
                })
                .titleColor(0xff000000)
                .contentColor(0xff000000)
                .negativeText(R.string.label_cancel)
                .cancelable(true)
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        cancelOpenBlueTooth();
                    }
                }).show();
    }

    /**
     * True when either the GPS or the network provider is enabled.
     */
    public static final boolean isGpsOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深山等）密集的地方定位）
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Set once when VideoBrushActivity is launched, so later status reports in this instance do
     * not launch it again.
     */
    private boolean inWithBrushing=false;
    /**
     * Without an adapter it does nothing. A disabled adapter triggers the enable request, whose
     * result resumes in onActivityResult. With Bluetooth on, scanning starts directly below M, and
     * on M or later only if a location provider is on.
     */
    public void permissionGranted() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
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

    public void startScan() {
        WithBrushMethod.getInstance(mContext).reStartScan();
    }

    @Override
    protected void onDestroy() {
        // Clears the scanner's listener, removes the state listener and releases the scan, so the
        // shared objects stop calling back into this finished screen.
        WithBrushMethod.getInstance(mContext).setAutoConnectListener(null);
        BleBaseManager.getInstance(this).removeStateListener(this);
        WithBrushMethod.getInstance(mContext).releaseScan();
        super.onDestroy();
    }

    @Override
    public void startSearch() {
        ToastManager.showShort(mContext, "开始搜索尾巴");
    }

    @Override
    public void connectTimeOut() {
        // Shows the not-found state with left-aligned failure text and the retry button. It also
        // clears isSying so back leaves without a prompt.
        tvState.setText("没有搜索到设备呢");
        tvResult.setText(R.string.with_brush_fail_tip);
        tvResult.setGravity(Gravity.LEFT);
        isSying = false;
        tvRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void noDevice() {
        // This dialog cannot be cancelled, so the only way out is the confirm button, which closes
        // the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        builder.setTitle("你还没有设备");
        builder.setMessage("你的设备列表还没有属于自己的牙刷尾巴，刷牙方法的更改无法写入尾巴，快去添加属于自己的尾巴吧，点击确定回到主页!");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Set true when a retry starts and cleared on timeout or connect failure. While it is true,
     * back asks for confirmation first.
     */
    private boolean isSying = false;

    @Override
    public void onBackPressed() {
        // While isSying is true, back shows the quit dialog instead of leaving.
        if (isSying) {
            quitGame();
        } else {
            super.onBackPressed();
        }
    }

    ColorDialog quitDialog;

    /**
     * The negative button, labelled quit, dismisses the dialog and finishes the screen. The
     * positive button, labelled cancel, only dismisses it.
     */
    public void quitGame() {
        quitDialog = new ColorDialog(mContext);
        quitDialog.setTitle(mContext.getString(R.string.exit_with_brush_method));
        quitDialog.setAnimationEnable(false);
        quitDialog.setContentText(String.format(getString(R.string.exit_with_brush_method_tip)));
        quitDialog.setNegativeListener(getString(R.string.quit), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).setPositiveListener(getString(R.string.cancel), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        // Only reports with isState true are acted on. Getting device info launches the next
        // screen, a connect failure clears isSying, and other statuses change nothing.
        if (cdl.isState()) {
            //连接成功
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {
            }
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode()) {
                // Guards against a repeated device-info report opening VideoBrushActivity a second
                // time.
                if (!inWithBrushing){
                    inWithBrushing=true;
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("data", listData);
                    b.putString("recordId", recordId);
                    Util.startActivity(mContext, VideoBrushActivity.class, b);
                    // Closes this screen after starting the next one, passing listData and
                    // recordId on.
                    finish();
                }
            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_No_Data.getCode()) {
            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization_Suc.getCode()) {
            }
            else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Fail.getCode()) {
                isSying = false;
            }
        } else {
            if (!cdl.isState()) {
            }
        }
    }

    /**
     * All three bound views reach this method, but only tv_retry acts. It hides itself, restores
     * the centered tip text, sets isSying and restarts the scan.
     */
    @OnClick({R.id.tv_state, R.id.tv_result, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                tvRetry.setVisibility(View.GONE);
                isSying = true;
                tvState.setText(R.string.connect_tail);
                tvResult.setText(R.string.with_brush_tip);
                tvResult.setGravity(Gravity.CENTER);
                WithBrushMethod.getInstance(mContext).reStartScan();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_function:
                setTvFunction();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
