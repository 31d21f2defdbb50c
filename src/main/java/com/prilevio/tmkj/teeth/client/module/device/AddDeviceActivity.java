/*
 * Runs the screen for adding a toothbrush tail over Bluetooth. A scan starts about one second
 * after creation, and each list of scan results replaces mDevices after devices already stored for
 * the logged-in member are filtered out. Tapping a listed device checks the local history and then
 * asks the server whether the device is bound. The reply arrives in update, which either points
 * the user to MineDeviceActivity or saves the device and branches on the returned action type:
 * activation, binding to a member, claiming, applying to a family or just viewing. mDeviceBean and
 * mSaveConnectedDeviceResponse carry state between these asynchronous steps, and most successful
 * paths post EventBus events, stop scanning and finish.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.github.zalbevik.android.ble.BleScanner;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.BleDeviceBaseActivity;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.ChallengeOrGameStateChangeEvent;
import com.prilevio.tmkj.teeth.event.core.RefreshPersonEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceAndMemBerIdEvent;
import com.prilevio.tmkj.teeth.event.core.UploadMemberEvent;
import com.prilevio.tmkj.teeth.impl.notify.DeviceNotifyListenerImpl;
import com.prilevio.tmkj.teeth.login.RegisterActivity;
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
import com.prilevio.tmkj.teeth.util.DeviceTailUtil;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;
import com.zzl.demo.statusbar.statusbar.StatusBarFontHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BleDeviceBaseActivity implements Observer, BleDataReadListener, DeviceNotifyListenerImpl {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_function)
    TextView tvFunction;
    @Bind(R.id.vp_progress)
    CircularProgress vpProgress;
    @Bind(R.id.animation_view)
    LottieAnimationView animationView;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.ll_show_upgrade_progress)
    LinearLayout llShowUpgradeProgress;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.btn_search_device)
    RoundTextView btnSearchDevice;
    @Bind(R.id.lv_device)
    LinearListView lvDevice;
    @Bind(R.id.iv_function)
    ImageView ivFunction;

    final private int FLAG_SHOW_OK = 10;
    final private int FLAG_SHOW_ERROR = 11;


    AnimationDrawable animationDrawable;
    ColorDialog dialog;
    /**
     * Holds the device the user last tapped. selectItemDevice sets it, and server replies, the
     * bind dialog and activityDevice read it later.
     */
    private ConnectedDevicesList mDeviceBean;
    /**
     * Holds the last successful save reply. Its data supplies the user id for claiming, and the
     * device id and parcel for the flows that bind the device to a member.
     */
    private SaveConnectedDeviceResponse mSaveConnectedDeviceResponse;
    /**
     * Holds the child members offered in the bind dialog. getChildMemberList clears and refills
     * it, and the dialog's item click uses positions in this list.
     */
    private List<DevicesAndMember> memberChildArrayList = new ArrayList<>();
    Dialog disConnectDeviceDialog, bindDialog;
    /**
     * Set to true only when a member registered from this screen returns with an OK result.
     */
    private boolean isNewDevice = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_add_tail_layout);
        ButterKnife.bind(this);


        // Both header action views start hidden. ivFunction gets its help icon now, so it is ready
        // if it is shown later.
        tvFunction.setVisibility(View.GONE);
        ivFunction.setVisibility(View.GONE);
        ivFunction.setImageResource(R.drawable.question);

        // The arrow drawable is cast to AnimationDrawable, so iv_arrow must use an animation-list
        // drawable in the layout or this cast throws.
        animationDrawable = (AnimationDrawable) ivArrow.getDrawable();
        tvTitle.setText(getTitle());

        lvDevice.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // The click position indexes mDevices directly, so the list view must show items
                // in the same order as mDevices.
                selectItemDevice(mDevices.get(position));
            }
        });


        lvDevice.setAdapter(new CommonAdapter<ConnectedDevicesList>(mContext, R.layout.device_search_item_layout, mDevices) {
            @Override
            public void convert(ViewHolder holder, ConnectedDevicesList connectedDevicesList) {
                holder.setText(R.id.tv_name, connectedDevicesList.getDeviceName());

                ImageView ivTail = holder.getView(R.id.iv_tail);
                // Spaces are removed from the MAC before it is passed, with the device name, to
                // the helper that picks the tail image.
                DeviceTailUtil.setImageDevice(ivTail, connectedDevicesList.getMacAddress().replace(" ", ""), connectedDevicesList.getDeviceName());
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBar();
        }
        // After one second the search button is clicked in code, so the first scan goes through
        // the same onClick path as a user tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnSearchDevice.performClick();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Restarts the Lottie animation from the beginning only if it is not already running, so
     * repeated calls do not reset an animation that is playing.
     */
    private void startAnima() {
        boolean inPlaying = animationView.isAnimating();
        if (!inPlaying) {
            animationView.setProgress(0.0f);
            animationView.playAnimation();
        }
    }

    /**
     * Cancels the animation only if it is running; calling this while idle does nothing.
     */
    private void stopAnima() {
        boolean inPlaying = animationView.isAnimating();
        if (inPlaying) {
            animationView.cancelAnimation();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives tv_progress clicks through the no-argument overload. The body is empty, so those
     * clicks do nothing.
     */
    @OnClick({R.id.tv_progress})
    public void onClick() {


    }


    private void selectItemDevice(ConnectedDevicesList device) {

        // Stored before the history check so that later server replies can find the chosen device.
        mDeviceBean = device;


        // The history lookup uses the byte-reversed MAC. A device that BleBaseManager already
        // holds gets only a toast and no server request.
        if (!BleBaseManager.getInstance(mContext).isContainDevice(Util.reverseMacString(device.getMacAddress()))) {
            askServiceResponse(device);

        } else {
            ToastManager.showShort(mContext, R.string.it_is_already_in_the_history_list);
        }


    }

    public void askServiceResponse(ConnectedDevicesList device) {
        // A non-cancelable loading dialog covers the request. update closes it when the
        // bound-check reply comes back, whether it succeeds or fails.
        CustomProgressLoadingDialog.createDialog(mContext, "", false, false);
        // The reply goes to update because this activity is passed in as the Observer.
        HttpManager.getInstance().deviceIsBound(mContext, ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(device.getMacAddress()), this);

    }


    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {


    }

    @Override
    public void setDisDeviceList(List<ConnectedDevicesList> mBleDevices) {
        super.setDisDeviceList(mBleDevices);
        // A null list leaves mDevices unchanged. Otherwise the scan result replaces the contents
        // in place, is filtered, and the list view is told to redraw.
        if (mBleDevices != null) {
            mDevices.clear();
            mDevices.addAll(mBleDevices);

            handlerDeviceList(mDevices);

            ((BaseAdapter) lvDevice.getAdapter()).notifyDataSetChanged();

        }
    }

    /**
     * Keeps only the scanned devices the current member has not stored. For example, a scan of
     * three tails where one is already saved for this member leaves two in the list. An empty list
     * is left as it is.
     */
    private void handlerDeviceList(List<ConnectedDevicesList> mDevices) {
        if (!mDevices.isEmpty()) {

            List<ConnectedDevicesList> mConnectedDevicesLists = new ArrayList<>();

            mConnectedDevicesLists.addAll(DBHelper.getInstance(mContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId()));
            List<ConnectedDevicesList> mConnectedDevicesShowLists = new ArrayList<>();
            //过滤一下
            mConnectedDevicesShowLists.clear();
            for (ConnectedDevicesList bean : mDevices) {

                // Stored MACs are byte-reversed without colons, so the scanned address is
                // reversed before the database check, as for the history check.
                boolean isExist = DBHelper.getInstance(mContext).isgDeviceListByUserIdAndMacExist(ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(bean.getMacAddress()));

                if (!isExist) {
                    mConnectedDevicesShowLists.add(bean);
                }
            }


            // The parameter is the field list passed in from setDisDeviceList, so clearing and
            // refilling it changes that same list in place rather than replacing it.
            mDevices.clear();
            mDevices.addAll(mConnectedDevicesShowLists);


        }
    }

    @Override
    public void callNotify(int notifyType) {

    }


    /**
     * Reloads, from the local database, the child members of the logged-in member that the bind
     * dialog offers.
     */
    public void getChildMemberList() {
        memberChildArrayList.clear();
        memberChildArrayList.addAll(DBHelper.getInstance(mContext).getDeviceAndMemberChildList(ApplicationLoginInfo.getInstance().getMemberId()));
    }


    @Override
    public void update(Observable o, final BaseResponse response) {

        // Only result code 200 counts as success. Any other code, and a null response, go to the
        // error branch.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof SaveConnectedDeviceResponse) {

                // A successful save is announced, the loading dialog is closed and a success event
                // is logged before the reply is kept for the later dialogs.
                EventBus.getDefault().post(new UploadDeviceAndMemBerIdEvent());
                CustomProgressLoadingDialog.dismissProgressDialog();
                mSaveConnectedDeviceResponse = (SaveConnectedDeviceResponse) response;

                MobclickAgent.onEvent(mContext, "Personal_Success_Event");


                final ConnectedDevicesList mConnectedDeviceBean = mSaveConnectedDeviceResponse.getData();
                // The returned device is tagged with the current member id. It is written to the
                // local database only when the server names a member it is bound to.
                mConnectedDeviceBean.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());


                if (!TextUtils.isEmpty(mConnectedDeviceBean.getBoundMemberId())) {
                    DBHelper.getInstance(mContext).saveDevice(mConnectedDeviceBean);
                }
                EventBus.getDefault().post(new AddDeviceEvent());

                // The activation flag is cleared on every save and set again only in the
                // activation branch, so it always reflects the latest save.
                BleBaseManager.getInstance(mContext).activation = false;


                // actionType decides the next step. An unknown value leaves the screen open after
                // the events above.
                if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "activation")) {
                    ToastManager.showShort(mContext, response.getMsg());

                    BleBaseManager.getInstance(mContext).activation = true;
                    EventBus.getDefault().post(new RefreshPersonEvent());
                    EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
                    EventBus.getDefault().post(new UploadMemberEvent());
                    stopBleScan();
                    // DeviceActivity opens only when the factory-activation field is 0, but the
                    // screen finishes in both cases.
                    if (mConnectedDeviceBean.getIsFactoryActivation() == 0) {
                        activityDevice();
                    }
                    finish();
                } else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "addMember")) {
                    // The bind dialog needs the tapped device's name, so nothing is shown when no
                    // device has been selected.
                    if (mDeviceBean != null) {
                        getChildMemberList();
                        bindDialog = DialogManager.showBindDeviceChoose(mContext, mDeviceBean.getDeviceName(), this, memberChildArrayList, new LinearListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(LinearListView parent, View view, int position, long id) {

                                // Tapping a member binds the saved device to that member's id. The
                                // reply comes back to update as a BindDeviceToMemberResponse, and
                                // the dialog is closed right away.
                                HttpManager.getInstance().bindDeviceToMember(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mConnectedDeviceBean.getDeviceId(), memberChildArrayList.get(position).getMemberId(), AddDeviceActivity.this);
                                bindDialog.dismiss();
                            }
                        });
                        // The dialog is not cancelable, so it closes only when a choice is made.
                        bindDialog.setCancelable(false);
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


            } else if (response instanceof ConnectedDevicesListResponse) {

            } else if (response instanceof BindDeviceToMemberResponse) {
                // Binding to a member ends like binding to the current user below: announce the
                // change, stop scanning, open the device page for mDeviceBean, then finish.
                ToastManager.showShort(mContext, response.getMsg());
                EventBus.getDefault().post(new AddDeviceEvent());
                EventBus.getDefault().post(new RefreshPersonEvent());
                stopBleScan();
                activityDevice();
                finish();
            } else if (response instanceof BindToothBrushUserResponse) {
                ToastManager.showShort(mContext, response.getMsg());
                EventBus.getDefault().post(new AddDeviceEvent());
                EventBus.getDefault().post(new RefreshPersonEvent());
                stopBleScan();
                activityDevice();
                finish();
            } else if (response instanceof DeviceIsBoundResponse) {
                CustomProgressLoadingDialog.dismissProgressDialog();
                DeviceIsBoundResponse mDeviceIsBoundResponse = (DeviceIsBoundResponse) response;
                if (mDeviceIsBoundResponse != null) {
                    // An isBound value of 0 shows the dialog that leads to MineDeviceActivity. Any
                    // other value saves the tapped device under the current member, using the
                    // reversed MAC as the other requests do.
                    if (mDeviceIsBoundResponse.getData().getIsBound() == 0) {
                        goMineDeviceDialog();
                    } else {
                        HttpManager.getInstance().saveConnectedDeviceNew(mContext, ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(mDeviceBean.getMacAddress()), 0, this);

                    }
                }
            } else if (response instanceof ClaimToothBrushUserResponse) {
                // A claim reply only shows its message, and the screen stays open.
                ToastManager.showShort(mContext, response.getMsg());
            }

        } else {
            // Only the two requests that opened the loading dialog close it here and log the
            // failure event. Every failure then shows the server's error message.
            if (response instanceof SaveConnectedDeviceResponse || response instanceof DeviceIsBoundResponse) {
                CustomProgressLoadingDialog.dismissProgressDialog();

                MobclickAgent.onEvent(mContext, "Personal_Fail_Event");
            }
            ErrorResponseUtil.showErrorMessage(mContext, response);

        }

    }

    /**
     * Shown when the server reports the device as unbound. Confirming opens MineDeviceActivity and
     * closes this screen, and cancelling only closes the dialog. Back and outside touches cannot
     * dismiss it.
     */
    void goMineDeviceDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("此尾巴还未被人绑定，如果要绑定到自己名下，请去我的牙刷尾巴页面去添加!")
                .setTitle("提醒").setCancelable(false)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Util.startActivity(mContext, MineDeviceActivity.class);
                        finish();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();

        alert.show();


    }


    /**
     * Opens DeviceActivity for mDeviceBean, passing its name and its MAC as scanned, not reversed.
     * mDeviceBean must already be set, so this call only makes sense after a device tap.
     */
    public void activityDevice() {

        Bundle b = new Bundle();
        b.putString("device_name", mDeviceBean.getDeviceName());
        b.putString("mac_string", mDeviceBean.getMacAddress());
        Util.startActivity(mContext, DeviceActivity.class, b);
    }


    @Override
    public void claimTooth() {

        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.claim_tooth_device));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.claim_tooth_device_tip));
        dialog.setPositiveListener(getString(R.string.claim), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {

                // The claim request uses the user id from the last save reply, and its result
                // returns to update as a ClaimToothBrushUserResponse.
                HttpManager.getInstance().claimToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mSaveConnectedDeviceResponse.getData().getUserId(), AddDeviceActivity.this);
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();


    }

    @Override
    public void addToFamily(final ConnectedDevicesList mConnectedDevicesList) {

        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.please_enter_family));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.please_enter_family_tip));
        // The dialog is not cancelable, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.setPositiveListener(getString(R.string.enter_family), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // The family application goes to the device's bound member and has its own
                // observer, so this reply never reaches the activity's update. Success shows the
                // message and failure shows the error.
                HttpManager.getInstance().applyForFamily(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mConnectedDevicesList.getBoundMemberId(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof ApplyForFamilyResponse) {
                                ToastManager.showShort(mContext, response.getMsg());
                            }
                        } else {

                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                });
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel_enter), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1000 matches the RegisterActivity launch from btn_create_new_user.
                // Only an OK result that carries data counts as a registered member, and that path
                // then finishes like the other bind paths.
                case 1000:
                    if (data != null) {

                        isNewDevice = true;
                        EventBus.getDefault().post(new AddDeviceEvent());
                        EventBus.getDefault().post(new UploadDeviceAndMemBerIdEvent());
                        stopBleScan();
                        activityDevice();
                        finish();
                    }

                    break;

            }


        }

    }


    /**
     * 沉侵式的状态栏
     */
    protected void setStatusBar() {
        // Paints the status bar white and switches its font mode through the helper. onCreate
        // calls this only on Lollipop and later.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarFontHelper.setStatusBarMode(this, true);

    }


    @OnClick({R.id.tv_function, R.id.btn_search_device, R.id.tv_result_go, R.id.iv_function, R.id.iv_back})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_result_go:
            case R.id.iv_function:
                // The help text and the help icon both open this page in HtmlActivity. The query
                // appended is "?language=<lan>&uid=<member id>&token=<token>".
                String url = "https://brushhelp.example/blog/index/show/id/22";
                StringBuffer sb = new StringBuffer(url);
                sb.append("?");
                String lan = Util.getCurrentLanguage(mContext);
                sb.append("language=" + lan);
                sb.append("&uid=");
                sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb.append("&token=");
                sb.append(ApplicationLoginInfo.getInstance().getToken());


                Bundle b = new Bundle();
                b.putString("work_url", sb.toString());
                b.putString("work_title", getString(R.string.teeth_question));


                Util.startActivity(mContext, HtmlActivity.class, b);


                break;
            case R.id.tv_function:
                // tv_function stops a running scanner, or creates one when none exists, and then
                // scans again. btn_search_device scans without touching the scanner.
                if (mBleScanner != null) {
                    mBleScanner.stopBleScan();
                } else {
                    mBleScanner = new BleScanner(this, this);
                }

                checkPermissionAndStartScan();
                break;
            case R.id.btn_search_device:

                checkPermissionAndStartScan();
                break;

            // This id and btn_bind_current_user are not in the @OnClick list, so these two cases
            // run only for views that have this activity set as their click listener.
            case R.id.btn_create_new_user:
                MobclickAgent.onEvent(mContext, "Device_ChildOrFamily_Event");

                if (bindDialog != null) {

                    bindDialog.dismiss();
                }
                // Registration starts with type 1 and the saved device as a parcel. Its result
                // comes back to onActivityResult under request code 1000.
                Bundle b1 = new Bundle();
                b1.putInt("registerType", 1);
                b1.putParcelable("connectedDevice", mSaveConnectedDeviceResponse.getData());
                Util.startActivityForResult((Activity) mContext, RegisterActivity.class, b1, 1000);

                break;
            case R.id.btn_bind_current_user:
                MobclickAgent.onEvent(mContext, "Device_Myself_Event");
                // Binds the saved device to the logged-in member. The reply is handled in update
                // as a BindToothBrushUserResponse.
                HttpManager.getInstance().BindToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mSaveConnectedDeviceResponse.getData().getDeviceId(), this);

                if (bindDialog != null) {
                    bindDialog.dismiss();
                }
                break;

        }
    }
}
