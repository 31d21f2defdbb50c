package com.prilevio.tmkj.teeth.client.module.mine.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/** Job 45: calibrating the tail starts with picking it from a scan (the calibration data itself is not in the brush stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TailCalibrationTest {

    private LocationManager location;

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void calibrateListsTheTailInRange() {
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Toothbrush.install("tail-c20304", "C2:03:04:05:06:07");
        TailCalibration screen = open();
        screen.findViewById(R.id.tv_calibration).performClick();

        AppTestSupport.await(() -> screen.scannerDialog != null && screen.scannerDialog.getView() != null
                && ((ListView) screen.scannerDialog.getView().findViewById(R.id.lv_device)).getAdapter().getCount() == 1);
        ListView list = screen.scannerDialog.getView().findViewById(R.id.lv_device);
        assertEquals("tail-c20304", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void locationOffIsRefused() {
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TailCalibration screen = open();
        screen.findViewById(R.id.tv_calibration).performClick();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Android 6.0以上蓝牙搜索需要打开GPS!", ShadowToast.getTextOfLatestToast());
        assertNull(screen.scannerDialog);
    }

    /** Mine -> settings -> tail calibration. */
    private static TailCalibration open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_layout_tail_calibration).performClick();
        return Robolectric.buildActivity(TailCalibration.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }
}
