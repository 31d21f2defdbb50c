/*
 * Runs a QR-code scan screen for adding a device. onCreate embeds a CaptureFragment whose results
 * reach analyzeCallback, and a charging prompt shown shortly after must be confirmed before any
 * result is acted on. A 16-character hex code opens BindDeviceActivity directly, while the add
 * button first asks the server whether the device is bound. Server replies for requests sent with
 * this activity as observer arrive in update(), which branches on the reply type and, for a saved
 * device, on its action type: activation, member binding, claim, family application or view only.
 * Most successful paths post EventBus events, open the device screen through activityDevice() and
 * finish.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.client.module.device.AddDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.device.DeviceActivity;
import com.prilevio.tmkj.teeth.client.module.device.bind.BindDeviceActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.ChallengeOrGameStateChangeEvent;
import com.prilevio.tmkj.teeth.event.core.RefreshPersonEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceAndMemBerIdEvent;
import com.prilevio.tmkj.teeth.event.core.UploadMemberEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.ApplyForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.BindDeviceToMemberResponse;
import com.prilevio.tmkj.teeth.net.response.BindToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ClaimToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesListResponse;
import com.prilevio.tmkj.teeth.net.response.DeviceIsBoundResponse;
import com.prilevio.tmkj.teeth.net.response.SaveConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ScanActivity extends TitleBarActivity {

    @Bind(R.id.tv_id)
    TextView tvId;

    @Bind(R.id.tv_add_device_bottom)
    TextView tvAddDeviceBottom;
    @Bind(R.id.ll_bound_view)
    LinearLayout llBoundView;
    Dialog disConnectDeviceDialog;
    /**
     * Children of the logged-in member as read from the database, refilled by getChildMemberList()
     * and indexed by position in the member-choice dialog, so it must not change while that dialog
     * is open.
     */
    private List<DevicesAndMember> memberChildArrayList = new ArrayList<DevicesAndMember>();
    private boolean isNewDevice = false;
    /**
     * Holds the last accepted scan result and is reset to empty on each new result; the add button
     * does nothing while it is empty.
     */
    public String macResultString = "";
    public static boolean isOpen = false;
    private CaptureFragment captureFragment;
    /**
     * Set only when the user confirms the charging prompt; until then analyzeCallback ignores
     * every decoded code.
     */
    public boolean isStartScan;
    /**
     * Last successful save-device reply; claimTooth() reads its user ID, so it must be set before
     * that dialog's button is pressed.
     */
    private SaveConnectedDeviceResponse mSaveConnectedDeviceResponse;
    /**
     * Device that activityDevice() opens; set only from a successful save-device reply.
     */
    private ConnectedDevicesList mDeviceBean;
    /**
     * Shared by the claim and family dialogs; each call replaces the previous instance.
     */
    ColorDialog dialog;
    /**
     * Member-choice dialog from the addMember path, kept in a field so its row handler can dismiss
     * it.
     */
    Dialog bindDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        ButterKnife.bind(this);
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // 设置回调
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace leaves only the scanner in fl_my_container; the arguments and callback are set
        // before this so the fragment has them when it attaches.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        tvAddDeviceBottom.setClickable(false);
        tvAddDeviceBottom.setSelected(false);
        // The title bar's function text and icon are hidden; the icon still gets a listener that
        // would replace this screen with AddDeviceActivity.
        tvFunction.setVisibility(View.GONE);
        ivFunction.setVisibility(View.GONE);
        ivFunction.setImageResource(R.drawable.blueteeth_icon);
        ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startActivity(mContext, AddDeviceActivity.class);
                finish();
            }
        });
        tvAddDeviceBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(macResultString)) {
                    // Only the first 12 characters, passed through Util.reverseMacString, are
                    // checked against BleBaseManager's known devices, so macResultString must hold
                    // at least 12 characters; the full string is still what goes to the server.
                    if (!BleBaseManager.getInstance(mContext).isContainDevice(Util.reverseMacString(macResultString.substring(0, 12)))) {
                        askServiceResponse(macResultString);
                    } else {
                        // A device already known locally is not sent to the server; the screen
                        // just closes.
                        ToastManager.showShort(mContext, R.string.it_is_already_in_the_history_list);
                        finish();
                    }
                }
            }
        });
        // Posting the charging prompt 300 ms later makes it appear after onCreate has returned
        // rather than during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDialog();
            }
        }, 300);
    }

    @Override
    public void setTvFunction() {
        super.setTvFunction();
    }

    /**
     * Same known-device check as the add button, but on the whole mac string, and the screen stays
     * open when the device is already known.
     */
    private void selectItemDevice(String mac) {
        if (!BleBaseManager.getInstance(mContext).isContainDevice(Util.reverseMacString(mac))) {
            askServiceResponse(mac);
        } else {
            ToastManager.showShort(mContext, R.string.it_is_already_in_the_history_list);
        }
    }

    /**
     * Shows a loading dialog, then asks the server whether the reversed mac is bound for the
     * logged-in member; the reply arrives in update() as a DeviceIsBoundResponse, and update()
     * dismisses the dialog first.
     */
    public void askServiceResponse(String deviceMac) {
        CustomProgressLoadingDialog.createDialog(mContext, "", false, false);
        mManager.deviceIsBound(mContext, ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(deviceMac), this);
    }

    public void getChildMemberList() {
        // Cleared before refilling so that repeated calls do not duplicate members.
        memberChildArrayList.clear();
        memberChildArrayList.addAll(DBHelper.getInstance(mContext).getDeviceAndMemberChildList(ApplicationLoginInfo.getInstance().getMemberId()));
    }

    public void notifyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The prompt cannot be cancelled by back or outside taps, so the user must pick a button:
        // the positive one enables scanning and the negative one closes the screen.
        builder.setMessage("请确保设备在扫描期间处于充电状态").setTitle("扫描前请先为设备充电").setCancelable(false).setPositiveButton("已充电", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                isStartScan = true;
                dialog.cancel();
            }
        }).setNegativeButton("未充电", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks the user to confirm the claim. On confirm it sends the logged-in member ID and the user
     * ID from the saved reply, and update() answers the ClaimToothBrushUserResponse with a toast
     * only, leaving the screen open.
     */
    public void claimTooth() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.claim_tooth_device));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.claim_tooth_device_tip));
        dialog.setPositiveListener(getString(R.string.claim), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                HttpManager.getInstance().claimToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mSaveConnectedDeviceResponse.getData().getUserId(), ScanActivity.this);
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Offers to apply to join the family of the device's bound member. The reply goes to an inline
     * observer instead of update(), so it only shows a toast or an error and the screen stays
     * open.
     */
    public void addToFamily(final ConnectedDevicesList mConnectedDevicesList) {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.please_enter_family));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.please_enter_family_tip));
        dialog.setCancelable(false);
        dialog.setPositiveListener(getString(R.string.enter_family), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                HttpManager.getInstance().applyForFamily(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mConnectedDevicesList.getBoundMemberId(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        // A null reply goes to ErrorResponseUtil as well, as does any result code
                        // other than 200.
                        if (response == null || (response.getResultCode() != 200)) {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                            return;
                        }
                        if (response instanceof ApplyForFamilyResponse) {
                            ToastManager.showShort(mContext, response.getMsg());
                            return;
                        }
                    }
                });
                // The dialog closes as soon as the request is sent, without waiting for the reply.
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel_enter), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            if (isStartScan) {
                // matches() tests the whole string, so these accept exactly 12 or exactly 16
                // upper-case hex characters; for example A1B2C3D4E5F60718 sets only qr16, and a
                // lower-case or 14-character code sets neither.
                Pattern pattern12 = Pattern.compile("[A-F0-9]{12}$");
                Pattern pattern16 = Pattern.compile("[A-F0-9]{16}$");
                boolean qr12 = pattern12.matcher(result).matches();
                boolean qr16 = pattern16.matcher(result).matches();
                // Every decoded code is shown in tvId and clears the previous result, even one
                // that matches neither pattern.
                tvId.setText(result);
                macResultString = "";
                llBoundView.setVisibility(View.GONE);
                // A 16-character code goes straight to BindDeviceActivity without the bound check
                // that the add button performs.
                if (qr16) {
                    macResultString = result;
                    Bundle b = new Bundle();
                    b.putString(BindDeviceActivity.DEVICE_MAC_ID, macResultString);
                    Util.startActivity(mContext, BindDeviceActivity.class, b);
                    finish();
                }
                // A 12-character code is turned away with a toast asking for the side QR code, and
                // macResultString stays empty.
                if (qr12) {
                    ToastManager.showShort(mContext, "请扫描侧边二维码!");
                }
            }
        }

        @Override
        public void onAnalyzeFailed() {
        }
    };

    /**
     * Single observer for every request sent with this activity as listener; the progress dialog
     * is dismissed first so every reply, failed or not, clears the loading state.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        CustomProgressLoadingDialog.dismissProgressDialog();
        // instanceof is false for null, so the failure analytics event fires only for a non-null
        // save-device reply whose code is not 200.
        if (response == null || (response.getResultCode() != 200)) {
            if (response instanceof SaveConnectedDeviceResponse) {
                CustomProgressLoadingDialog.dismissProgressDialog();
                MobclickAgent.onEvent(mContext, "Personal_Fail_Event");
            }
            ErrorResponseUtil.showErrorMessage(mContext, response);
            return;
        }
        if (response instanceof SaveConnectedDeviceResponse) {
            EventBus.getDefault().post(new UploadDeviceAndMemBerIdEvent());
            CustomProgressLoadingDialog.dismissProgressDialog();
            // The reply is kept for claimTooth(), and its data gets the logged-in member ID before
            // it becomes mDeviceBean.
            mSaveConnectedDeviceResponse = (SaveConnectedDeviceResponse) response;
            MobclickAgent.onEvent(mContext, "Personal_Success_Event");
            final ConnectedDevicesList mConnectedDeviceBean = mSaveConnectedDeviceResponse.getData();
            mConnectedDeviceBean.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
            mDeviceBean = mConnectedDeviceBean;
            // The device is stored locally only when the reply names a bound member.
            if (!TextUtils.isEmpty(mConnectedDeviceBean.getBoundMemberId())) {
                DBHelper.getInstance(mContext).saveDevice(mConnectedDeviceBean);
            }
            EventBus.getDefault().post(new AddDeviceEvent());
            // The activation flag is cleared on every successful save and set again only for the
            // activation action.
            BleBaseManager.getInstance(mContext).activation = false;
            if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "activation")) {
                ToastManager.showShort(mContext, response.getMsg());
                BleBaseManager.getInstance(mContext).activation = true;
                EventBus.getDefault().post(new RefreshPersonEvent());
                EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
                EventBus.getDefault().post(new UploadMemberEvent());
                // The device screen is opened only when the device was not factory-activated.
                // activityDevice() reads mDeviceBean, which was set from this reply above.
                if (mConnectedDeviceBean.getIsFactoryActivation() == 0) {
                    activityDevice();
                }
                finish();
                return;
            }
            // TextUtils.equals accepts null, so a reply without an action type matches no branch
            // and the screen stays open.
            if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "addMember")) {
                // mDeviceBean is set from this reply above, so the member-choice dialog is shown.
                if (mDeviceBean != null) {
                    getChildMemberList();
                    // Each row's position indexes memberChildArrayList, and that member's ID is
                    // sent with the device ID; the reply comes back as a
                    // BindDeviceToMemberResponse.
                    bindDialog = DialogManager.showBindDeviceChoose(mContext, mDeviceBean.getDeviceName(), ScanActivity.this, memberChildArrayList, new LinearListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(LinearListView parent, View view, int position, long id) {
                            HttpManager.getInstance().bindDeviceToMember(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mConnectedDeviceBean.getDeviceId(), memberChildArrayList.get(position).getMemberId(), ScanActivity.this);
                            bindDialog.dismiss();
                        }
                    });
                    // The member-choice dialog cannot be cancelled, so it closes only through a
                    // row click.
                    bindDialog.setCancelable(false);
                    return;
                }
            } else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "claim")) {
                claimTooth();
            } else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "apply")) {
                ToastManager.showShort(mContext, R.string.add_device_suc);
                addToFamily(mConnectedDeviceBean);
            } else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "viewdata")) {
                ToastManager.showShort(mContext, R.string.add_device_suc);
                finish();
            }
            return;
        }
        // Device-list replies need no handling here.
        if (response instanceof ConnectedDevicesListResponse) {
            return;
        }
        if (response instanceof DeviceIsBoundResponse) {
            DeviceIsBoundResponse mDeviceIsBoundResponse = (DeviceIsBoundResponse) response;
            // An isBound of 0 sends the user to BindDeviceActivity with macResultString as
            // scanned, not reversed; any other value only shows a toast that the device already
            // has an owner.
            if (mDeviceIsBoundResponse != null && mDeviceIsBoundResponse.getData().getIsBound() == 0) {
                Bundle b = new Bundle();
                b.putString(BindDeviceActivity.DEVICE_MAC_ID, macResultString);
                Util.startActivity(mContext, BindDeviceActivity.class, b);
                finish();
            } else {
                ToastManager.showShort(mContext, "设备已经被绑定,可以在我的->添加他人的设备里面添加此设备");
            }
            return;
        }
        // Member-binding and toothbrush-user replies are handled the same way: toast, add and
        // refresh events, the device screen, then finish.
        if (response instanceof BindDeviceToMemberResponse) {
            ToastManager.showShort(mContext, response.getMsg());
            EventBus.getDefault().post(new AddDeviceEvent());
            EventBus.getDefault().post(new RefreshPersonEvent());
            activityDevice();
            finish();
        } else if (response instanceof BindToothBrushUserResponse) {
            ToastManager.showShort(mContext, response.getMsg());
            EventBus.getDefault().post(new AddDeviceEvent());
            EventBus.getDefault().post(new RefreshPersonEvent());
            activityDevice();
            finish();
        } else if (response instanceof ClaimToothBrushUserResponse) {
            ToastManager.showShort(mContext, response.getMsg());
        }
    }

    /**
     * Depends on mDeviceBean being set; does nothing when it is not. Every caller goes through this method.
     */
    public void activityDevice() {
        if (mDeviceBean == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("device_name", mDeviceBean.getDeviceName());
        b.putString("mac_string", mDeviceBean.getMacAddress());
        Util.startActivity(mContext, DeviceActivity.class, b);
    }

    /**
     * Acts only on a RESULT_OK result for request code 1000 that carries data; other results pass
     * through without effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (data != null) {
                        isNewDevice = true;
                        // Posts the same add and upload events as a saved device, then opens the
                        // device screen if mDeviceBean is set and closes this one.
                        EventBus.getDefault().post(new AddDeviceEvent());
                        EventBus.getDefault().post(new UploadDeviceAndMemBerIdEvent());
                        activityDevice();
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
