/*
 * Drives DeviceActivity through activating a stub brush that reports itself unactivated. The stub
 * backend is started and Bluetooth marked ready before each test. The test then steps the main
 * looper one task at a time until the progress label reads 90%, the point where a back press must
 * be refused with a toast. After that it waits for 100%, checks that the brush now reports
 * activated and reads the state label, and confirms the success dialog, which finishes the
 * activity.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/** Activate a tail over BLE, as AddDeviceActivity opens it for a brush that left the factory unactivated. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.bluetoothReady();
    }

    @Test
    public void tailInRangeIsActivated() {
        AppTestSupport.login("13800000008");
        // setActivated(false) leaves the stub brush needing activation; the same name and MAC go
        // into the intent extras below so the activity targets this brush.
        Toothbrush brush = Toothbrush.install("tail-a1b2c3", "A1:B2:C3:D4:E5:F6").setActivated(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class)
                .putExtra(DeviceActivity.DEVICE_NAME, "tail-a1b2c3").putExtra(DeviceActivity.MAC_STRING, "A1:B2:C3:D4:E5:F6");
        // postCreate(null) is in the chain because the screen is built step by step rather than
        // with setup().
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class, intent).create().start().postCreate(null).resume().get();
        TextView progress = device.findViewById(R.id.tv_pg);
        // the radio's events one by one, up to the moment the connected tail is told to activate
        while (!"90%".contentEquals(progress.getText())) {
            // Running single tasks instead of idling stops the loop exactly when the label first
            // reads 90%, before later tasks can move progress on; if 90% never shows, the loop
            // keeps running.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // leaving now would leave it half done
        device.onBackPressed();
        assertEquals("设备正在激活，请勿退出!", ShadowToast.getTextOfLatestToast());
        // The back press was swallowed: only the toast appeared and the activity stays open.
        assertFalse(device.isFinishing());

        AppTestSupport.await(() -> "100%".contentEquals(progress.getText()));
        assertTrue(brush.isActivated());
        assertEquals("尾巴激活成功!", ((TextView) device.findViewById(R.id.tv_state)).getText().toString());
        // Advancing the main looper by one second runs the delayed tasks, so the success dialog
        // exists before the latest one is fetched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again runs whatever the positive button posted before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(device.isFinishing());
    }
}
