/*
 * Checks the tail calibration flow reached from settings, with a stub toothbrush installed under a
 * name and address and Bluetooth made ready through AppTestSupport. pickTail opens the screen,
 * starts calibration, waits until the scan dialog lists exactly the installed device, then picks
 * it. One test keeps turning the brush through a cycle of six orientations until the success
 * dialog shows. The others check that a tail without the sensor service is offered a reconnect,
 * and that switched-off location providers stop the scan before any scan dialog is made.
 */
package com.prilevio.tmkj.teeth.client.module.mine.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/** Calibrating the tail: pick it from a scan, turn it as the picture shows until the calibration ends. */
@RunWith(RobolectricTestRunner.class)
public class TailCalibrationTest {

    /**
     * Kept from setUp so that a test can switch location providers off before it scans.
     */
    private LocationManager location;

    @Before
    public void setUp() {
        Backend.start();
        location = AppTestSupport.bluetoothReady();
    }

    @Test
    public void turningThePickedTailCalibratesIt() {
        Toothbrush brush = Toothbrush.install("tail-c20304", "C2:03:04:05:06:07");
        TailCalibration screen = pickTail("tail-c20304");
        AppTestSupport.await(() -> screen.findViewById(R.id.iv_gesture_gif).isShown());

        // level toward north, east, south, west, then nose up and down, over and over
        int[] turns = {0};
        AppTestSupport.await(() -> {
            // Each poll of await applies the next step of the 0..5 cycle, so the brush keeps
            // moving until the dialog appears. For example, t=2 gives turn(0, 0, 180) and t=4
            // gives turn(0, 90, 0).
            int t = turns[0]++ % 6;
            brush.turn(0, t == 4 ? 90 : t == 5 ? -90 : 0, t < 4 ? 90 * t : 0);
            return AppTestSupport.dialogShows(screen.getString(R.string.calibration_success_tip));
        });
    }

    @Test
    public void aTailWithoutTheSensorServiceIsOfferedToReconnect() {
        Toothbrush.install("tail-c20305", "C2:03:04:05:06:08").setSensorService(false);
        TailCalibration screen = pickTail("tail-c20305");
        AppTestSupport.await(() -> AppTestSupport.dialogShows(screen.getString(R.string.re_connect)));
        // The gesture picture never showing means calibration did not begin.
        assertFalse(screen.findViewById(R.id.iv_gesture_gif).isShown());
    }

    @Test
    public void locationOffIsRefused() {
        // Both the GPS and network providers are switched off.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TailCalibration screen = open();
        screen.findViewById(R.id.tv_calibration).performClick();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Android 6.0以上蓝牙搜索需要打开GPS!", ShadowToast.getTextOfLatestToast());
        // scannerDialog staying null shows that no scan was started.
        assertNull(screen.scannerDialog);
    }

    /** Calibrate, and the tail picked from the scan list. */
    private TailCalibration pickTail(String name) {
        TailCalibration screen = open();
        screen.findViewById(R.id.tv_calibration).performClick();
        // Waits for a scan dialog whose view exists and whose device list holds exactly one entry.
        AppTestSupport.await(() -> screen.scannerDialog != null && screen.scannerDialog.getView() != null
                && ((ListView) screen.scannerDialog.getView().findViewById(R.id.lv_device)).getAdapter().getCount() == 1);
        ListView list = screen.scannerDialog.getView().findViewById(R.id.lv_device);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(name, ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Clicking the first row picks the device to calibrate.
        list.performItemClick(row, 0, 0);
        return screen;
    }

    /** Mine -> settings -> tail calibration. */
    private static TailCalibration open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_layout_tail_calibration).performClick();
        // The calibration screen is built from the intent that settings started.
        return Robolectric.buildActivity(TailCalibration.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }
}
