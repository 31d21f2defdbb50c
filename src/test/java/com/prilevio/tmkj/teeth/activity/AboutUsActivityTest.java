/*
 * Robolectric tests that reach the update features from the settings screen after Backend is
 * started, process state is cleared and a member logs in. The first test switches automatic
 * updates off, opens About us through the intent settings started, waits for the server's newer
 * release to be announced, and denies the storage request. The second confirms the update dialog,
 * runs the download service the app asked for, and checks the saved file and the notification that
 * offers its install.
 */
package com.prilevio.tmkj.teeth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.update.UpdateService;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.backend.Backend;

/** App version check (About us, reached from the settings), the update switch and the update download. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void setUp() {
        // Backend must be up before login, which sends requests to it.
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void versionIsCheckedAgainstTheServer() {
        AppTestSupport.login("13800138044");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox autoUpdate = setting.findViewById(R.id.cb_switch_update);
        autoUpdate.performClick();
        // The read defaults to true, so false here proves that the click actually stored a value.
        assertFalse(PreferenceUtils.getPrefBoolean(setting, PreferenceUtilConstants.SP_APP_UPDATE_STATUS, true));

        setting.findViewById(R.id.rl_about_us).performClick();
        // About us is built from the intent settings started, as the system would do.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, AppTestSupport.started(setting, AboutUsActivity.class)).setup().get();
        TextView upgrade = about.findViewById(R.id.tv_upgrade);
        // the server holds a release newer than this build
        AppTestSupport.await(() -> "你有新版本,点击更新!".equals(upgrade.getText().toString()));

        // updating needs storage: a refusal is told to the user
        about.findViewById(R.id.rl_upgrade).performClick();
        // Robolectric shows no permission dialog, so the test answers the app's last request
        // itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal is shown as a toast with this exact text.
        assertEquals("你已取消获得存储权限，不能进行更新操作，如需更新去设置->应用权限管理打开存储权限!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateNowDownloadsTheReleaseAndOffersItsInstall() throws Exception {
        AppTestSupport.login("13800138044");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_update).performClick();
        AppTestSupport.await(() -> AppTestSupport.dialogShows(setting.getString(R.string.update_now)));
        // clickInDialog does not run the looper, so the toast checked next must be shown during
        // the click itself.
        AppTestSupport.clickInDialog(setting.getString(R.string.update_now));
        assertEquals(setting.getString(R.string.in_the_background_update), ShadowToast.getTextOfLatestToast());

        // the system runs the service the manifest declares for the app's intent
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records a started service instead of running it; the test takes the recorded
        // intent.
        Intent download = shadowOf(app).getNextStartedService();
        // Non-null only if the manifest declares a service that matches this intent.
        assertNotNull(app.getPackageManager().resolveService(download, 0));
        // create, then startCommand with flags 0 and startId 1, as the system would do; the
        // download then proceeds off the main thread, hence the wait below.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A single notification appears once the download completes.
        AppTestSupport.await(() -> shadowOf(notifications).size() == 1);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(setting.getString(R.string.update_now), done.extras.getCharSequence(Notification.EXTRA_TEXT));
        File apk = new File(Environment.getExternalStorageDirectory(), "TMKJ/update/store/app-1.1.apk");
        // The downloaded file is Backend's text body, which names version 1.1.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).contains("\"versionName\":\"1.1\""));
        // The notification's PendingIntent holds the install intent: the saved file's URI with the
        // APK content type.
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
