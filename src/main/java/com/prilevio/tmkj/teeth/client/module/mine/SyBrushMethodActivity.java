/*
 * Sends brushing settings to one toothbrush by scanning for it and connecting. onCreate takes the
 * device id and the optional child settings from the extras, registers this activity with
 * BleBaseManager and BleSyBrushMethod, then starts search(). The title bar button runs search()
 * again. The scan callbacks only change the status text, and the screen closes once the
 * device-info status arrives. onDestroy unregisters both listeners and releases the scan.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.BleSyBrushMethod;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.impl.ble.BleSyBrushMethodAutoListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.MethodBean;
import com.prilevio.tmkj.teeth.util.ToastManager;

/**
 * 把刷牙方式和左右手同步到牙刷：找到牙刷并连接，连接后回复的设备基本信息里带着刷牙方式和左右手。
 * 来自编辑设备时带"deviceMacId"（设备id）；来自孩子时带"memberId"、"code"、"hand"；不带参数时同步自己的牙刷。
 */
public class SyBrushMethodActivity extends TitleBarActivity implements BleSyBrushMethodAutoListener, BleDataReadListener {

    TextView tvState;
    private String deviceId;
    /**
     * Set only when a "memberId" extra is present. Null means no child settings are handed to
     * BleBaseManager as cmb.
     */
    private MethodBean childMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(this).inflate(R.layout.title_bar, root);
        tvState = new TextView(this);
        tvState.setGravity(Gravity.CENTER);
        root.addView(tvState, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        tvFunction.setText(R.string.search_again);

        String memberId = ApplicationLoginInfo.getInstance().getMemberId();
        if (getIntent().getExtras() != null) {
            deviceId = getIntent().getStringExtra("deviceMacId");
            if (getIntent().hasExtra("memberId")) {
                memberId = getIntent().getStringExtra("memberId");
                // Missing extras default to code 1 and hand 0.
                childMethod = new MethodBean(getIntent().getIntExtra("code", 1), getIntent().getIntExtra("hand", 0), true);
            }
        }
        // The list searched is always the logged-in member's devices, even when memberId is a
        // child's. The first device whose bound member equals memberId wins. With no match,
        // deviceId stays null.
        if (deviceId == null) {
            // 找绑定给该成员的牙刷
            for (ConnectedDevicesList device : DBHelper.getInstance(mContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId())) {
                if (TextUtils.equals(device.getBoundMemberId(), memberId)) {
                    deviceId = device.getDeviceId();
                    break;
                }
            }
        }
        BleBaseManager.getInstance(mContext).addStateListener(this);
        BleSyBrushMethod.getInstance(this).setAutoConnectListener(this);
        search();
    }

    private void search() {
        // A null id is passed on as an empty string.
        BleSyBrushMethod.getInstance(this).findDeviceId = deviceId == null ? "" : deviceId;
        BleSyBrushMethod.getInstance(this).reStartScan();
        // reStartScan释放了上一次连接（连同孩子的设置），这里再设上
        BleBaseManager.getInstance(mContext).cmb = childMethod;
    }

    @Override
    public void setTvFunction() {
        search();
    }

    @Override
    public void startSearch() {
        tvState.setText(R.string.start_to_search);
    }

    @Override
    public void connectTimeOut() {
        tvState.setText(R.string.connect_fail_tip);
    }

    @Override
    public void noDevice() {
        tvState.setText(R.string.no_device_in_your_list);
    }

    /**
     * 设备基本信息已回复（其中带刷牙方式和左右手），同步完成
     */
    @Override
    public void readInToothDevice(String address, BrushData data, ConnectedDevicesList list) {
        // Other status updates for the device are ignored, so only the device-info-read status
        // closes the screen.
        if (list.getStatus() == DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode()) {
            ToastManager.showShort(mContext, R.string.set_success);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops callbacks from reaching the destroyed activity.
        // releaseScan ends the scan that search() started.
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        BleSyBrushMethod.getInstance(this).setAutoConnectListener(null);
        BleSyBrushMethod.getInstance(this).releaseScan();
        super.onDestroy();
    }
}
