/*
 * Connects to the Bluetooth device named in the intent extras and shows how far its sync has got.
 * onCreate hands the address and name to the shared BleBaseManager and starts its connect service.
 * As a registered BleDataReadListener, this screen receives statuses in readInToothDevice, which
 * passes each one to handlerDeviceStatus to set the progress text, the state text and the retry
 * button. Two flags carry state between callbacks: isActivityIng blocks the back button while a
 * sync runs, and isActivityResult makes failure and repeated success statuses no-ops once success
 * is shown. On success an uncancellable dialog posts AddDeviceEvent and closes the screen.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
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

/**
 * 尾巴蓝牙连接
 */
public class DeviceConnectActivity extends TitleBarActivity implements BleDataReadListener {
    /**
     * Intent extra keys for the device address and name that onCreate reads.
     */
    public static final String MAC_STRING = "mac_string";
    public static final String DEVICE_NAME = "device_name";

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mac)
    TextView tvMac;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_activity_device)
    RoundTextView tvActivityDevice;
    @Bind(R.id.vp_progress_activity)
    CircularProgress vpProgressActivity;
    @Bind(R.id.tv_pg)
    TextView tvPg;
    @Bind(R.id.fl_pb)
    FrameLayout flPb;
    /**
     * Created on the main thread with the activity, so the delayed success dialog runs on the UI
     * thread; onDestroy clears it so the dialog isn't posted after the screen is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * True from a connect-success status until a failure, dormancy or activation-success status;
     * while true, back presses are refused.
     */
    private boolean isActivityIng = false;
    /**
     * Set once activation success is handled; cleared again by a connect-success status and by the
     * retry click so a new attempt can report its own result.
     */
    private boolean isActivityResult = false;
    public String macString;
    public String deviceName;
    /**
     * Shared by startAnimation and TimeCount; starting at 1 matches the 1% text set in onCreate
     * and on retry.
     */
    private int mCurrentPercent = 1;
    public TimeCount time;
    private boolean isTimeOutOrConnectFail = false;
    /**
     * Milliseconds for TimeCount: one tick per second for up to 100 seconds.
     */
    public static final int TIME_COUNT = 1000;
    public static final int TIME_ALL = 100000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity);
        ButterKnife.bind(this);
        // Registered before the connect service starts below, so statuses from this attempt reach
        // this screen.
        BleBaseManager.getInstance(mContext).addStateListener(this);
        // Without extras no connection is started and the screen just shows 1%.
        if (getIntent().getExtras() != null) {
            macString = getIntent().getStringExtra(MAC_STRING);
            deviceName = getIntent().getStringExtra(DEVICE_NAME);
            tvMac.setText(deviceName);
            // Address, name and isActivity are set on the manager before startConnectService so
            // the service is started for this device.
            BleBaseManager.getInstance(mContext).mDeviceAddress = macString;
            BleBaseManager.getInstance(mContext).mDeviceName = deviceName;
            BleBaseManager.getInstance(mContext).isActivity = true;
            BleBaseManager.getInstance(mContext).startConnectService();
        }
        tvPg.setText("1%");
    }

    @Override
    protected void onDestroy() {
        // Drops any pending success-dialog post, then detaches from the manager and releases its
        // service before the activity is torn down.
        mHandler.removeCallbacksAndMessages(null);
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        BleBaseManager.getInstance(mContext).releaseService();
        super.onDestroy();
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        if (cdl.isState()) {
            LogUtils.i("tail status" + DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mContext)));
            // Logs the status name in the current language, then updates the UI from it.
            handlerDeviceStatus(cdl);
        } else {
            LogUtils.i("tail status" + DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mContext)));
            handlerDeviceStatus(cdl);
        }
    }

    /**
     * Maps status codes to fixed progress values: connected 20%, activating 90%, activation
     * success 100%. A connect-fail status before success shows the retry button.
     */
    private void handlerDeviceStatus(ConnectedDevicesList cdl) {
        // A connect success also resets isActivityResult, so a failure later in this attempt is
        // reported again.
        if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {
            tvState.setText("尾巴连接成功，正在同步!");
            tvPg.setText("20%");
            isActivityIng = true;
            isActivityResult = false;
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Fail.getCode()) {
            // A failure before success ends the attempt and shows the retry button.
            if (!isActivityResult) {
                tvState.setText("尾巴信息同步失败，请确保尾巴在附近!");
                tvActivityDevice.setVisibility(View.VISIBLE);
                flPb.setVisibility(View.GONE);
                isActivityIng = false;
            }
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_Activation.getCode()) {
            tvPg.setText("90%");
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_Activation_Suc.getCode()) {
            // Guarded so a repeated activation-success status shows the toast and dialog only
            // once.
            if (!isActivityResult) {
                tvPg.setText("100%");
                isActivityIng = false;
                isActivityResult = true;
                tvState.setText("尾巴最新信息同步成功!");
                ToastManager.showShort(mContext, "尾巴最新信息同步成功!");
                // The dialog appears one second after the 100% text; it cannot be cancelled, so
                // its button, which posts AddDeviceEvent and finishes, is the only way on.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
                        builder.setTitle("尾巴最新信息同步成功");
                        builder.setMessage("尾巴最新信息同步成功，快去使用刷牙尾巴刷牙后同步一下数据试试吧!");
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EventBus.getDefault().post(new AddDeviceEvent());
                                finish();
                            }
                        });
                        builder.create().show();
                    }
                }, 1000);
            }
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Dormancy.getCode()) {
            // Dormancy before success is treated like a connect failure: retry button shown,
            // progress hidden, back allowed.
            if(!isActivityResult){
                tvState.setText("尾巴信息同步失败，请确保尾巴在附近!");
                tvActivityDevice.setVisibility(View.VISIBLE);
                flPb.setVisibility(View.GONE);
                isActivityIng = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a sync runs, back only shows a toast; after failure or success it behaves
        // normally.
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
     * Writes each animated value between startPercent and endPercent into mCurrentPercent and
     * tvPg; startAnimation(20, 90, 3500) would show 20% rising to 90% over 3.5 seconds.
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
        // All lifecycle callbacks are empty, so the final text is whatever the last update wrote.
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
        // The parent handles its own ids first.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_activity_device: {
                // Retry restores the in-progress UI and clears isActivityResult, then restarts the
                // connect service with the address and name from the intent; isActivityIng is only
                // set again when a connect-success status arrives.
                tvActivityDevice.setVisibility(View.GONE);
                tvState.setText("正在同步最新的固件信息");
                flPb.setVisibility(View.VISIBLE);
                tvPg.setText("1%");
                isActivityResult = false;
                BleBaseManager.getInstance(mContext).mDeviceAddress = macString;
                BleBaseManager.getInstance(mContext).mDeviceName = deviceName;
                BleBaseManager.getInstance(mContext).isActivity = true;
                BleBaseManager.getInstance(mContext).startConnectService();
            }
            break;
        }
    }



    /**
     * Only creates the timer; start must be called on time for ticks to run.
     */
    public void initTimeCount(TextView tv) {
        time = new TimeCount(tv, TIME_ALL, TIME_COUNT);
    }

    /**
     * Countdown that raises the shown percent by a random step each tick until it reaches 95,
     * setting isTimeOutOrConnectFail at that limit or when the time runs out.
     */
    public class TimeCount extends CountDownTimer {
        TextView tvP;
        Random mRandom;

        public TimeCount(TextView tv, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.tvP = tv;
            mRandom = new Random();
        }

        /**
         * A timer built with this constructor has null tvP and mRandom, so both callbacks do
         * nothing.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tvP != null) {
                isTimeOutOrConnectFail = true;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvP != null) {
                // Growth stops at 95; from 94 a step of 2 gives 96, and the next tick takes the
                // limit branch.
                if (mCurrentPercent >= 95) {
                    isTimeOutOrConnectFail = true;
                } else {
                    // nextInt(2) returns 0 or 1, so each step adds 1 or 2.
                    mCurrentPercent += (mRandom.nextInt(2) + 1);
                    tvP.setText(mCurrentPercent + "%");
                }
            }

        }
    }
}
