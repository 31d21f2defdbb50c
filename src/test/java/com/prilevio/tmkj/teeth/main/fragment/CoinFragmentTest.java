/*
 * Covers the coin tab that NewMainActivity shows by default. Each good brushing uploaded for the
 * member appears as a bubble. Tapping a bubble collects it into the total and adds a record row,
 * and pull-to-refresh picks up uploads made after start. Without a bound device the sync button
 * offers to add one and opens ScanActivity.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** The coin home page (default tab of the main screen). */
@RunWith(RobolectricTestRunner.class)
public class CoinFragmentTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void tappedBubblesAreCollectedAndPullToRefresh() {
        String me = AppTestSupport.login("13900000370");
        // The two uploads made before the screen starts give the two bubbles awaited below.
        AppTestSupport.uploadGoodBrushing(me, null);
        AppTestSupport.uploadGoodBrushing(me, null);

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViewGroup bubbles = main.findViewById(R.id.wv_water);
        AppTestSupport.await(() -> bubbles.getChildCount() == 2);
        assertEquals("当前算力:0", ((TextView) main.findViewById(R.id.tv_cal)).getText().toString());
        assertTrue(((TextView) bubbles.getChildAt(0)).getText().toString().endsWith("刷牙挖矿"));
        TextView total = main.findViewById(R.id.tv_coin_all);
        // Each tap removes one bubble and adds 1.00 to the total, so the total goes 0, then 1.00,
        // then 2.00 after two taps.
        AppTestSupport.tap(bubbles.getChildAt(0));
        AppTestSupport.await(() -> bubbles.getChildCount() == 1 && total.getText().toString().equals("1.00"));
        AppTestSupport.tap(bubbles.getChildAt(0));
        AppTestSupport.await(() -> bubbles.getChildCount() == 0 && total.getText().toString().equals("2.00"));
        ListView records = main.findViewById(R.id.lv_coin_message);
        // One record row per collected bubble.
        assertEquals(2, records.getAdapter().getCount());
        // Each collected bubble is recorded as +1.00.
        TextView record = records.getAdapter().getView(1, null, records).findViewById(R.id.tv_detail);
        assertEquals("+1.00爱牙币", record.getText().toString());

        // This upload happens after start, so it appears only once the refresh reloads. It is not
        // collected, so the record count stays at 2.
        AppTestSupport.uploadGoodBrushing(me, null);
        ((PtrFrameLayout) main.findViewById(R.id.rotate_header_web_view_frame)).autoRefresh();
        AppTestSupport.await(() -> bubbles.getChildCount() == 1);
        assertEquals(2, records.getAdapter().getCount());
    }

    @Test
    public void withoutDeviceTheSyncButtonAddsOne() {
        AppTestSupport.login("13900000371");
        // Camera permission is granted up front, and the click is then expected to start
        // ScanActivity as the first recorded intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TextView sync = main.findViewById(R.id.tv_sy_data);
        assertEquals("添加设备", sync.getText().toString());
        sync.performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
