package com.prilevio.tmkj.teeth.client.module.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/** Job 13: sync the sessions a brush holds, from the coin tab. */
@RunWith(RobolectricTestRunner.class)
public class DataAndSyActivityTest {

    @Before
    public void setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Backend.start();
        AppTestSupport.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void twoHeldSessionsAreStoredUploadedAndCounted() {
        AppTestSupport.login("13800000131");
        Toothbrush brush = Toothbrush.install("tail-c10203", "C1:02:03:04:05:06")
                .addRecord("2026-12-13 08:00:00", 30, 20, 10, 25)
                .addRecord("2026-12-13 20:00:00", 40, 10, 5, 30);
        // the brush is bound already (job 7 sends the code on its label: the address low byte first)
        boolean[] bound = {false};
        HttpManager.getInstance().bindMember(RuntimeEnvironment.getApplication(), ApplicationLoginInfo.getInstance().getMemberId(),
                "0605040302C1", "Dad", "0", "bm1", (o, r) -> bound[0] = r.getResultCode() == 200);
        AppTestSupport.await(() -> bound[0]);

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppTestSupport.await(() -> !DBHelper.getInstance(main).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId()).isEmpty());
        main.findViewById(R.id.tv_sy_data).performClick();
        Intent sync = shadowOf(main).getNextStartedActivity();
        DataAndSyActivity screen = Robolectric.buildActivity(DataAndSyActivity.class, sync).setup().get();

        // the finish line under the title counts one brush and two sessions, none failed
        TextView result = screen.findViewById(R.id.tv_result);
        AppTestSupport.await(result::isShown);
        assertEquals(screen.getString(R.string.device_sy_finish, 1, 2, 0), result.getText().toString());
        assertEquals(0, brush.getRecordCount());
        assertEquals(0, DBHelper.getInstance(screen).loadAllBrushData().size());
        List<String> uploaded = new ArrayList<>();
        for (Object r : JSON.parseArray(Backend.records(ApplicationLoginInfo.getInstance().getMemberId()))) {
            uploaded.add(((JSONObject) r).getString("brushTeethTime"));
        }
        assertEquals(Arrays.asList("2026-12-13 20:00:00", "2026-12-13 08:00:00"), uploaded);
    }

    @Test
    public void syncWithoutAStoredBrushIsRefused() {
        AppTestSupport.login("13800000132");
        Intent sync = new Intent(RuntimeEnvironment.getApplication(), DataAndSyActivity.class).putExtra("syData", 1);
        DataAndSyActivity screen = Robolectric.buildActivity(DataAndSyActivity.class, sync).setup().get();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.no_device_in_your_list), ShadowToast.getTextOfLatestToast());
    }
}
