package com.prilevio.tmkj.teeth.client.module.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.dfu.DfuService;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.util.FwUpdateUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/**
 * Job 11: upgrade the firmware of a brush: the app restarts it into its DFU boot loader, finds the
 * "DfuTarg" device and hands Nordic's DfuService the boot loader and the firmware zip.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceUpgradeActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void brushRestartsIntoDfuWithTheDownloadedZip() {
        AppTestSupport.login("13800000011");
        AtomicInteger bound = new AtomicInteger();
        HttpManager.getInstance().bindMember(RuntimeEnvironment.getApplication(), ApplicationLoginInfo.getInstance().getMemberId(),
                "A2B3C4C4B3A2", "Dad", "0", "", (o, response) -> bound.set(response.getResultCode()));
        AppTestSupport.await(() -> bound.get() == 200);

        // my brushes: the upgrade package is fetched; the brush has not reported its battery yet
        MineDeviceActivity mine = Robolectric.buildActivity(MineDeviceActivity.class).setup().get();
        File zip = new File(FwUpdateUtil.otaXipDir, "tail-X_1.0.4.zip");
        AppTestSupport.await(zip::exists);
        RecyclerView list = mine.findViewById(R.id.sm_rv);
        AppTestSupport.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_upgrade).performClick();
        assertEquals("尾巴电量过低,不能进行升级!", ShadowToast.getTextOfLatestToast());

        // the upgrade screen, as the row opens it for a charged brush with version X_1.0.3
        Toothbrush brush = Toothbrush.install("tail-a2b3c4", "A2:B3:C4:C4:B3:A2").setVersion("X_1.0.3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceUpgradeActivity.class)
                .putExtra(DeviceUpgradeActivity.DEVICE_NAME, "tail-a2b3c4").putExtra(DeviceUpgradeActivity.USER_NAME, "Dad")
                .putExtra(DeviceUpgradeActivity.ZIP_PATH, zip.getPath()).putExtra(DeviceUpgradeActivity.VERSION_NAME, "X_1.0.4")
                .putExtra(DeviceUpgradeActivity.MAC_STRING, "A2:B3:C4:C4:B3:A2");
        DeviceUpgradeActivity upgrade = Robolectric.buildActivity(DeviceUpgradeActivity.class, intent).setup().get();
        AppTestSupport.await(brush::isInDfu);
        Intent[] dfu = new Intent[1];
        AppTestSupport.await(() -> (dfu[0] = shadowOf(upgrade).getNextStartedService()) != null);
        assertEquals(DfuService.class.getName(), dfu[0].getComponent().getClassName());
        assertEquals("A2:B3:C4:C4:B3:A2", dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals("DfuTarg", dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_NAME));
        assertEquals(zip.getPath(), dfu[0].getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }
}
