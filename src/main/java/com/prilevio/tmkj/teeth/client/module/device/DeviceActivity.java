/*
 * Drives a screen that connects to a BLE device, activates it and shows progress as a percentage.
 * onCreate reads the device address and name from the intent, registers this activity as a status
 * listener on the shared BleBaseManager and starts the connection. The manager then reports status
 * codes through readInToothDevice, and handlerDeviceStatus turns them into text, progress and
 * button changes. The flags isActivityIng and isActivityResult are shared by those callbacks, the
 * back button and the retry click. A confirmed activation ends in a dialog that posts
 * AddDeviceEvent and closes the screen.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import de.greenrobot.event.EventBus;

import java.util.Random;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class DeviceActivity extends TitleBarActivity implements BleDataReadListener {
    @Bind(R.id.tv_name)
    TextView                  tvName;
    @Bind(R.id.tv_mac)
    TextView                  tvMac;
    @Bind(R.id.tv_state)
    TextView                  tvState;
    @Bind(R.id.tv_result)
    TextView                  tvResult;
    @Bind(R.id.tv_activity_device)
    RoundTextView             tvActivityDevice;
    @Bind(R.id.vp_progress_activity)
    CircularProgress          vpProgressActivity;
    @Bind(R.id.tv_pg)
    TextView                  tvPg;
    @Bind(R.id.fl_pb)
    FrameLayout               flPb;
    /**
     * Runs the delayed success dialog on the main thread, since it is created when the activity is
     * constructed. Its queue is cleared in onDestroy.
     */
    private Handler           mHandler           = new Handler();
    /**
     * True from a connect-success status until failure, dormancy or activation success. While it
     * is true, back press is refused.
     */
    private boolean           isActivityIng      = false;
    /**
     * Set once activation succeeds, after which later failure, dormancy and repeat success
     * statuses change nothing. It is cleared again on connect success or retry.
     */
    private boolean           isActivityResult   = false;
    public  TimeCount         time;
    /**
     * Last percent written by the animator or TimeCount. It starts at 1 to match the initial "1%"
     * text.
     */
    private int               mCurrentPercent    = 1;
    private boolean           isTimeOutOrConnectFail = false;
    public  String            macString;
    public  String            deviceName;
    /**
     * TIME_COUNT is the tick interval in ms and TIME_ALL the total: 1000 * 100 = 100000 ms, which
     * is 100 ticks.
     */
    public  static final int TIME_COUNT    = 1000;
    public  static final int TIME_ALL      = TIME_COUNT * 100;
    /**
     * Intent extra keys under which the caller passes the device address and display name.
     */
    public static final String MAC_STRING  = "mac_string";
    public static final String DEVICE_NAME = "device_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity);
        ButterKnife.bind(this);
        BleBaseManager.getInstance(mContext).addStateListener(this);
        // Without extras, macString and deviceName stay null and no connection starts here. A
        // later retry would then hand those nulls to the manager.
        if (getIntent().getExtras() != null) {
            macString = getIntent().getStringExtra(MAC_STRING);
            deviceName = getIntent().getStringExtra(DEVICE_NAME);
            tvMac.setText(deviceName);
            BleBaseManager.getInstance(mContext).mDeviceAddress = macString;
            BleBaseManager.getInstance(mContext).mDeviceName = deviceName;
            // The address and name are set on the shared manager, along with isActivity = true,
            // before startConnectService. The retry in onClick repeats these same four steps.
            BleBaseManager.getInstance(mContext).isActivity = true;
            BleBaseManager.getInstance(mContext).startConnectService();
        }
        tvPg.setText("1%");
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks keeps the delayed success dialog from opening after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        // The listener is removed first, so this activity is no longer on the manager's listener
        // list when the service is released.
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        BleBaseManager.getInstance(mContext).releaseService();
        super.onDestroy();
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        // Either value of isState leads to the same log and handler call, so every status report
        // reaches handlerDeviceStatus.
        if (cdl.isState()) {
            LogUtils.i("tail status" + DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mContext)));
            handlerDeviceStatus(cdl);
        } else {
            LogUtils.i("tail status" + DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mContext)));
            handlerDeviceStatus(cdl);
        }
    }

    private void handlerDeviceStatus(ConnectedDevicesList cdl) {
        // Each branch compares the reported code to one DeviceStatusEnum code, and a code that
        // matches none of them changes nothing. Connect success moves the bar to 20% and clears
        // isActivityResult so a new result can be shown.
        if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {//连接成功
            tvState.setText("尾巴连接成功，正在激活!");
            tvPg.setText("20%");
            isActivityIng = true;
            isActivityResult = false;
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Fail.getCode()) {
            // After a successful activation, a later connect failure leaves the success screen as
            // it is. Otherwise the progress frame is hidden and the retry button shown.
            if (!isActivityResult) {
                tvState.setText("尾巴连接失败请确定尾巴在附近!");
                tvActivityDevice.setVisibility(View.VISIBLE);
                flPb.setVisibility(View.GONE);
                isActivityIng = false;
            }
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_Activation.getCode()) {//设备激活中
            // Activation in progress only moves the text to 90%; the flags stay as they are.
            tvPg.setText("90%");
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_Activation_Suc.getCode()) {//设备激活成功
            // The toast and dialog appear once, because a second success report finds
            // isActivityResult already true. Clearing isActivityIng lets back press work again.
            if (!isActivityResult) {
                tvPg.setText("100%");
                isActivityIng = false;
                isActivityResult = true;
                tvState.setText("尾巴激活成功!");
                ToastManager.showShort(mContext, "尾巴激活成功!");
                // The dialog is posted 1000 ms later and cannot be cancelled. Its button is the
                // only way out, and it posts AddDeviceEvent on the default EventBus before
                // finishing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
                        builder.setTitle("尾巴激活成功");
                        builder.setMessage("尾巴激活成功，快去使用刷牙尾巴刷牙后同步一下数据试试吧!");
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EventBus.getDefault().post(new AddDeviceEvent());
                                finish();
                            }
                        });
                        Dialog dialog = builder.create();
                        dialog.show();
                    }
                }, 1000);
            }
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Dormancy.getCode()) {//休眠
            // Dormancy is handled like a connect failure, with an activation-failure message,
            // unless activation has already succeeded.
            if (!isActivityResult) {
                tvState.setText("尾巴激活失败请确定尾巴在附近!");
                tvActivityDevice.setVisibility(View.VISIBLE);
                flPb.setVisibility(View.GONE);
                isActivityIng = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is blocked only while isActivityIng is true, that is, between connect success and a
        // result. Before the connection succeeds the user can leave.
        if (isActivityIng) {
            ToastManager.showShort(mContext, "设备正在激活，请勿退出!");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Counts from startPercent to endPercent over mills ms, writing each value to mCurrentPercent
     * and the label. For example, (20, 90, 3500) moves the text from 20% to 90% across 3.5 s.
     */
    private void startAnimation(int startPercent, int endPercent, int mills) {
        ValueAnimator anim = ValueAnimator.ofInt(startPercent, endPercent);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentPercent = (int) animation.getAnimatedValue();
                tvPg.setText(mCurrentPercent + "%");
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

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

    @OnClick({R.id.tv_activity_device})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_activity_device:
                // Retry restores the in-progress UI, clears isActivityResult so the next result is
                // handled, and starts a new connection with the saved address and name.
                // isActivityIng stays false until a connect-success status arrives.
                tvActivityDevice.setVisibility(View.GONE);
                tvState.setText(R.string.tail_activiting);
                flPb.setVisibility(View.VISIBLE);
                tvPg.setText("1%");
                isActivityResult = false;
                BleBaseManager.getInstance(mContext).mDeviceAddress = macString;
                BleBaseManager.getInstance(mContext).mDeviceName = deviceName;
                BleBaseManager.getInstance(mContext).isActivity = true;
                BleBaseManager.getInstance(mContext).startConnectService();
                break;
        }
    }

    /**
     * A countdown that moves the shown progress forward. Each tick adds a random step to
     * mCurrentPercent and shows it in tvP, and at 95 or more it sets isTimeOutOrConnectFail
     * instead. Reaching the end of the countdown also sets that flag. Both actions need tvP, so an
     * instance built with the two-argument constructor does nothing on tick or finish.
     */
    public class TimeCount extends CountDownTimer {
        TextView tvP;
        Random   mRandom;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public TimeCount(TextView tvP, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.tvP = tvP;
            mRandom = new Random();
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (tvP != null) {
                isTimeOutOrConnectFail = true;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tvP != null) {
                if (mCurrentPercent >= 95) {
                    isTimeOutOrConnectFail = true;
                } else {
                    // TIME_COUNT / 500 = 2, so nextInt returns 0 or 1 and each tick adds 1 or 2.
                    // Starting from 1, it takes at least 47 ticks to reach 95, and the value can
                    // end at 96 (94 + 2).
                    mCurrentPercent = mCurrentPercent + (mRandom.nextInt(TIME_COUNT / 500) + 1);
                    tvP.setText(mCurrentPercent + "%");
                }
            }
        }
    }

    public void initTimeCount(TextView tv) {
        // Creates the timer without starting it: 100000 ms at one tick per 1000 ms, writing into
        // tv. start() must still be called on time for ticks to begin.
        time = new TimeCount(tv, TIME_ALL, TIME_COUNT);//构造CountDownTimer对象
    }
}
