/*
 * Checks, under Robolectric, that opening the device scan from the settings screen lists every
 * installed Toothbrush by its name, and that the scan is refused with a toast when the Bluetooth
 * adapter is off. Both tests start on SettingActivity. A click on the scan row either records an
 * intent for DeviceScanActivity, which is then built from that intent, or records nothing. setUp
 * starts Backend and marks Bluetooth ready before each test, so every activity is built on that
 * state.
 */
package com.prilevio.tmkj.teeth.client.module.mine.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.SettingActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/** The settings' scan of nearby BLE devices lists what advertises in range. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.bluetoothReady();
    }

    @Test
    public void twoBrushesInRangeAreListed() {
        // Two brushes with distinct names and addresses; the list must end up holding exactly
        // these two.
        Toothbrush.install("tail-a10203", "A1:02:03:04:05:06");
        Toothbrush.install("tail-b10203", "B1:02:03:04:05:06");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_layout_device_scan).performClick();
        // The scan screen is built from the intent the settings click recorded, so it gets
        // whatever extras the settings screen put into it.
        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        ListView list = scan.findViewById(R.id.lv_device);
        // Scan results arrive asynchronously, so the count is polled; reading it once right after
        // setup could still give 0.
        AppTestSupport.await(() -> list.getAdapter().getCount() == 2);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Names go into a set because the test does not fix the order in which devices are
            // found.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("tail-a10203", "tail-b10203")), names);
    }

    @Test
    public void bluetoothOffIsRefused() {
        // Overrides the ready state set in setUp, so the click has to stop at the Bluetooth check.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_layout_device_scan).performClick();
        assertEquals("使用此功能前请先打开蓝牙", ShadowToast.getTextOfLatestToast());
        // Null means the settings screen started no activity at all.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
