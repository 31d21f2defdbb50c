/*
 * Settings screen that shows two switches and routes row taps to tail calibration, device
 * scanning, feedback, update checks, app settings, about and logout. The update switch is stored
 * locally at once. The push switch sends a request through mManager and gets its answer in
 * update(), which keeps the stored notice status and the checkbox in step. Logout asks for
 * confirmation, clears stored login data, broadcasts a LogoutEvent and closes the screen.
 */
package com.prilevio.tmkj.teeth.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.client.module.mine.calibration.TailCalibration;
import com.prilevio.tmkj.teeth.client.module.mine.scanner.DeviceScanActivity;
import com.prilevio.tmkj.teeth.event.core.LogoutEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ChangeNoticeStatusResponse;
import com.prilevio.tmkj.teeth.update.UpdateManager;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;

import de.greenrobot.event.EventBus;

public class SettingActivity extends TitleBarActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the ColorDialog built by the latest logout() call; each call replaces it.
     */
    ColorDialog dialog;

    @Bind(R.id.cb_switch_update)
    CheckBox cbSwitchUpdate;
    @Bind(R.id.ll_set_permission_app)
    LinearLayout llSetPermissionApp;
    @Bind(R.id.rl_layout_device_scan)
    RelativeLayout rlLayoutDeviceScan;
    @Bind(R.id.vp_version)
    CircularProgress vpVersion;
    @Bind(R.id.cb_switch_message_push)
    CheckBox cbSwitchMessagePush;
    @Bind(R.id.rl_set_feedback)
    RelativeLayout rlSetFeedback;
    @Bind(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @Bind(R.id.rl_layout_tail_calibration)
    RelativeLayout rl_layout_tail_calibration;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;


    /**
     * Base page for the feedback web view; onClick appends the language query to it.
     */
    private String feedbackUrl = "http://feedback-host.example/app/personal/feedBack";


    /**
     * Request code passed when opening the system location settings from the GPS prompt.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);

        ButterKnife.bind(this);
        // A missing preference defaults to 1, so push starts checked on a fresh install.
        int noticeStatus = PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_NOTICE_STATUS, 1);

        cbSwitchMessagePush.setChecked(noticeStatus == 1);
        // Listeners are attached only after setChecked, so restoring the saved states does not
        // send a network request or rewrite the preference.
        cbSwitchMessagePush.setOnCheckedChangeListener(this);

        cbSwitchUpdate.setChecked(PreferenceUtils.getPrefBoolean(this, PreferenceUtilConstants.SP_APP_UPDATE_STATUS, true));
        cbSwitchUpdate.setOnCheckedChangeListener(this);


        // This replaces the debounced listener that ButterKnife.bind set on rlUpdate, so taps on
        // that row call onClick directly.
        rlUpdate.setOnClickListener(this);
        // The permission row is hidden here, so its click case can only run if something shows the
        // row again.
        llSetPermissionApp.setVisibility(View.GONE);
    }

    @OnClick({
            R.id.rl_layout_tail_calibration,
            R.id.rl_layout_device_scan,
            R.id.rl_about_us,
            R.id.rl_set_feedback,
            R.id.rl_update,
            R.id.rl_logout,
            R.id.ll_set_permission_app
    })
    @Override
    public void onClick(View v) {
        // The parent handles its own views first; the switch then handles only ids bound in this
        // screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_layout_tail_calibration:
                // Calibration is refused with a short toast while the shared auto-search instance
                // reports that a search is running.
                if(BleAutoSearchDevice.getInstance(mContext).isSearching()){
                    ToastManager.showShort(mContext,"你正在进行数据同步,不能进尾巴校准!");
                }else{
                    Util.startActivity(mContext, TailCalibration.class);
                }

                break;
            case R.id.rl_layout_device_scan:

                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A device with no Bluetooth adapter gets the same toast as one where Bluetooth is
                // off; return and break both leave the switch here.
                if (mBluetoothAdapter == null || (!mBluetoothAdapter.isEnabled())) {
                    ToastManager.showShort(mContext, "使用此功能前请先打开蓝牙");
                    return;
                }

                // From Android 6.0, BLE scan results need location services, so the scan screen
                // opens only once a location provider is on; otherwise the user is prompted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isGpsOPen(mContext)) {//如果手机没开启GPS
                        displayPromptForEnablingGPS();
                        break;
                    }
                }

                Util.startActivity(mContext, DeviceScanActivity.class);
                break;
            case R.id.rl_set_feedback:
                Bundle b = new Bundle();
                // With a current language of cn, the page URL becomes feedbackUrl +
                // "?language=cn", and HtmlActivity reads it under the work_url key.
                StringBuffer sb = new StringBuffer(feedbackUrl);
                sb.append("?");
                sb.append("language=");
                sb.append(Util.getCurrentLanguage(mContext));
                b.putString("work_url", sb.toString());
                b.putString("work_title", getString(R.string.feedback));
                Util.startActivity(mContext, HtmlActivity.class, b);
                break;
            case R.id.rl_update:
                // The update row and the progress view are passed along so the update manager can
                // work on them while it checks.
                UpdateManager.getUpdateManager().checkAppUpdate(mContext, 1, rlUpdate, vpVersion);
                break;
            case R.id.ll_set_permission_app:
                // The cast needs mContext to be this Activity, which holds because the row lives
                // in this screen.
                Util.goToAppSetting((Activity) mContext);
                break;
            case R.id.rl_about_us:
                Util.startActivity(mContext, AboutUsActivity.class);
                break;
            case R.id.rl_logout:
                logout();
                break;
        }
    }


    /**
     * Returns true when either the GPS or the network location provider is enabled, so
     * network-only location also counts as on.
     */
    public final static boolean isGpsOPen(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsEnabled || networkEnabled) {
            return true;
        }
        return false;
    }


    public void displayPromptForEnablingGPS() {
        // The OK button opens the system location source settings for a result; no callback is
        // attached to the cancel button.
        new MaterialDialog.Builder(this)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog materialDialog, final DialogAction dialogAction) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
                    }
                }).titleColor(Color.BLACK).contentColor(Color.BLACK)
                .negativeText(R.string.label_cancel).cancelable(true)
                .negativeText(R.string.label_cancel).show();
    }

    public void logout() {
        // The button labelled exit is wired as the negative listener and runs the logout; the
        // cancel label sits on the positive listener and only dismisses.
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.logout));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.logout_tip));
        dialog.setNegativeListener(getString(R.string.exit), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                userLogout();
                dialog.dismiss();

            }
        }).setPositiveListener(getString(R.string.cancel), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Clears the in-memory login info, then blanks the stored token and user id before posting
     * LogoutEvent(1) on the default EventBus, so subscribers find no saved credentials; finish
     * then closes this screen.
     */
    private void userLogout() {
        ApplicationLoginInfo.getInstance().clearApplicationLoginInfo();
        PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_TOKEN, "");
        PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_USERID, "");
        EventBus.getDefault().post(new LogoutEvent(1));
        finish();
    }


    @Override
    public void update(Observable observable, BaseResponse response) {
        // Any failure, including a null response, restores the checkbox from the stored value so
        // it matches the last confirmed state; the listener is detached during this restore.
        if (response == null || response.errorCode != 200 || response.getResultCode() != 200) {
            int noticeStatus = PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_NOTICE_STATUS, 1);
            cbSwitchMessagePush.setOnCheckedChangeListener(null);
            cbSwitchMessagePush.setChecked(noticeStatus == 1);
            cbSwitchMessagePush.setOnCheckedChangeListener(this);
            ErrorResponseUtil.showErrorMessage(mContext, response);
            return;
        }

        // Only a notice-status response changes local state; other successful responses end here
        // with nothing done.
        if (response instanceof ChangeNoticeStatusResponse) {
            showToast(R.string.edit_suc);
            int noticeStatus = PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_NOTICE_STATUS, 1);

            // Flips the stored value rather than writing the checkbox state: a stored 1 becomes 0,
            // and any other value becomes 1.
            PreferenceUtils.setPrefInt(this, PreferenceUtilConstants.SP_NOTICE_STATUS, noticeStatus == 1 ? 0 : 1);

        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == cbSwitchMessagePush) {
            // The checkbox has already changed; the request sends 1 for checked and 0 for
            // unchecked, and update() restores the box if the call fails.
            mManager.changeNoticeStatus(mContext, ApplicationLoginInfo.getInstance().getMemberId(), isChecked ? 1 : 0, this);
        } else if (buttonView == cbSwitchUpdate) {
            // The update switch needs no server call and is saved at once.
            PreferenceUtils.setPrefBoolean(this, PreferenceUtilConstants.SP_APP_UPDATE_STATUS, isChecked);
        }
    }
}
