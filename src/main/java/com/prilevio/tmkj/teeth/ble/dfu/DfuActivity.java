/*
 * Base screen for a firmware upgrade through DfuService. Subclasses receive progress as
 * overridable onDFU* hooks instead of implementing the library listener. The progress listener
 * lives from onCreate to onDestroy; onDestroy also stops the timer and releases any scan. The
 * order is fixed: first initFileLocalAndDfu stores the zip path, then showDeviceScanningDialog
 * searches for the MAC. Selecting the device starts DfuService with that path, and a timeout ends
 * in onDFUError. The timer only changes the public LIMIT_RSSI_ADD field, once per second.
 */
package com.prilevio.tmkj.teeth.ble.dfu;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleDfuSearchDevice;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.widget.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * 固件升级父类: runs the firmware upgrade through DfuService and hands its progress to the onDFU*
 * hooks. The device is first told to restart into its DFU boot loader (BleBaseManager.updateFwOTA),
 * then initFileLocalAndDfu(zip) and showDeviceScanningDialog(mac) find the boot loader and start
 * the upgrade with that zip.
 */
public abstract class DfuActivity extends BaseACActivity {

    /**
     * What-code of the self-rescheduling timer message; handlerMessageLogic ignores every other
     * message.
     */
    private static final int MSG_TIMER = 0x100;
    /**
     * Weakest RSSI in dBm the discovery timer lowers the limit to.
     */
    private static final int LIMIT_RSSI_MIN = -85;

    /**
     * RSSI limit of the device discovery: startTimer lowers it by 5 dBm a second down to
     * LIMIT_RSSI_MIN, so farther devices come in the longer it runs.
     */
    public int LIMIT_RSSI_ADD = -55;
    public UpdateDialog updateDialog;
    public List<ConnectedDevicesList> mDevices = new ArrayList<>();

    /**
     * Read when the searcher selects a device, not when the scan starts, so it must be set by
     * then; otherwise the initiator gets null.
     */
    private String mDfuFilePath;
    /**
     * Kept so onDestroy can release the scan; null until showDeviceScanningDialog has run.
     */
    private BleDfuSearchDevice mDfuSearchDevice;

    /**
     * Bound to the looper of the thread that creates the activity; every message goes through the
     * overridable handlerMessageLogic.
     */
    private Handler mDfuHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handlerMessageLogic(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the subclass's init runs, so the hooks already work for an upgrade
        // started from init.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        init(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pending ticks must be removed, because each tick posts the next one and would keep the
        // handler running after the activity is gone.
        stopTimer();
        if (mDfuSearchDevice != null) {
            mDfuSearchDevice.releaseScan();
        }
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        super.onDestroy();
    }

    /**
     * Called at the end of onCreate.
     */
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Messages of this screen's handler; the timer ticks come here.
     */
    public void handlerMessageLogic(Message msg) {
        // Worked example: starting from -55, the ticks give -60, -65, -70, -75, -80 and -85, and
        // the value then stays. Each tick still posts the next one a second later until stopTimer.
        // A subclass that overrides this without calling super stops the timer.
        if (msg.what == MSG_TIMER) {
            if (LIMIT_RSSI_ADD > LIMIT_RSSI_MIN) {
                LIMIT_RSSI_ADD -= 5;
            }
            mDfuHandler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
        }
    }

    public void startTimer() {
        // Clearing first keeps at most one tick pending, so calling twice does not double the
        // rate. LIMIT_RSSI_ADD is not reset, so a restarted timer continues from its current
        // value.
        stopTimer();
        mDfuHandler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
    }

    public void stopTimer() {
        mDfuHandler.removeMessages(MSG_TIMER);
    }

    /**
     * Takes the firmware zip for the upgrade.
     */
    public void initFileLocalAndDfu(String zipPath) {
        mDfuFilePath = zipPath;
        // From Android 8.0 a notification must belong to a channel, so the channel is created
        // before the service posts its progress notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(this);
        }
    }

    /**
     * Searches for the device (macString) restarted as DFU target and upgrades it with the zip of
     * initFileLocalAndDfu; not finding it within the search time is reported to onDFUError.
     */
    public void showDeviceScanningDialog(String macString) {
        // The MAC and listener set here replace whatever the searcher held from an earlier call.
        mDfuSearchDevice = BleDfuSearchDevice.getInstance(this);
        mDfuSearchDevice.setMacString(macString);
        mDfuSearchDevice.setListener(new BleDfuSearchDevice.OnDeviceSelectedListener() {
            @Override
            public void onDeviceSelected(BluetoothDevice device, String deviceName) {
                // The device name comes from the search result and the zip from mDfuFilePath as it
                // stands at this moment.
                new DfuServiceInitiator(device.getAddress())
                        .setDeviceName(deviceName)
                        .setZip(mDfuFilePath)
                        .start(DfuActivity.this, DfuService.class);
            }

            @Override
            public void onDeviceDisTimeout() {
                onDFUError("DFU target not found");
            }
        });
        mDfuSearchDevice.startScan();
    }

    /**
     * Empty hooks; override only those needed. mDfuProgressListener calls each one with the device
     * address the service reports.
     */
    public void onDFUDeviceConnecting(String deviceAddress) {
    }

    public void onDFUProcessStarting(String deviceAddress) {
    }

    public void onDFUEnablingDfuMode(String deviceAddress) {
    }

    public void onDFUFirmwareValidating(String deviceAddress) {
    }

    public void onDFUProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
    }

    public void onDFUDeviceDisconnecting(String deviceAddress) {
    }

    public void onDFUDfuCompleted(String deviceAddress) {
    }

    public void onDFUDfuAborted(String deviceAddress) {
    }

    public void onDFUError(String message) {
    }

    /**
     * Forwards each library callback to the hook of the same meaning. onError drops the address
     * and the error and type codes and passes only the message.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            onDFUDeviceConnecting(deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            onDFUProcessStarting(deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            onDFUEnablingDfuMode(deviceAddress);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            onDFUFirmwareValidating(deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            onDFUProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            onDFUDeviceDisconnecting(deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            onDFUDfuCompleted(deviceAddress);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            onDFUDfuAborted(deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            onDFUError(message);
        }
    };
}
