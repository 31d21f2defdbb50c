package com.prilevio.tmkj.teeth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Job 44: app version check (About us, reached from the settings) and the update switch. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void versionIsCheckedAgainstTheServer() {
        AppTestSupport.login("13800138044");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox autoUpdate = setting.findViewById(R.id.cb_switch_update);
        autoUpdate.performClick();
        assertFalse(PreferenceUtils.getPrefBoolean(setting, PreferenceUtilConstants.SP_APP_UPDATE_STATUS, true));

        setting.findViewById(R.id.rl_about_us).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, AppTestSupport.started(setting, AboutUsActivity.class)).setup().get();
        TextView upgrade = about.findViewById(R.id.tv_upgrade);
        // the server holds the version this build carries
        AppTestSupport.await(() -> about.getString(R.string.is_the_latest_version).equals(upgrade.getText().toString()));

        // updating needs storage: a refusal is told to the user
        about.findViewById(R.id.rl_upgrade).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你已取消获得存储权限，不能进行更新操作，如需更新去设置->应用权限管理打开存储权限!", ShadowToast.getTextOfLatestToast());
    }
}
