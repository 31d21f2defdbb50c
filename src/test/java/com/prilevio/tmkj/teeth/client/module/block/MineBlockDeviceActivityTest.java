/*
 * Checks the list of a member's brushes with their coin pools, in two cases: two bound brushes
 * with one good brushing uploaded for the first, and a member with no brush at all. Each test logs
 * in, prepares the server data through AppTestSupport, builds MineBlockDeviceActivity, and waits
 * for its asynchronous load before reading rows through the adapter.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.DataAndSyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** Each toothbrush's coin pool. */
@RunWith(RobolectricTestRunner.class)
public class MineBlockDeviceActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void twoBrushesWithTheirCoins() {
        String me = AppTestSupport.login("13900000390");
        String bathroom = AppTestSupport.bindDevice(me, "A1B2C3D4E590", "Bathroom");
        AppTestSupport.bindDevice(me, "A1B2C3D4E591", "Kids");
        // Only the first brush gets a brushing, so only it has a coin, and the second stays at 0.
        AppTestSupport.uploadGoodBrushing(me, bathroom);

        MineBlockDeviceActivity pools = Robolectric.buildActivity(MineBlockDeviceActivity.class).setup().get();
        ListView list = pools.findViewById(R.id.lv_content);
        AppTestSupport.await(() -> list.getAdapter().getCount() == 2);
        // getView is called with no convert view, so each call gives a fresh row bound to that
        // position.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Bathroom", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1枚", ((TextView) first.findViewById(R.id.tv_count_total)).getText().toString());
        assertEquals("0%", ((TextView) first.findViewById(R.id.tv_power)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Kids", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0枚", ((TextView) second.findViewById(R.id.tv_count_total)).getText().toString());
        // The bottom add button shows when brushes are listed; the empty case below expects it
        // hidden.
        assertEquals(View.VISIBLE, pools.findViewById(R.id.tv_add_device_bottom).getVisibility());

        first.findViewById(R.id.tv_data).performClick();
        Intent data = shadowOf(pools).getNextStartedActivity();
        assertEquals(DataAndSyActivity.class.getName(), data.getComponent().getClassName());
        // The data button passes the brush's id under deviceMacId, the same value bindDevice
        // returned.
        assertEquals(bathroom, data.getStringExtra("deviceMacId"));
    }

    @Test
    public void noBrushShowsTheEmptyView() {
        AppTestSupport.login("13900000391");
        MineBlockDeviceActivity pools = Robolectric.buildActivity(MineBlockDeviceActivity.class).setup().get();
        View empty = pools.findViewById(R.id.view_empty);
        // The empty view appears only after the load returns, hence the wait.
        AppTestSupport.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pools.findViewById(R.id.tv_add_device_bottom).getVisibility());
    }
}
