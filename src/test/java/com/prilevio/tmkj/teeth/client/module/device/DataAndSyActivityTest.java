/*
 * Exercises the brushing-data screen DataAndSyActivity against the stub backend and fake brushes.
 * Tests log in and bind a brush by its code. They then either let a fake brush hold sessions for a
 * Bluetooth sync or upload sessions straight to the server. The screen is opened from the main
 * screen, from the coin tab's brush list, or with a bare intent. The helpers bindBrush, upload and
 * openFromMyBrushes each block on AppTestSupport.await until the server call or the screen's load
 * has returned, so the steps after them see the data in place.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.block.MineBlockDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.mine.withbrush.VideoBrushActivity;
import com.prilevio.tmkj.teeth.config.ToothSideMap;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/** Sync the sessions a brush holds, from the coin tab; view them and step back through earlier ones; share the score card; re-brush the low surfaces. */
@RunWith(RobolectricTestRunner.class)
public class DataAndSyActivityTest {

    @Before
    public void setUp() {
        // Every test needs the stub server and a ready Bluetooth adapter before any screen is
        // built.
        Backend.start();
        AppTestSupport.bluetoothReady();
    }

    @Test
    public void twoHeldSessionsAreStoredUploadedAndCounted() {
        AppTestSupport.login("13800000131");
        // The address C1:02:03:04:05:06 read byte by byte from the end gives the code 0605040302C1
        // bound below. The two sessions stay on the brush until the sync takes them.
        Toothbrush brush = Toothbrush.install("tail-c10203", "C1:02:03:04:05:06")
                .addRecord("2026-12-13 08:00:00", 30, 20, 10, 25)
                .addRecord("2026-12-13 20:00:00", 40, 10, 5, 30);
        bindBrush("0605040302C1");

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The main screen stores the member's brushes in the local database first, and the sync
        // button is pressed only once that list is not empty.
        AppTestSupport.await(() -> !DBHelper.getInstance(main).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId()).isEmpty());
        main.findViewById(R.id.tv_sy_data).performClick();
        // what the main screen opened on its own (e.g. the notice of the day) is left aside
        Intent sync = AppTestSupport.started(main, DataAndSyActivity.class);
        DataAndSyActivity screen = Robolectric.buildActivity(DataAndSyActivity.class, sync).setup().get();

        // the finish line under the title counts one brush and two sessions, none failed
        TextView result = screen.findViewById(R.id.tv_result);
        // Waiting for the result line to be shown waits for the whole sync to end.
        AppTestSupport.await(result::isShown);
        // The expected text is built from the same string resource, so only the arguments 1, 2 and
        // 0 are really checked.
        assertEquals(screen.getString(R.string.device_sy_finish, 1, 2, 0), result.getText().toString());
        // After the sync, the brush holds no records and the local table is empty, so the sessions
        // remain only on the server.
        assertEquals(0, brush.getRecordCount());
        assertEquals(0, DBHelper.getInstance(screen).loadAllBrushData().size());
        List<String> uploaded = new ArrayList<>();
        for (Object r : JSON.parseArray(Backend.records(ApplicationLoginInfo.getInstance().getMemberId()))) {
            uploaded.add(((JSONObject) r).getString("brushTeethTime"));
        }
        // The server lists the evening session first, newest first, although the brush added the
        // morning one first.
        assertEquals(Arrays.asList("2026-12-13 20:00:00", "2026-12-13 08:00:00"), uploaded);
    }

    @Test
    public void syncWithoutAStoredBrushIsRefused() {
        AppTestSupport.login("13800000132");
        // The extra syData set to 1 asks the screen to sync while no brush is stored for this
        // member, and the screen answers with a toast.
        Intent sync = new Intent(RuntimeEnvironment.getApplication(), DataAndSyActivity.class).putExtra("syData", 1);
        DataAndSyActivity screen = Robolectric.buildActivity(DataAndSyActivity.class, sync).setup().get();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.no_device_in_your_list), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sessionsAreBrowsedNewestFirstUpToTheMoreTip() {
        AppTestSupport.login("13800000141");
        // The three sessions on successive days brush one, two and three surface groups at 20
        // strokes, and they score 6, 13 and 19 in turn.
        bindBrush("1615141312D1");
        upload("{\"brushTeethTime\":\"2026-12-10 08:00:00\",\"deviceId\":\"T1615141312D1\",\"downLeftBrushCount\":20}");
        upload("{\"brushTeethTime\":\"2026-12-11 08:00:00\",\"deviceId\":\"T1615141312D1\",\"downLeftBrushCount\":20,\"downRightBrushCount\":20}");
        upload("{\"brushTeethTime\":\"2026-12-12 08:00:00\",\"deviceId\":\"T1615141312D1\",\"downLeftBrushCount\":20,\"downRightBrushCount\":20,\"upLeftBrushCount\":20}");

        DataAndSyActivity screen = openFromMyBrushes();
        TextView score = screen.findViewById(R.id.tv_score_data);
        // The newest session, with three groups brushed, is shown first at 19.
        AppTestSupport.await(() -> "19".contentEquals(score.getText()));
        screen.findViewById(R.id.btn_left).performClick();
        ShadowLooper.idleMainLooper();
        // Each left step moves to the next older session.
        assertEquals("13", score.getText().toString());
        screen.findViewById(R.id.btn_left).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("6", score.getText().toString());
        // The refresh line shows the oldest session's time without seconds.
        assertEquals(screen.getString(R.string.sy_last_time, "2026-12-10 08:00"),
                ((TextView) screen.findViewById(R.id.tv_refresh_time)).getText().toString());
        // past the oldest session the page offers "more", and there is no further step left
        screen.findViewById(R.id.btn_left).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(R.id.ll_tip).isShown());
        assertFalse(screen.findViewById(R.id.btn_left).isShown());
    }

    @Test
    public void aBrushWithoutSessionsShowsTheGuide() {
        AppTestSupport.login("13800000142");
        bindBrush("2625242322E1");
        DataAndSyActivity screen = openFromMyBrushes();
        // the score card shows the screen's answer: a brush never used scores 0
        TextView score = screen.findViewById(R.id.tv_score_data);
        // After the load, the guide is shown in place of the teeth view.
        AppTestSupport.await(() -> "0".contentEquals(score.getText()));
        assertTrue(screen.findViewById(R.id.ll_view_guide_tip).isShown());
        assertFalse(screen.findViewById(R.id.ll_teeth_view).isShown());
    }

    @Test
    public void lowSurfacesAreReBrushedAndTheSessionMarked() {
        AppTestSupport.login("13800000171");
        String me = ApplicationLoginInfo.getInstance().getMemberId();
        // The version set on the fake brush is the same one sent with updateDeviceInfo below, so
        // the server and the brush report the same version.
        Toothbrush brush = Toothbrush.install("tail-e13233", "E1:32:33:34:35:36").setVersion("V102.5.5");
        bindBrush("3635343332E1");
        boolean[] synced = {false};
        HttpManager.getInstance().updateDeviceInfo(RuntimeEnvironment.getApplication(), me, "3635343332E1", "tail-e13233", "80", "V102.5.5",
                (o, r) -> synced[0] = r.getResultCode() == 200);
        // The test only needs the device-info call to return 200 before going on.
        AppTestSupport.await(() -> synced[0]);
        upload("{\"brushTeethTime\":\"2026-12-12 08:00:00\",\"deviceId\":\"T3635343332E1\",\"downLeftBrushCount\":20}");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppTestSupport.await(() -> !DBHelper.getInstance(main).getDeviceListByUserId(me).isEmpty());

        DataAndSyActivity screen = openFromMyBrushes();
        TextView again = screen.findViewById(R.id.tv_continue_brush);
        // The re-brush button shows its start label once the one uploaded session has loaded.
        AppTestSupport.await(() -> "一键补刷".contentEquals(again.getText()));
        // the screen has its brush once the header's list shows it, as a user sees it there
        AppTestSupport.tap(screen.findViewById(R.id.iv_user_header));
        Dialog brushes = ShadowDialog.getLatestDialog();
        ListView listed = brushes.findViewById(R.id.lv_list);
        AppTestSupport.await(() -> listed.getAdapter().getCount() == 1);
        // Back closes the brush-list dialog before the re-brush button is clicked.
        brushes.onBackPressed();
        again.performClick();
        Intent started = AppTestSupport.started(screen, VideoBrushActivity.class);
        VideoBrushActivity rebrush = Robolectric.buildActivity(VideoBrushActivity.class, started).setup().get();
        rebrush.findViewById(R.id.tv_retry).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // scan, connect and the brush's device info

        // the 15 surfaces under 85% of their target, one after the other, with 40 strokes each
        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> low = new ArrayList<>();
        for (OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean s
                : started.<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean>getParcelableArrayListExtra("data")) {
            // A surface counts as low when its strokes are under 85% of its target, in integer
            // percent. For example, 20 strokes against a target of 30 give 66 and count as low,
            // while 26 against 30 give 86 and do not.
            if (s.getBrushCount() * 100 / s.getQualifiedLessCount() < 85) {
                low.add(s);
            }
        }
        // Fifteen low surfaces are expected from the single session uploaded above.
        assertEquals(15, low.size());
        TextView left = rebrush.findViewById(R.id.tv_leave_brush_side);
        AppTestSupport.await(() -> "剩余小面：15".contentEquals(left.getText()));
        for (int i = 0; i < low.size(); i++) {
            String rest = String.format("剩余小面：%02d", low.size() - i - 1);
            // The surface's code maps through ToothSideMap to a string whose second
            // underscore-separated part is the side number the fake brush takes.
            int side = Integer.parseInt(ToothSideMap.toothSideHashMap.get(low.get(i).getCode()).split("_")[1]);
            // Each poll brushes the side again. The wait ends when the remaining count drops by
            // one, or when the whole re-brush is marked done.
            AppTestSupport.await(() -> {
                brush.brush(side, 20, 15, 5, 12, true);
                return rest.contentEquals(left.getText()) || "已补刷".contentEquals(again.getText());
            });
        }
        AppTestSupport.await(() -> "已补刷".contentEquals(again.getText()));
        // The first record the server lists for the member is read for its re-brush mark and its
        // new overall score.
        JSONObject record = JSON.parseArray(Backend.records(me)).getJSONObject(0);
        assertEquals(2, record.getIntValue("isAddBrush"));
        assertEquals(100, record.getIntValue("overallScore"));
    }

    @Test
    public void aSharedScoreCardRaisesComputingPower() {
        AppTestSupport.login("13800000151");
        bindBrush("4645444342A1");
        // One group brushed at 20 scores 6, the same as the oldest session in the browsing test.
        upload("{\"brushTeethTime\":\"2026-12-12 08:00:00\",\"deviceId\":\"T4645444342A1\",\"downLeftBrushCount\":20}");
        DataAndSyActivity screen = openFromMyBrushes();
        TextView score = screen.findViewById(R.id.tv_score_data);
        AppTestSupport.await(() -> "6".contentEquals(score.getText()));

        screen.findViewById(R.id.ll_share).performClick();
        ShadowLooper.idleMainLooper();
        // The idle above lets the share board's fragment be added before it is looked up by its
        // tag.
        android.app.DialogFragment board = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("blur_sample");
        board.getDialog().findViewById(R.id.qq).performClick();
        AppTestSupport.await(() -> "QQ 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        // computing power on the coin tab: 20 for the bound brush, 2 for the shared score
        TextView power = Robolectric.buildActivity(NewMainActivity.class).setup().get().findViewById(R.id.tv_cal);
        AppTestSupport.await(() -> "当前算力:22".contentEquals(power.getText()));
    }

    /** The brush with this code (the address low byte first, as on its label) bound to the member, as binding by its QR code leaves it. */
    private static void bindBrush(String code) {
        boolean[] bound = {false};
        // The callback runs asynchronously. The one-element array lets the lambda set a flag that
        // the waiting loop reads.
        HttpManager.getInstance().bindMember(RuntimeEnvironment.getApplication(), ApplicationLoginInfo.getInstance().getMemberId(),
                code, "Dad", "0", "bm1", (o, r) -> bound[0] = r.getResultCode() == 200);
        AppTestSupport.await(() -> bound[0]);
    }

    /** One session as a sync uploads it. */
    private static void upload(String record) {
        boolean[] done = {false};
        // The record is wrapped in brackets because the upload takes a JSON array of sessions.
        HttpManager.getInstance().uploadBrushTeethRecord(RuntimeEnvironment.getApplication(), ApplicationLoginInfo.getInstance().getMemberId(),
                "[" + record + "]", (o, r) -> done[0] = r.getResultCode() == 200);
        AppTestSupport.await(() -> done[0]);
    }

    /** Coin tab -> my brushes -> the brush's data button. */
    private static DataAndSyActivity openFromMyBrushes() {
        // The intent comes from the row's data button, so its extras are exactly what the brush
        // list passes.
        MineBlockDeviceActivity list = Robolectric.buildActivity(MineBlockDeviceActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_content);
        AppTestSupport.await(() -> rows.getAdapter().getCount() > 0);
        // The first row is used, since each test binds a single brush.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_data).performClick();
        return Robolectric.buildActivity(DataAndSyActivity.class, AppTestSupport.started(list, DataAndSyActivity.class)).setup().get();
    }
}
