/*
 * Walks a firmware upgrade from download to the start of Nordic's DFU service. Opening the brush
 * list first makes the app fetch and download the package, and the test waits until the zip file
 * exists. A sync from the main screen then stores the brush's version, so the list can offer an
 * upgrade. Tapping that offer opens DeviceUpgradeActivity, which puts the stub brush into DFU. The
 * test then checks that the started DfuService intent carries the brush's MAC, the boot loader's
 * name and the downloaded zip's path.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.dfu.DfuService;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.util.FwUpdateUtil;

import java.io.File;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/**
 * Upgrade the firmware of a brush: the app restarts it into its DFU boot loader, finds the
 * "DfuTarg" device and hands Nordic's DfuService the boot loader and the firmware zip.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceUpgradeActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.bluetoothReady();
    }

    @Test
    public void syncedBrushIsRestartedIntoDfuWithTheDownloadedZip() {
        String me = AppTestSupport.login("13800000011");
        Toothbrush brush = Toothbrush.install("tail-a2b3c4", "A2:B3:C4:D5:E6:F7").addRecord("2026-12-13 08:00:00", 30, 20, 10, 25);
        // The bound code is the MAC's six bytes in reverse order with the colons dropped:
        // A2:B3:C4:D5:E6:F7 becomes F7E6D5C4B3A2.
        AppTestSupport.bindDevice(me, "F7E6D5C4B3A2", "Dad");

        // my brushes: the upgrade packages are fetched and downloaded
        Robolectric.buildActivity(MineDeviceActivity.class).setup();
        File zip = new File(FwUpdateUtil.otaXipDir, "tail-V102.5.6.zip");
        // await polls until the download has written the file; the path is reused below to check
        // the DFU file extra.
        AppTestSupport.await(zip::exists);

        // the sync from the coin tab takes the brush's session and stores its battery and version (V102.5.5)
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppTestSupport.await(() -> main.findViewById(R.id.tv_sy_data).isShown());
        main.findViewById(R.id.tv_sy_data).performClick();
        // started(main, …) yields the intent that main started for DataAndSyActivity, so the sync
        // screen is built from the app's own extras.
        DataAndSyActivity sync = Robolectric.buildActivity(DataAndSyActivity.class, AppTestSupport.started(main, DataAndSyActivity.class)).setup().get();
        AppTestSupport.await(() -> sync.findViewById(R.id.tv_result).isShown());

        MineDeviceActivity mine = Robolectric.buildActivity(MineDeviceActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.sm_rv);
        // Both the single row and its visible upgrade label are awaited, so the tap below never
        // hits an empty or half-bound list.
        AppTestSupport.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_upgrade).isShown());
        AppTestSupport.tap(list.getChildAt(0).findViewById(R.id.tv_upgrade));
        Intent upgrade = AppTestSupport.started(mine, DeviceUpgradeActivity.class);
        DeviceUpgradeActivity screen = Robolectric.buildActivity(DeviceUpgradeActivity.class, upgrade).setup().get();
        // isInDfu turns true once the app has restarted the stub brush into its boot loader; the
        // service start is looked for only after that.
        AppTestSupport.await(brush::isInDfu);
        Intent[] dfu = new Intent[1];
        // The one-element array carries the intent out of the lambda, which can capture only
        // effectively final locals, and keeps the intent that ended the wait, because
        // getNextStartedService hands each started service out once.
        AppTestSupport.await(() -> (dfu[0] = shadowOf(screen).getNextStartedService()) != null);
        assertEquals(DfuService.class.getName(), dfu[0].getComponent().getClassName());
        assertEquals("A2:B3:C4:D5:E6:F7", dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        // The address stays the brush's own MAC, but the name is the boot loader's, not the
        // brush's.
        assertEquals("DfuTarg", dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_NAME));
        assertEquals(zip.getPath(), dfu[0].getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }
}
