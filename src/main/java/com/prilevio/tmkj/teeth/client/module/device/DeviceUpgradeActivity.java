/*
 * Drives a firmware upgrade of one Bluetooth device and shows its progress and result. onCreate
 * reads the device address, name, user, package path and version from the intent, points the
 * shared BleBaseManager at that device and starts its connection. When a status report says the
 * connection succeeded, the firmware listener starts the OTA transfer once. DFU callbacks then
 * update the views, with progress percentages routed through a main-thread Handler. The
 * isUpgrading flag, set when a transfer starts and cleared on completion or any failure, decides
 * whether leaving the screen needs confirmation and whether a dormancy report shows an error. On
 * completion the new version is reported to the server and an AddDeviceEvent is posted.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.BleDeviceBaseActivity;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.impl.ble.BleImplWrapper;
import com.prilevio.tmkj.teeth.impl.ble.BleOnUpdateFwListener;
import com.prilevio.tmkj.teeth.impl.notify.DeviceNotifyListenerImpl;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateDeviceInfoResponse;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.FreshDownloadView;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.umeng.analytics.MobclickAgent;
import com.zzl.demo.statusbar.statusbar.StatusBarFontHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class DeviceUpgradeActivity extends BleDeviceBaseActivity implements Observer,BleDataReadListener ,DeviceNotifyListenerImpl{

    @Bind(R.id.pitt)
    FreshDownloadView freshDownloadView;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_function)
    TextView tvFunction;
    @Bind(R.id.vp_progress)
    CircularProgress vpProgress;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_device_name)
    TextView tvDeviceName;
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
    @Bind(R.id.lv_search_device)
    ListView lvSearchDevice;


    /**
     * These are the message codes that handlerMessageLogic switches on. A progress message carries
     * its percent as an Integer in obj.
     */
    private final int FLAG_SHOW_PROGRESS = 9;
    private final int FLAG_SHOW_OK = 10;
    private final int FLAG_SHOW_ERROR = 11;
    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch views even when a message is sent from a worker
     * thread.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
              handlerMessageLogic(msg);
        }
    };


    AnimationDrawable animationDrawable ;
    /**
     * These are the intent extra keys read in onCreate.
     */
    public static final String MAC_STRING = "mac_string" ;
    public static final String DEVICE_NAME = "device_name" ;
    public static final String USER_NAME = "user_name" ;
    public static final String ZIP_PATH = "zip_path" ;
    public static final String VERSION_NAME = "version_name" ;

    public String deviceName ;
    public String macString ;
    public String version  ;
    public String userName ;
    String otaXipDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "TMKJ" + File.separator + "OTA" ;
    String zipPath = ""  ;

    AlertDialog ad ;
    public BleOnUpdateFwListener  mBleOnUpdateFwListener = new BleOnUpdateFwListener(){

        @Override
        public void update() {
            LogUtils.i("开始升级 upgrade");
            // The isUpgrading check makes the update start only once per transfer, even when
            // several connect-success reports arrive. The flag is set before updateFwOTA so a
            // report that comes in during the call is already blocked. A null or empty zipPath
            // means nothing starts.
            if(!TextUtils.isEmpty(zipPath) && !isUpgrading)
            { isUpgrading = true ;


                BleBaseManager.getInstance(mContext).updateFwOTA(mContext, zipPath);
                // After a 200 ms delay the same package path is handed to initFileLocalAndDfu and
                // a scanning dialog for the target address is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initFileLocalAndDfu(zipPath);
                        showDeviceScanningDialog(macString);
                    }
                }, 200);
            }

        }
    };



    private BleImplWrapper mBleImplWrapper;

    @Override
    public void handlerMessageLogic(Message msg) {
        // Messages whose what matches neither case are ignored.
        switch (msg.what) {
            case FLAG_SHOW_ERROR:
                llShowUpgradeProgress.setVisibility(View.GONE);
                freshDownloadView.setVisibility(View.VISIBLE);
                freshDownloadView.showDownloadError();
                break ;
            case FLAG_SHOW_PROGRESS:
                // obj must hold an Integer, because the cast unboxes it and a null obj throws.
                int progress = (int) msg.obj;
                freshDownloadView.upDateProgress((int) msg.obj);
                tvProgress.setText(progress + "%");
                TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME, tvProgress);

                // At 100 the success texts are shown right here, before onDFUDfuCompleted runs.
                // Both the arrow frame animation and the Lottie animation are stopped.
                if (progress == 100)//刷器完成
                {

                    MobclickAgent.onEvent(mContext,"Personal_Firmwaresuccess_Event");
                    tvState.setText(R.string.upgrade_success);
                    tvResult.setText(String.format(getString(R.string.upgrade_fw_version), version));

                    llShowUpgradeProgress.setVisibility(View.GONE);
                    animationDrawable.stop();
                    stopAnima();
                }
                break ;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_upgrade_layout);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, since ivArrow is null before binding. The cast
        // throws if the image's drawable is not an AnimationDrawable.
        animationDrawable = (AnimationDrawable) ivArrow.getDrawable();

        tvTitle.setText(getTitle());

        mBleImplWrapper = new BleImplWrapper();
        mBleImplWrapper.fwListener = mBleOnUpdateFwListener;
        BleBaseManager.getInstance(mContext).addStateListener(this);

        // With no extras, no connection is started and the device fields stay null. The progress
        // text is still reset below.
        if (getIntent().getExtras() != null) {
            macString = getIntent().getStringExtra(MAC_STRING);
            deviceName = getIntent().getStringExtra(DEVICE_NAME);
            userName = getIntent().getStringExtra(USER_NAME);
            zipPath = getIntent().getStringExtra(ZIP_PATH);
            version = getIntent().getStringExtra(VERSION_NAME);

            tvName.setText(userName);
            tvDeviceName.setText(deviceName);

            LogUtils.i("macString:" + macString + "version：" + version + "zipPath" + zipPath);

            // The address, name and DFU flag are written to the shared manager before
            // startConnectService, which connects to that device.
            BleBaseManager.getInstance(mContext).mDeviceAddress = macString;
            BleBaseManager.getInstance(mContext).mDeviceName = deviceName;
            BleBaseManager.getInstance(mContext).isStateDfu = true;
            BleBaseManager.getInstance(mContext).startConnectService();
        }
       tvProgress.setText("0%");
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME,tvProgress);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBar();
        }
    }
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarFontHelper.setStatusBarMode(this, true);
    }

    @Override
    public void onDFUProcessStarting(String deviceAddress) {

        animationDrawable.start();

        tvState.setText(R.string.tail_upgrading);
        // This drops any error message still queued, for example from a dormancy report, so it
        // cannot overwrite the upgrading state once the process has started. An error message that
        // has already been handled is not undone.
        handler.removeMessages(FLAG_SHOW_ERROR);
        llShowUpgradeProgress.setVisibility(View.VISIBLE);
        tvResult.setText(R.string.blue_teeth_upgrade_ing_tip

        );

    }

    @Override
    public void onDFUEnablingDfuMode(String deviceAddress) {

    }
    @Override
    public void onDFUFirmwareValidating(String deviceAddress) {

    }
    @Override
    public void onDFUDeviceConnecting(String deviceAddress) {

    }
    /**
     * isUpgrading is true from the moment update() starts a transfer or progress arrives, until
     * completion, disconnection, abort or error resets it.
     */
    private boolean isUpgrading = false ;
    @Override
    public void onDFUProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        // The progress is posted to the handler instead of setting views here, so the views are
        // only changed on the main thread.
        isUpgrading = true ;
        Message message = Message.obtain() ;
        message.obj = percent ;
        message.what = FLAG_SHOW_PROGRESS ;
        handler.sendMessage(message);
    }

    @Override
    public void onDFUDfuCompleted(String deviceAddress) {
        // Besides the success texts, completion reports the new version to the server and switches
        // the download view to its finished state.
        isUpgrading = false ;
        tvState.setText(R.string.upgrade_success);
        tvResult.setText(String.format(getString(R.string.upgrade_fw_version), version));

        llShowUpgradeProgress.setVisibility(View.GONE);
        animationDrawable.stop();
        updateInformation();
        stopAnima();
        freshDownloadView.showDownloadOk();
    }

    @Override
    public void onDFUDeviceDisconnecting(String deviceAddress) {
        // Disconnecting, aborting and erroring all share one path: the flag is cleared, the
        // failure text is set, and an error message is queued so the download view switches to its
        // error display.
        isUpgrading = false ;
        tvState.setText(R.string.dfu_fail_tip);
        handler.sendEmptyMessage(FLAG_SHOW_ERROR);
    }

    @Override
    public void onDFUDfuAborted(String deviceAddress) {
        isUpgrading = false ;
        tvState.setText(R.string.dfu_fail_tip);
        handler.sendEmptyMessage(FLAG_SHOW_ERROR);
    }

    @Override
    public void onDFUError(String message) {
        isUpgrading = false ;
        tvState.setText(R.string.dfu_fail_tip);
        handler.sendEmptyMessage(FLAG_SHOW_ERROR);
    }

    private void startAnima()
    {
        // Restarting from 0 only when the view is idle keeps a running animation from jumping back
        // to its start.
        boolean inPlaying = animationView.isAnimating();
        if (!inPlaying) {
            animationView.setProgress(0f);
            animationView.playAnimation();
        }

    }


    public void updateInformation()
    {
        // The reported address is the reversed, upper-cased form of macString. The null arguments
        // leave those fields unset in the request.
        HttpManager.getInstance().updateDeviceInfo(mContext, ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(macString).toUpperCase(), null, null, version, new Observer() {
            @Override
            public void update(Observable o, BaseResponse object) throws Exception {
                // An AddDeviceEvent is posted only when errorCode and resultCode are both 200 and
                // the response is an UpdateDeviceInfoResponse; any other reply is ignored.
                if (object != null && object.errorCode == 200) {
                    if (object.getResultCode() == 200) {
                        if (object instanceof UpdateDeviceInfoResponse) {
                            EventBus.getDefault().post(new AddDeviceEvent());
                        }
                    }
                }
            }
        });
    }
    private void stopAnima()
    {
        boolean inPlaying = animationView.isAnimating();
        if (inPlaying) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // The activity stops listening before the manager's service is released, so no callback
        // reaches an activity that is going away.
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        BleBaseManager.getInstance(mContext).releaseService();
        super.onDestroy();
    }

    @OnClick({ R.id.tv_progress})
    public void onClick() {
        animationDrawable.start();
        // When the download view is not in use, a worker thread sends 101 messages holding 0
        // through 100, one every 100 ms. An interrupt only cuts one sleep short and does not stop
        // the loop.
        if(!freshDownloadView.using()){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i <= 100; i++) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message message = Message.obtain() ;
                        message.obj = i ;
                        handler.sendMessage(message);
                    }
                }
            }).start();
        }
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
       // Both branches log the status and pass the list on, so the result of isState does not
       // change what happens.
       if(cdl.isState())
       {
           LogUtils.i("tail status"+ DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mContext)));
           handlerDeviceStatus( cdl) ;
       }else
       {
           LogUtils.i("tail status"+ DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mContext)));
           handlerDeviceStatus(cdl) ;
       }
    }

    /**
     * Only three status codes are acted on; any other status is ignored. On connect success,
     * update() guards against starting twice. On dormancy, the error view appears only when no
     * transfer is running.
     */
    private void handlerDeviceStatus(ConnectedDevicesList cdl) {
        if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode())//连接成功
        {
            mBleOnUpdateFwListener.update();
            tvState.setText(R.string.upgrade_device);
        } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Fail.getCode())//连接失败
        {
            tvState.setText(R.string.connect_fail_tip);
        }
        else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Dormancy.getCode())//设备休眠
        {
            if(!isUpgrading)
            handler.sendEmptyMessage(FLAG_SHOW_ERROR);
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void setDisDeviceList(List<ConnectedDevicesList> mBleDevices) {
        super.setDisDeviceList(mBleDevices);
    }

    /**
     * The entries are indexed by a MAC digit minus one, so digits 1 to 3 select them in order.
     */
    private Integer[] drawableRes = {R.drawable.pink, R.drawable.yellow, R.drawable.blue};

    /**
     * macString needs at least seven characters and name at least five. Shorter values throw
     * StringIndexOutOfBoundsException, which this catch does not handle. Example: character 6 is
     * '2' and the name after its first five characters starts with "dd5411", so drawableRes[1] is
     * used. A '0', a '4' or a non-digit falls back to drawableRes[2]. isDigitB runs before
     * parseInt, so parseInt only ever sees a digit.
     */
    public void setImageDevice(ImageView iv, String macString, String name) {
        try {
            char chars = macString.charAt(6);
            LogUtils.i("macCharColor:" + String.valueOf(chars) + "name:" + name.substring(5).toLowerCase());
            if (name.substring(5).toLowerCase().startsWith("dd5411") && isDigitB(chars) && Integer.parseInt(String.valueOf(chars)) <= drawableRes.length && Integer.parseInt(String.valueOf(chars)) > 0) {
                iv.setImageResource(drawableRes[Integer.parseInt(String.valueOf(chars)) - 1]);
            } else {
                iv.setImageResource(drawableRes[2]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            iv.setImageResource(drawableRes[2]);
        }
    }

    /**
     * The pattern accepts only the ASCII digits 0 to 9, unlike Character.isDigit, which also
     * accepts other Unicode digits. The pattern is compiled again on every call.
     */
    private boolean isDigitB(char ch) {
        Pattern pattern = Pattern.compile("[0-9]");
        return pattern.matcher(String.valueOf(ch)).matches();
    }

    @Override
    public void callNotify(int item) {

    }

    @Override
    public void onBackPressed() {
        // During a transfer, back opens a confirmation dialog instead of leaving the screen.
        if(isUpgrading)
        {
            show();
        }else
        super.onBackPressed();
    }

    public void show()
    {
        // Confirming dismisses the dialog and finishes the activity even though the transfer is
        // still running. Cancelling only dismisses the dialog.
        ad = new AlertDialog
                .Builder(mContext)
                .setTitle(R.string.upgrade_notify)
                .setMessage(R.string.upgrade_notify_tip)

                // 设置内容

                .setPositiveButton("确定",// 设置确定按钮
                        new DialogInterface.OnClickListener() {


                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {


                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();

                            }

                        }).show();
        // 显示对话框
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_back:
                // The back arrow follows the same rule as the system back key: confirm while a
                // transfer is running, otherwise finish at once.
                if(isUpgrading)
                {
                    show();
                }
                else
                    finish();
                break ;
        }
    }
}
