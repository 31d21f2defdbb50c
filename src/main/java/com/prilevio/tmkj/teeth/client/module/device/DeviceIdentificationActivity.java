/*
 * Base for screens that scan for Bluetooth devices and attach the one the user taps. A tapped
 * device whose reversed address the manager already holds is connected at once and the main screen
 * opened. An unknown one is first sent to the server through saveConnectedDevice, with this
 * activity as the Observer that reports failed responses. The follow-up flows come through the
 * bind buttons in onClick, the new-user result in onActivityResult, and the claimTooth and
 * addToFamily dialogs. The connecting paths in selectItemDevice, onActivityResult and viewData all
 * go through startBrushDeviceSuccess, which records the choice locally and starts the connect
 * service, then post an event, open NewMainActivity and finish.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.zalbevik.android.ble.BleScanner;
import com.github.zalbevik.android.bluetoothletutorial.model.BleDevice;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.DisDeviceBaseActivity;
import com.prilevio.tmkj.teeth.client.module.device.fragment.adapter.BleDeviceAdapter;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.LocalConnect;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.DeviceSelectEvent;
import com.prilevio.tmkj.teeth.event.core.UserSelectEvent;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.ApplyForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.SaveConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;

import de.greenrobot.event.EventBus;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public abstract class DeviceIdentificationActivity extends DisDeviceBaseActivity implements View.OnClickListener, Observer {
    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_ADDRESS = "device_address";
    ColorDialog dialog;
    /**
     * onClick and claimTooth dereference its data, so it must hold a saveConnectedDevice result
     * before the bind buttons or claimTooth are used.
     */
    SaveConnectedDeviceResponse mSaveConnectedDeviceResponse;
    Dialog bindDialog;
    Dialog disConnectDeviceDialog;
    BleBaseManager bleBaseManager;

    /**
     * Index in the adapter list of the device that onActivityResult and viewData connect; it must
     * point at the device being bound before they run.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBtView();
        System.gc();
        // Cached manager used by startBrushDeviceSuccess; the other methods fetch the same
        // singleton with mContext.
        bleBaseManager = BleBaseManager.getInstance(this);
    }

    public void initBtView() {
        // The adapter reads the inherited mDataList and shows no footer or more-data row.
        mAdapter = new BleDeviceAdapter(this, null, mDataList);
        mAdapter.setHasMoreData(false);
        mAdapter.setHasFooter(false);
        mAdapter.setOnItemClickListener(new BleDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int ps) {
                selectItemDevice(mAdapter.getItem(ps));
            }
        });
    }


    /**
     * Known devices are matched by the reversed address string, the same form sent to the server
     * and posted in DeviceSelectEvent, while startBrushDeviceSuccess stores the address as
     * scanned.
     */
    private void selectItemDevice(BleDevice device) {
        if(!BleBaseManager.getInstance(mContext).isContainDevice(Util.reverseMacString(device.address))){
            // The loading dialog stays up until a reply; update dismisses it only for a failed
            // SaveConnectedDeviceResponse.
            CustomProgressLoadingDialog.createDialog(mContext, "", false, false);
            HttpManager.getInstance().saveConnectedDevice(mContext, ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(device.address), this);
        }else{
            // Interfaces on the manager are cleared before the new connection is started.
            BleBaseManager.getInstance(mContext).cleanAllInterface();
            // Connects to the device that was tapped.
            startBrushDeviceSuccess(device);
            EventBus.getDefault().post(new DeviceSelectEvent(Util.reverseMacString(device.address)));
            Util.startActivity(mContext, NewMainActivity.class);
            finish();
        }
    }

    /**
     * Stops a running scan or creates the scanner on first use, empties the found-device map and
     * list, then scans again through the permission check.
     */
    public void refreshBlueToothDevice() {
        if (mBleScanner != null) {
            mBleScanner.stopBleScan();
        } else {
            mBleScanner = new BleScanner(this, this);
        }
        bleDeviceHashMap.clear();
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        checkPermissionAndStartScan();
    }

    public void setTvFunction() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_new_user: {
                if (bindDialog != null) {
                    bindDialog.dismiss();
                }
                // Opens SaveNewUserActivity with registerType 1 and the saved device; its result
                // returns to onActivityResult under request code 100.
                Bundle b = new Bundle();
                b.putInt("registerType", 1);
                b.putParcelable("connectedDevice", mSaveConnectedDeviceResponse.getData());
                Util.startActivityForResult(this, SaveNewUserActivity.class, b, 100);
                overridePendingTransition(R.anim.sb__bottom_in, 0);
            }
            break;
            case R.id.btn_bind_current_user: {
                // Binds the device to the logged-in member; the reply goes to update, which only
                // acts on failures.
                HttpManager.getInstance().BindToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mSaveConnectedDeviceResponse.getData().getDeviceId(), this);
                if (bindDialog != null) {
                    bindDialog.dismiss();
                }
            }
            break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK and non-null data goes on; a cancelled result leaves
        // this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: {
                    if (data != null) {
                        ConnectedDevicesList device = data.<ConnectedDevicesList>getParcelableExtra("device");
                        LogUtils.i("device BoundMemberId", "" + device.getBoundMemberId());
                        // The returned device is tagged with the current member before it is saved
                        // to the local database, then the device at position is connected.
                        device.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
                        DBHelper.getInstance(mContext).saveDevice(device);
                        BleBaseManager.getInstance(mContext).cleanAllInterface();
                        startBrushDeviceSuccess(mAdapter.getList().get(position));
                        EventBus.getDefault().post(new UserSelectEvent(device.getBoundMemberId()));
                        Util.startActivity(mContext, NewMainActivity.class);
                        finish();
                    }

                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void startBrushDeviceSuccess(BleDevice b) {
        // Scanning is stopped before the manager is pointed at the chosen device.
        if (mBleScanner != null) {
            mBleScanner.stopBleScan();
        }
        bleBaseManager.mDeviceAddress = b.address;
        bleBaseManager.mDeviceName = b.name;
        // Saves member, address, name and a yyyy-MM-dd HH:mm:ss connect time as a local record
        // before the service starts.
        LocalConnect mLocalConnect = new LocalConnect();
        mLocalConnect.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
        mLocalConnect.setDeviceMac(b.address);
        mLocalConnect.setDeviceName(b.name);
        mLocalConnect.setConnectTime(DateTimeUtils.getTime("yyyy-MM-dd HH:mm:ss"));
        DBHelper.getInstance(mContext).saveLocalDeviceRecord(mLocalConnect, ApplicationLoginInfo.getInstance().getMemberId());
        bleBaseManager.startConnectService();
    }


    @Override
    public void update(Observable o, BaseResponse response) throws Exception {
        // A null response or any code other than 200 counts as an error and its message is shown;
        // successful responses are not handled here.
        if (response == null || response.getResultCode() != 200) {
            if (response instanceof SaveConnectedDeviceResponse) {
                CustomProgressLoadingDialog.dismissProgressDialog();
            }
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }


    public void claimTooth() {
        // Asks for confirmation before claiming the user of the saved device; the server reply
        // goes to update.
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.claim_tooth_device));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.claim_tooth_device_tip));
        dialog.setPositiveListener(getString(R.string.claim), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                HttpManager.getInstance().claimToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                        mSaveConnectedDeviceResponse.getData().getUserId(), DeviceIdentificationActivity.this);
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Both choices end in viewData: accepting applies to join the bound member's family and moves
     * on only for a 200 ApplyForFamilyResponse, showing the error otherwise, while cancel moves on
     * at once.
     */
    public void addToFamily(final ConnectedDevicesList mConnectedDevicesList) {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.please_enter_family));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.please_enter_family_tip));
        dialog.setPositiveListener(getString(R.string.enter_family), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                HttpManager.getInstance().applyForFamily(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                        mConnectedDevicesList.getBoundMemberId(), new Observer() {
                            @Override
                            public void update(Observable o, BaseResponse response) throws Exception {
                                if (response != null && response.getResultCode() == 200) {
                                    if (response instanceof ApplyForFamilyResponse) {
                                        ToastManager.showShort(mContext, response.getMsg());
                                        viewData(mConnectedDevicesList);
                                    }
                                } else {
                                    ErrorResponseUtil.showErrorMessage(mContext, response);
                                }
                            }
                        });
                // The dialog closes right away while the request runs; viewData is called later
                // from the reply.
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                viewData(mConnectedDevicesList);
            }
        }).show();
    }

    /**
     * Selects the bound member, connects the device at position, then opens the main screen and
     * finishes.
     */
    private void viewData(ConnectedDevicesList mConnectedDevicesList) {
        EventBus.getDefault().post(new UserSelectEvent(mConnectedDevicesList.getBoundMemberId()));
        startBrushDeviceSuccess(mAdapter.getList().get(position));
        BleBaseManager.getInstance(mContext).cleanAllInterface();
        Util.startActivity(mContext, NewMainActivity.class);
        finish();
    }
}
