/*
 * Robolectric tests of guided brushing, where a simulated toothbrush feeds stroke counts to
 * ConVideoBrushActivity surface by surface. guidedBrushingFromCoinTab prepares each run. It logs
 * in, binds the brush and reports its firmware through HttpManager, and waits until the main
 * screen has the device in its local database. It then taps the coin tab's entry until the guided
 * screen's intent appears. The tests build the screen from that intent, connect with tv_retry and
 * follow the remaining-surface label. One runs through all 16 surfaces to the uploaded record and
 * result screen; the other shows that a destroyed screen stops counting.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.DataAndSyActivity;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.config.ToothSideMap;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/** Guided brushing from the coin tab, surface by surface on the brush's live stroke counts. */
@RunWith(RobolectricTestRunner.class)
public class ConVideoBrushActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.bluetoothReady();
        // CAMERA is granted up front for the whole application through its Robolectric shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Signs in, binds and syncs a brush with guided brushing, taps the coin tab's brushing entry and returns what it starts. */
    private static Intent guidedBrushingFromCoinTab(String phone, String brushName, String mac) {
        AppTestSupport.login(phone);
        Context app = RuntimeEnvironment.getApplication();
        String me = ApplicationLoginInfo.getInstance().getMemberId();
        // bound, and synced once with a firmware that offers guided brushing
        boolean[] done = {false, false};
        // Each flag is set only when the call answers resultCode 200, so a failed bind or update
        // leaves the await below waiting. The MAC code passed in is the brush's MAC with its six
        // bytes in reverse order and no colons: F1:32:33:34:35:36 becomes 3635343332F1.
        HttpManager.getInstance().bindMember(app, me, mac, "Dad", "0", "bm1", (o, r) -> done[0] = r.getResultCode() == 200);
        AppTestSupport.await(() -> done[0]);
        // The firmware reported here matches the version each test sets on the simulated brush.
        HttpManager.getInstance().updateDeviceInfo(app, me, mac, brushName, "80", "V102.5.5", (o, r) -> done[1] = r.getResultCode() == 200);
        AppTestSupport.await(() -> done[1]);

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The coin tab entry is tried only once the main screen has copied the bound device into
        // its local database.
        AppTestSupport.await(() -> !DBHelper.getInstance(main).getDeviceListByUserId(me).isEmpty());
        Intent[] started = {null};
        AppTestSupport.await(() -> {
            // The click is repeated inside await because one tap may not yet lead to the guided
            // screen. Each round idles the looper for a second and drains every started intent,
            // keeping only the ConVideoBrushActivity one.
            main.findViewById(R.id.ll_fu_brush).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // what the main screen opened on its own is left aside
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(ConVideoBrushActivity.class.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void everySurfaceBrushedIsUploadedAndShownAsTheResult() {
        // setVersion gives the simulated brush the same firmware the server record was given.
        Toothbrush brush = Toothbrush.install("tail-f13233", "F1:32:33:34:35:36").setVersion("V102.5.5");
        Intent started = guidedBrushingFromCoinTab("13800000161", "tail-f13233", "3635343332F1");
        String me = ApplicationLoginInfo.getInstance().getMemberId();
        ConVideoBrushActivity screen = Robolectric.buildActivity(ConVideoBrushActivity.class, started).setup().get();
        // the teaching video cannot be switched to before the brush is connected
        screen.findViewById(R.id.iv_exchange).performClick();
        assertEquals("需要连上蓝牙设备才能切换观看视频", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // tv_retry starts the connection. Five seconds of looper time covers scanning, connecting
        // and reading the brush's device info.
        screen.findViewById(R.id.tv_retry).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // scan, connect and the brush's device info
        TextView left = screen.findViewById(R.id.tv_leave_brush_side);
        AppTestSupport.await(() -> "剩余小面：16".contentEquals(left.getText()));
        // the title names the surface group, then the surface
        assertEquals("内侧面-内左上", ((TextView) screen.findViewById(R.id.tv_video_title_part)).getText().toString());

        // each surface in turn, on the side the brush reports for it, with 40 strokes
        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> surfaces = started.getParcelableArrayListExtra("data");
        // The intent's data extra lists the surfaces in the order the countdown follows, 16 in
        // all, matching the starting label.
        assertEquals(16, surfaces.size());
        for (int i = 0; i < 16; i++) {
            // After surface i the label should show 15 - i in two digits: surface 0 gives 15,
            // surface 15 gives 00.
            String rest = String.format("剩余小面：%02d", 15 - i);
            // The side number is the part after the underscore in ToothSideMap's entry for the
            // surface code.
            int side = Integer.parseInt(ToothSideMap.toothSideHashMap.get(surfaces.get(i).getCode()).split("_")[1]);
            AppTestSupport.await(() -> {
                brush.brush(side, 20, 15, 5, 12, true);
                // The stroke report is sent again on every poll until the label moves on. A
                // finishing screen is also accepted because, after the last surface, the screen
                // may close before showing 00.
                return rest.contentEquals(left.getText()) || screen.isFinishing();
            });
        }
        AppTestSupport.await(screen::isFinishing);
        Intent result = AppTestSupport.started(screen, DataAndSyActivity.class);
        assertEquals(1, result.getIntExtra("state", 0));
        // Backend.records lists the member's records newest first, so entry 0 is this run's
        // upload.
        JSONObject record = JSON.parseArray(Backend.records(me)).getJSONObject(0);
        assertEquals(result.getStringExtra("recordId"), record.getString("recordId"));
        // The backend scores each surface as min(100, round(100 × strokes / target)) and averages
        // the scores, so 100 needs every surface at or above its target. For example, 40 strokes
        // against a target of 30 gives 133, capped to 100.
        assertEquals(100, record.getIntValue("overallScore"));
    }

    @Test
    public void aClosedScreenNoLongerCountsTheBrushStrokes() {
        Toothbrush brush = Toothbrush.install("tail-f13234", "F1:32:33:34:35:37").setVersion("V102.5.5");
        Intent started = guidedBrushingFromCoinTab("13800000162", "tail-f13234", "3735343332F1");
        // The first screen is kept as a controller so it can be paused, stopped and destroyed once
        // it has connected.
        ActivityController<ConVideoBrushActivity> closed = Robolectric.buildActivity(ConVideoBrushActivity.class, started).setup();
        closed.get().findViewById(R.id.tv_retry).performClick();
        TextView closedLeft = closed.get().findViewById(R.id.tv_leave_brush_side);
        AppTestSupport.await(() -> "剩余小面：16".contentEquals(closedLeft.getText()));
        // Both screens are built from the same intent, so both wait for the same brush.
        closed.pause().stop().destroy();

        ConVideoBrushActivity screen = Robolectric.buildActivity(ConVideoBrushActivity.class, started).setup().get();
        screen.findViewById(R.id.tv_retry).performClick();
        TextView left = screen.findViewById(R.id.tv_leave_brush_side);
        AppTestSupport.await(() -> "剩余小面：16".contentEquals(left.getText()));
        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> surfaces = started.getParcelableArrayListExtra("data");
        // Only the first surface is brushed, which is enough to see the live screen move from 16
        // to 15.
        int side = Integer.parseInt(ToothSideMap.toothSideHashMap.get(surfaces.get(0).getCode()).split("_")[1]);
        AppTestSupport.await(() -> {
            brush.brush(side, 20, 15, 5, 12, true);
            return "剩余小面：15".contentEquals(left.getText());
        });
        // The destroyed screen's label is still 16, so it no longer takes the brush's stroke
        // counts.
        assertEquals("剩余小面：16", closedLeft.getText().toString());
    }
}
