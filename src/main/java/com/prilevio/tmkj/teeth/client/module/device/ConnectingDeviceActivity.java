/*
 * Runs the screen shown while a chosen toothbrush is first registered with the server and then
 * connected over Bluetooth. onCreate binds the views, shows the connecting layout and reads the
 * device from the intent. A device the Bluetooth manager does not already hold goes through
 * saveConnectedDevice first, and update then picks a branch by the server's action type; most
 * branches lead on to startBrushDeviceSuccess. That method starts a random percentage ticker and
 * the Bluetooth connection. readInToothDevice, called back by the manager, either plays the bar to
 * 100% and opens the main screen or shows the failure layout. isOneStepNetConnectSuc records
 * whether the server step passed so a retry can skip it, and isTimeOutOrConnectFail decides
 * whether back is honoured.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.zalbevik.android.bluetoothletutorial.model.BleDevice;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.LocalConnect;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.DeviceSelectEvent;
import com.prilevio.tmkj.teeth.event.core.SetFeedBackEvent;
import com.prilevio.tmkj.teeth.event.core.UpdatePersonListEvent;
import com.prilevio.tmkj.teeth.event.core.UserSelectEvent;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.ApplyForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.BindToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ClaimToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesListResponse;
import com.prilevio.tmkj.teeth.net.response.SaveConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Random;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class ConnectingDeviceActivity extends BaseACActivity implements View.OnClickListener, BleDataReadListener {


    public static final String DEVICE_ADDRESS = "device_address";
    public static final String DEVICE_NAME = "device_name";
    /**
     * The ticker runs for 100 seconds with one-second ticks. Starting from 1% and adding 1 or 2
     * points per tick, it reaches the 95% cap after between 47 and 94 ticks, so the cap is
     * normally hit before the countdown ends.
     */
    public static final int TIME_ALL = 100 * 1000;
    public static final int TIME_COUNT = 1000;

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.ll_connecting_iv)
    LinearLayout llConnectingIv;
    @Bind(R.id.ll_fail_iv)
    LinearLayout llFailIv;
    @Bind(R.id.button_connect_device)
    RoundTextView buttonConnectDevice;
    @Bind(R.id.ll_fail_tv)
    LinearLayout llFailTv;
    @Bind(R.id.vp_progress)
    CircularProgress vpProgress;
    @Bind(R.id.tv_pg)
    TextView tvPg;
    @Bind(R.id.fl_pb)
    FrameLayout flPb;
    @Bind(R.id.ll_connecting_tv)
    LinearLayout llConnectingTv;
    @Bind(R.id.tv_fail_info)
    TextView tvFailInfo;
    /**
     * Percentage shown in tvPg. The ticker and the final animation both write it, and it is reset
     * to 1 before each attempt, so startAnimation continues from wherever the ticker stopped.
     */
    private int mCurrentPercent = 1;

    private BleBaseManager bleBaseManager;// 于蓝牙交互的管理类


    private String netError = "";

    Dialog disConnectDeviceDialog;

    /**
     * Views must be bound before the listeners and the ticker are set up. The ticker is only
     * created here and is started later in startBrushDeviceSuccess. initIntentData may already
     * send the server request, and this activity is then added as a Bluetooth state listener,
     * which onDestroy removes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_connecting);
        ButterKnife.bind(this);
        buttonConnectDevice.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        bleBaseManager = BleBaseManager.getInstance(this);
        initTimeCount(tvPg);
        mCurrentPercent = 1;
        isTimeOutOrConnectFail = false;
        tvPg.setText(mCurrentPercent + "%");
        vpProgress.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
        setViewVisible(false);
        initIntentData();

        BleBaseManager.getInstance(mContext).addStateListener(this);
    }

    @Override
    public boolean isCanPop() {
        return false;
    }

    /**
     * true hides both connecting groups and shows the failure image, the failure text and the
     * title bar; false does the reverse. The failure text follows isOneStepNetConnectSuc rather
     * than the argument, so callers set that flag first: connect_fail_tip when the server step
     * passed, net_error when it did not.
     */
    private void setViewVisible(boolean isConnectFail) {
        llConnectingIv.setVisibility(isConnectFail ? View.GONE : View.VISIBLE);
        llConnectingTv.setVisibility(isConnectFail ? View.GONE : View.VISIBLE);
        llFailIv.setVisibility(isConnectFail ? View.VISIBLE : View.GONE);
        rlBar.setVisibility(isConnectFail ? View.VISIBLE : View.GONE);
        tvFailInfo.setText(isOneStepNetConnectSuc ? getString(R.string.connect_fail_tip) : getString(R.string.net_error));
        llFailTv.setVisibility(isConnectFail ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private BleDevice mBleDevice;

    /**
     * With no extras or no "device" extra, nothing is started and the screen stays on the
     * connecting layout at 1% with the ticker idle.
     */
    private void initIntentData() {

        if (getIntent().getExtras() != null) {
            mBleDevice = (BleDevice) getIntent().getSerializableExtra("device");
            if (mBleDevice != null) {
                selectItemDevice(mBleDevice);
            }

        }
    }


    /**
     * Counts the shown value from startPercent to endPercent over mills milliseconds, for example
     * from 62 to 100 in 500 ms after a successful connect. goMain runs from onAnimationEnd, so the
     * screen leaves only once the bar has reached the end value.
     */
    private void startAnimation(int startPercent, int endPercent, int mills) {
        ValueAnimator anim = ValueAnimator.ofInt(startPercent, endPercent);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentPercent = (Integer) animation.getAnimatedValue();
                tvPg.setText(mCurrentPercent + "%");
            }

        });

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                goMain();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        anim.setDuration(mills);
        anim.start();
    }

    /**
     * The manager keys devices by the reversed MAC string. An unknown device needs the server save
     * first. A known one is treated as having passed the server step and is connected at once
     * using mBleDevice.
     */
    private void selectItemDevice(BleDevice device) {
        if (!BleBaseManager.getInstance(mContext).isContainDevice(Util.reverseMacString(device.address))) {
            askServiceResponse(device);
        } else {
            isOneStepNetConnectSuc = true;
            startBrushDeviceSuccess(mBleDevice);
        }
    }

    /**
     * Kept so later steps can read its data: the claim dialog reads the user id, and the bind
     * buttons read the device id and the device itself.
     */
    SaveConnectedDeviceResponse mSaveConnectedDeviceResponse;
    /**
     * Set only when SaveNewUserActivity returns a new member; goMain then posts SetFeedBackEvent.
     */
    private boolean isNewDevice = false;
    /**
     * True once the server save has succeeded or the device was already known to the manager. It
     * chooses both the retry path in onClick and the failure text.
     */
    private boolean isOneStepNetConnectSuc = false;

    /**
     * Resets the screen to the connecting layout at 1%, shows the loading dialog, clears the
     * server-step flag and sends the save request with this activity as observer. update dismisses
     * the dialog when a save response or a null response arrives.
     */
    public void askServiceResponse(BleDevice device) {
        setViewVisible(false);
        mCurrentPercent = 1;
        tvPg.setText(mCurrentPercent + "%");
        CustomProgressLoadingDialog.createDialog(mContext, "", false, false);
        isOneStepNetConnectSuc = false;
        HttpManager.getInstance().saveConnectedDevice(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                Util.reverseMacString(device.address), this);
    }

    /**
     * Request code 100 belongs to SaveNewUserActivity, which is opened by the bind-current-user
     * button. On OK with data, the returned device is stored under the current member and the
     * connection starts. On cancel the device is selected again, which sends the server save again
     * unless the manager already holds it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        isNewDevice = true;
                        ConnectedDevicesList device = data.getParcelableExtra("device");
                        LogUtils.i("device BoundMemberId", "" + device.getBoundMemberId());
                        device.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
                        DBHelper.getInstance(mContext).saveDevice(device);
                        startBrushDeviceSuccess(mBleDevice);

                        EventBus.getDefault().post(new UserSelectEvent(device.getBoundMemberId()));
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 100) {

                selectItemDevice(mBleDevice);
            }
        }
    }


    /**
     * Progress ticker. It is set to null after a successful connect or in onDestroy, so a later
     * startBrushDeviceSuccess does not start it again.
     */
    public TimeCount time;

    @Override
    public void onDestroy() {
        if (time != null) {
            time.cancel();
            time = null;
        }

        BleBaseManager.getInstance(mContext).removeStateListener(this);

        super.onDestroy();
    }

    /**
     * Back is ignored while connecting and works only after a timeout or failure; the back icon
     * still calls finish directly.
     */
    @Override
    public void onBackPressed() {
        if (isTimeOutOrConnectFail) {
            super.onBackPressed();
        }
    }

    /**
     * Common end of the successful server paths. The device address and name are handed to the
     * manager before startConnectService, which is called last. The selected device is posted with
     * the reversed MAC, while the local connect record keeps the address as received, together
     * with the current time. The connection result arrives in readInToothDevice.
     */
    public void startBrushDeviceSuccess(BleDevice b) {
        if (time != null) {
            time.start();
        }

        bleBaseManager.mDeviceAddress = b.address;
        bleBaseManager.mDeviceName = b.name;
        LogUtils.i("MAC:" + b.address);
        LocalConnect mLocalConnect = new LocalConnect();
        mLocalConnect.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
        mLocalConnect.setDeviceMac(b.address);
        mLocalConnect.setDeviceName(b.name);
        mLocalConnect.setConnectTime(DateTimeUtils.getTime("yyyy-MM-dd HH:mm:ss"));
        EventBus.getDefault().post(new DeviceSelectEvent(Util.reverseMacString(b.address)));
        DBHelper.getInstance(mContext).saveLocalDeviceRecord(mLocalConnect, ApplicationLoginInfo.getInstance().getMemberId());
        //连接刷牙设备
        bleBaseManager.startConnectService();
    }


    Dialog bindDialog;

    /**
     * Receives the save, bind and claim responses, all sent with this activity as observer.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        // A null response counts as a failure here and is also passed to showErrorMessage.
        if (response == null || response.getResultCode() != 200) {
            // Only a failed save request or a missing response switches to the failure view. Other
            // failed requests just show the error message.
            if (response == null || response instanceof SaveConnectedDeviceResponse) {
                isOneStepNetConnectSuc = false;
                isTimeOutOrConnectFail = true;
                CustomProgressLoadingDialog.dismissProgressDialog();
                setViewVisible(true);
            }
            ErrorResponseUtil.showErrorMessage(mContext, response);


        } else {
            // The server's action type chooses the next step. activation and viewdata connect at
            // once, addMember asks how to bind, and claim and apply open a confirmation dialog.
            // Any other type leaves the connecting layout showing with no request pending.
            if (response instanceof SaveConnectedDeviceResponse) {

                isOneStepNetConnectSuc = true;
                CustomProgressLoadingDialog.dismissProgressDialog();
                mSaveConnectedDeviceResponse = (SaveConnectedDeviceResponse) response;
                ConnectedDevicesList mConnectedDeviceBean = mSaveConnectedDeviceResponse.getData();
                mConnectedDeviceBean.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
                // The device is saved locally only when the server already names a bound member.
                if (!TextUtils.isEmpty(mConnectedDeviceBean.getBoundMemberId())) {
                    DBHelper.getInstance(mContext).saveDevice(mConnectedDeviceBean);
                }
                EventBus.getDefault().post(new UpdatePersonListEvent());

                // activation is cleared on every successful save and set again only for the
                // activation type, so a value from an earlier device never carries over.
                BleBaseManager.getInstance(mContext).activation = false;
                if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "activation")) {
                    ToastManager.showShort(mContext, response.getMsg());
                    BleBaseManager.getInstance(mContext).activation = true;
                    startBrushDeviceSuccess(mBleDevice);

                    EventBus.getDefault().post(new UserSelectEvent(mConnectedDeviceBean.getBoundMemberId()));
                } else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "addMember")) {
                    // This activity is passed as the dialog's listener; onClick handles its
                    // btn_create_new_user and btn_bind_current_user ids. The dialog is made
                    // non-cancelable.
                    if (mBleDevice != null) {
                        bindDialog = DialogManager.showBindDeviceChoose(mContext, mBleDevice.name, this, null, null);
                        bindDialog.setCancelable(false);
                    }


                } else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "claim")) {
                    claimTooth();
                } else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "apply")) {
                    addToFamily(mConnectedDeviceBean);
                } else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "viewdata")) {
                    startBrushDeviceSuccess(mBleDevice);
                    EventBus.getDefault().post(new UserSelectEvent(mConnectedDeviceBean.getBoundMemberId()));
                }
            } else if (response instanceof ConnectedDevicesListResponse) {

            } else if (response instanceof BindToothBrushUserResponse) {
                EventBus.getDefault().post(new UpdatePersonListEvent());
                startBrushDeviceSuccess(mBleDevice);
                ToastManager.showShort(mContext, response.getMsg());
            } else if (response instanceof ClaimToothBrushUserResponse) {
                ToastManager.showShort(mContext, response.getMsg());
                EventBus.getDefault().post(new UpdatePersonListEvent());
                startBrushDeviceSuccess(mBleDevice);
            }
        }
    }

    /**
     * Calls cleanAllInterface on the manager before leaving. SetFeedBackEvent is posted only for a
     * member newly saved through SaveNewUserActivity. Then the main screen opens and this activity
     * finishes.
     */
    void goMain() {
        BleBaseManager.getInstance(mContext).cleanAllInterface();
        if (isNewDevice) {
            EventBus.getDefault().post(new SetFeedBackEvent());
        }


        Util.startActivity(mContext, NewMainActivity.class);
        finish();

    }

    ColorDialog dialog;

    /**
     * Claim asks the server to claim the brush for the user id from the save response; success
     * comes back to update, which connects. Cancel clears isOneStepNetConnectSuc before
     * setViewVisible, so the failure layout shows net_error and a retry re-sends the whole save.
     */
    public void claimTooth() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.claim_tooth_device));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.claim_tooth_device_tip));
        dialog.setCancelable(false);
        dialog.setPositiveListener(getString(R.string.claim), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                HttpManager.getInstance().claimToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                        mSaveConnectedDeviceResponse.getData().getUserId(), ConnectingDeviceActivity.this);
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                isOneStepNetConnectSuc = false;
                isTimeOutOrConnectFail = true;
                setViewVisible(true);
            }
        }).show();
    }

    /**
     * Either choice ends in viewData. Accepting sends the family application with its own
     * observer, so update above never sees that answer; viewData runs only if the application
     * succeeds, and otherwise the failure layout shows net_error. Declining calls viewData
     * directly.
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
                HttpManager.getInstance().applyForFamily(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                        mConnectedDevicesList.getBoundMemberId(), new Observer() {
                            @Override
                            public void update(Observable o, BaseResponse response) throws Exception {
                                if (response == null || response.getResultCode() != 200) {
                                    isOneStepNetConnectSuc = false;
                                    isTimeOutOrConnectFail = true;
                                    setViewVisible(true);
                                    ErrorResponseUtil.showErrorMessage(mContext, response);
                                } else {
                                    if (response instanceof ApplyForFamilyResponse) {
                                        ToastManager.showShort(mContext, response.getMsg());
                                        viewData(mConnectedDevicesList);
                                    }
                                }
                            }
                        });
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel_enter), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                viewData(mConnectedDevicesList);
            }
        }).show();

    }

    /**
     * Selects the device's bound member first, then connects.
     */
    private void viewData(ConnectedDevicesList mConnectedDevicesList) {
        EventBus.getDefault().post(new UserSelectEvent(mConnectedDevicesList.getBoundMemberId()));
        startBrushDeviceSuccess(mBleDevice);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.button_connect_device:
                // Retry clears the timeout flag, so back is blocked again. If the server step
                // passed, only the Bluetooth connection is restarted and the ticker is not
                // restarted; otherwise the whole save is sent again.
                isTimeOutOrConnectFail = false;
                if (isOneStepNetConnectSuc) {
                    setViewVisible(false);
                    mCurrentPercent = 1;
                    tvPg.setText(mCurrentPercent + "%");
                    BleBaseManager.getInstance(mContext).startConnectService();
                } else {
                    askServiceResponse(mBleDevice);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Binds the brush to a new user using the device id from the stored save response; the
            // answer arrives in update as BindToothBrushUserResponse.
            case R.id.btn_create_new_user:
                MobclickAgent.onEvent(mContext, "Device_ChildOrFamily_Event");
                HttpManager.getInstance().BindToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                        mSaveConnectedDeviceResponse.getData().getDeviceId(), this);
                if (bindDialog != null) {
                    bindDialog.dismiss();
                }
                break;
            // Opens SaveNewUserActivity with request code 100 and the saved device;
            // onActivityResult continues from there.
            case R.id.btn_bind_current_user:

                MobclickAgent.onEvent(mContext, "Device_Myself_Event");
                if (bindDialog != null) {
                    bindDialog.dismiss();
                }

                Bundle b = new Bundle();
                b.putInt("registerType", 1);
                b.putParcelable("connectedDevice", mSaveConnectedDeviceResponse.getData());
                Util.startActivityForResult((Activity) mContext, SaveNewUserActivity.class, b, 100);
                overridePendingTransition(R.anim.sb__bottom_in, 0);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    /**
     * Set by a timeout, by the ticker reaching 95%, by a failed request or by a failed connection.
     * It enables onBackPressed and is cleared in onCreate and on retry.
     */
    private boolean isTimeOutOrConnectFail = false;

    /**
     * Called by the Bluetooth manager, with the connection result in cdl.isState(). On success the
     * ticker is cancelled and dropped, then the bar animates to 100 in 500 ms and goMain runs at
     * its end; from 73%, for example, the last 27 points are animated. On failure the failure
     * layout is shown without stopping the ticker.
     */
    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {

        LogUtils.i("c state:" + Boolean.toString(cdl.isState()));
        isTimeOutOrConnectFail = !cdl.isState();
        if (cdl.isState()) {

            setViewVisible(false);
            if (time != null) {
                time.cancel();
                time = null;
            }

            startAnimation(mCurrentPercent, 100, 500);


        } else {
            setViewVisible(true);
        }
    }


    /**
     * The new ticker is not running yet; startBrushDeviceSuccess starts it.
     */
    public void initTimeCount(TextView tv) {
        time = new TimeCount(tv, TIME_ALL, TIME_COUNT);
    }

    // Advances the shown percentage at random while waiting for the connection
    public class TimeCount extends CountDownTimer {

        TextView tvP;
        Random mRandom;

        /**
         * Only this constructor sets tvP. A ticker built with the two-argument constructor does
         * nothing on tick or finish.
         */
        public TimeCount(TextView tvP, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.tvP = tvP;
            mRandom = new Random();
        }


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * At the end of the 100 seconds only the timeout flag is set. The layout is not switched,
         * so back becomes usable while the connecting view stays on screen.
         */
        @Override
        public void onFinish() {
            if (tvP != null) {
                isTimeOutOrConnectFail = true;

            }
        }

        /**
         * Adds 1 or 2 points per tick until the value reaches 95, then only marks a timeout on
         * each later tick. For example, 94 plus 2 gives 96, and from then on the shown value waits
         * for the final animation.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvP != null) {
                if (mCurrentPercent >= 95) {
                    isTimeOutOrConnectFail = true;

                } else {
                    mCurrentPercent = mCurrentPercent + (mRandom.nextInt(2) + 1);
                    tvP.setText(mCurrentPercent + "%");

                }
            }
        }
    }

}
