/*
 * Drives the screen that searches for and connects to the brush tail before a guided brushing
 * session. On create it registers itself with WithBrushMethod and BleBaseManager, then walks a
 * chain of gates: location permission, Bluetooth switched on and, from Android M, location
 * services on; only then does it start a scan. Each unmet gate launches a system request whose
 * answer comes back through the EasyPermissions callbacks or onActivityResult and re-enters
 * permissionGranted. Scan results arrive as listener callbacks: a timeout shows the retry button,
 * and a successful device-info read hands the launch extras on to ConVideoBrushActivity and closes
 * this screen.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

public class ConBrushConnActivity extends TitleBarActivity implements BleSyBrushMethodAutoListener, BleDataReadListener, EasyPermissions.PermissionCallbacks {
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_retry)
    RoundTextView tvRetry;
    /**
     * Set true only when the retry button restarts a scan, and set false on timeout or connect
     * failure. While it is true, Back asks for confirmation instead of leaving. It starts false,
     * so the first scan from onCreate can be left with Back directly.
     */
    private boolean isSying = false;
    private int type = 0;
    public static final String MEMBER_TYPE = "memberType";
    public static final String MEMBER_ID = "memberId";
    private String memberId = "";
    private String recordId = "";
    private int code;
    private int hand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_with_brush_method);
        ButterKnife.bind(this);
        // Registered before checkPermissions so that a scan started from there reports to this
        // activity; onDestroy clears it.
        WithBrushMethod.getInstance(mContext).setAutoConnectListener(this);
        // Copies the logged-in member's id into WithBrushMethod before any scan can start.
        WithBrushMethod.getInstance(mContext).findMemberId = ApplicationLoginInfo.getInstance().getMemberId();
        if (getIntent().getExtras() != null) {
            // listData and recordId are kept only to be forwarded to ConVideoBrushActivity once
            // the device is ready.
            listData.addAll(getIntent().getParcelableArrayListExtra("data"));
            recordId = getIntent().getStringExtra("recordId");
        }
        tvResult.setText(R.string.with_brush_tip);
        // Subscribes readInToothDevice to device status updates; onDestroy removes it again.
        BleBaseManager.getInstance(this).addStateListener(this);
        // Starts the gate chain, and the scan begins right here only if every gate is already met.
        checkPermissions();

    }



    private void checkPermissions() {
        perTask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the result to onPermissionsGranted or onPermissionsDenied. When all
        // permissions are granted, it calls perTask again because of its @AfterPermissionGranted
        // annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The annotation's code matches the one passed to requestPermissions, so a granted request
     * re-runs this method and continues to permissionGranted.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private void perTask() {
        if (EasyPermissions.hasPermissions(this, permissions)) {//有权限
            permissionGranted();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.label_request_permission_content), RC_LOCATION_PERM, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only logs, so after a denial no scan starts and the screen stays on its tip text.
        LogUtils.i("onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    public  void checkPermissionAndStartScan() {
        checkPermissions();
    }

    public void hasNoDevice() {
    }

    public void hasDevice() {
    }
    /**
     * Request codes that route the Bluetooth-enable and location-settings results back into
     * onActivityResult.
     */
    private static final int REQUEST_CODE_OPEN_BLE = 1;
    private static final int REQUEST_CODE_OPEN_GPS = 2;

    private static final int RC_LOCATION_PERM = 122;
    /**
     * Coarse location is the permission the platform demands for Bluetooth LE scan results from
     * Android M on.
     */
    String [] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Bluetooth was just switched on, so location is checked again before scanning. For
        // example, on Android M with location off the GPS prompt is shown. Below M,
        // permissionGranted goes straight to the scan.
        if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_OK) {
            if (isGpsOPen(mContext)) {
                permissionGranted();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    displayPromptForEnablingGPS();
                } else {
                    permissionGranted();
                }
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == Activity.RESULT_OK) {
            // Returning from location settings with OK re-runs permissionGranted, which checks
            // Bluetooth and location again.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                permissionGranted();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_CANCELED) {//蓝牙启动取消
            // Refusing to turn Bluetooth on closes the screen, since no scan can run.
            finish();
        } else if (requestCode == REQUEST_CODE_OPEN_GPS && resultCode == Activity.RESULT_CANCELED) {//GPS启动取消操作
            // Leaving location settings with Back also re-runs permissionGranted. If location is
            // still off on Android M or later, the prompt appears again.
            permissionGranted();
        } else {
            // Any other request code goes to the parent activity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void cancelOpenBlueTooth() {
    }

    public void displayPromptForEnablingGPS() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        // Opens the system location settings, and the result comes back under
        // REQUEST_CODE_OPEN_GPS.
        final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        builder.title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        startActivityForResult(new Intent(action), REQUEST_CODE_OPEN_GPS);  // 直接跳转到手机原生设置页面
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
                        // cancelOpenBlueTooth is empty, so cancelling only closes the dialog and
                        // no scan starts from this path.
                        cancelOpenBlueTooth();
                    }
                })
                .show();
    }

    /**
     * Treats location as on when either the GPS or the network provider is enabled. For example,
     * GPS off but network location on still returns true.
     */
    public static final boolean isGpsOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    public void permissionGranted() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means no Bluetooth hardware, so nothing happens. An adapter that is off
        // triggers the system enable request, which is answered in onActivityResult.
        if (bluetoothAdapter != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, REQUEST_CODE_OPEN_BLE);
        } else if (bluetoothAdapter != null) {
            // From Android M a scan also needs location services on, so they are checked here;
            // earlier versions scan right away.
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

    ColorDialog quitDialog;

    public void startScan() {
        WithBrushMethod.getInstance(mContext).reStartScan();
    }

    @Override
    protected void onDestroy() {
        // Detaches both listeners and releases the scan before the activity goes, so callbacks
        // stop reaching this destroyed screen.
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
        // Switches to the failure state: a left-aligned failure tip, the retry button shown, and
        // Back no longer asking for confirmation.
        tvState.setText("没有搜索到设备呢");
        tvResult.setText(R.string.with_brush_fail_tip);
        tvResult.setGravity(Gravity.LEFT);
        isSying = false;
        tvRetry.setVisibility(View.VISIBLE);
    }
    @Override
    public void noDevice() {
        //显示该账号没有设备信息
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        builder.setTitle("你还没有设备");
        builder.setMessage("你的设备列表还没有属于自己的牙刷尾巴，刷牙方法的更改无法写入尾巴，快去添加属于自己的尾巴吧，点击确定回到主页!");
        // The dialog cannot be dismissed with Back, so its only button, which closes this screen,
        // is the way out.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }


    /**
     * 处理返回键的事件
     */
    @Override
    public void onBackPressed() {
        if (isSying) {
            quitGame();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirms leaving during a scan. The negative button, labelled quit, closes the screen, while
     * the positive one, labelled cancel, only dismisses the dialog.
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
        })
                .show();
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        // Only callbacks whose state is true are acted on. Among those statuses, only device-info
        // success and connect failure change anything here.
        if (cdl.isState()) {
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {
            }
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode()) {  //尾巴绑定成功
                // inWithBrushing makes the hand-off happen once, even if the device-info status is
                // reported again before finish takes effect.
                if (!inWithBrushing) {
                    inWithBrushing = true;
                    Bundle b=new Bundle();
                    // Passes on the same data and recordId keys this screen received, so the next
                    // screen can read them the same way.
                    b.putParcelableArrayList("data", listData);
                    b.putString("recordId",recordId);
                    Util.startActivity(mContext, ConVideoBrushActivity.class,b);
                    finish();

                }
            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_No_Data.getCode()) {  //无法读取到数据
            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization_Suc.getCode()) { //数据读取成功
            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Fail.getCode()) {  // 连接尾巴失败
                // Clears isSying so Back leaves without asking. The retry button is not shown in
                // this case.
                isSying = false;
            }
        } else if (!cdl.isState()) {
        }
    }

    @OnClick({R.id.tv_state, R.id.tv_result, R.id.tv_retry})
    public void onViewClicked(View view) {
        // The state and result views are bound to this handler too, but only the retry id does
        // anything.
        switch (view.getId()) {
            case R.id.tv_retry:
                // Undoes connectTimeOut's failure layout and marks a scan as running before
                // restarting it.
                tvRetry.setVisibility(View.GONE);
                isSying = true;
                tvState.setText(R.string.connect_tail);
                tvResult.setText(R.string.with_brush_tip);
                tvResult.setGravity(Gravity.CENTER);
                // Calls reStartScan directly, so the permission, Bluetooth and location gates are
                // not checked again on retry.
                WithBrushMethod.getInstance(mContext).reStartScan();
                break;
        }
    }
    /**
     * Filled from the launching intent's data extra; it is never read here, only forwarded.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData=new ArrayList<>();
    private boolean inWithBrushing=false;

    @Override
    public void onClick(View v) {
        // Title bar clicks. Back goes through onBackPressed rather than finish, so the
        // running-scan confirmation still applies.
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
