/*
 * Screen that shows a scanned device's MAC id and decides, when bind is tapped, whether the device
 * may be bound. The tap first checks the local BLE manager's known devices, and a match ends the
 * screen with a toast. Otherwise it shows a loading dialog and asks the server whether the device
 * is already bound. The answer arrives in update, which dismisses the dialog and then moves on to
 * EditDeviceNameActivity with the MAC id, reports an error, or reports an existing binding.
 */
package com.prilevio.tmkj.teeth.client.module.device.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.DeviceIsBoundResponse;
import com.prilevio.tmkj.teeth.net.response.SaveConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class BindDeviceActivity extends TitleBarActivity {
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_bind)
    RoundTextView tvBind;
    /**
     * Intent extra key for the MAC id, also read by EditDeviceNameActivity and BrushSetActivity.
     */
    public static String DEVICE_MAC_ID = "deviceMacId";
    /**
     * Stays empty when the intent has no extras, which makes onViewClicked do nothing.
     */
    public String deviceMacId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_device_bind);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            deviceMacId = getIntent().getStringExtra(DEVICE_MAC_ID);
            tvId.setText(deviceMacId);
        }

    }

    public void askServiceResponse(String deviceMac) {
        CustomProgressLoadingDialog.createDialog(mContext, "", false, false);
        // The server is given the reversed form of the whole MAC string, while the local check in
        // onViewClicked uses only its first 12 characters.
        mManager.deviceIsBound(mContext, ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(deviceMac), this);
    }


    @Override
    public void update(Observable o, BaseResponse response) {
        CustomProgressLoadingDialog.dismissProgressDialog();
        if (response == null || response.getResultCode() != 200) {
            if (response instanceof SaveConnectedDeviceResponse) {
                CustomProgressLoadingDialog.dismissProgressDialog();
            }
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else {
            if (response instanceof DeviceIsBoundResponse) {
                DeviceIsBoundResponse mDeviceIsBoundResponse = (DeviceIsBoundResponse) response;
                // An isBound of 0 means the device is free to bind; any other value falls through
                // to the toast saying the device is already bound.
                if (mDeviceIsBoundResponse != null && mDeviceIsBoundResponse.getData().getIsBound() == 0) {
                    Bundle b = new Bundle();
                    b.putString(DEVICE_MAC_ID, deviceMacId);
                    Util.startActivity(mContext, EditDeviceNameActivity.class, b);
                    finish();
                } else {
                    ToastManager.showShort(mContext, "设备已经被绑定,可以在我的->添加他人的设备里面添加此设备");
                }
            }
        }
    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked() {
        if(!TextUtils.isEmpty(deviceMacId)){
            // Needs deviceMacId to have at least 12 characters, or substring throws
            // StringIndexOutOfBoundsException.
            if(!BleBaseManager.getInstance(mContext).isContainDevice(Util.reverseMacString(deviceMacId.substring(0, 12)))){
                askServiceResponse(deviceMacId);
            }else {
                ToastManager.showShort(mContext, R.string.it_is_already_in_the_history_list);
                finish();
            }
        }
    }
}
