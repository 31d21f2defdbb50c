/*
 * Covers two settings-screen flows against the stub backend: logging out through the confirm
 * dialog, and the push-notification switch. Logout is reached from the main screen, so the test
 * can also check that the main screen finishes and the login screen starts. The switch test checks
 * the member on the server, the stored preference and the switch itself, first after a save and
 * then after a refused save.
 */
package com.prilevio.tmkj.teeth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Log out from the settings; push notifications on/off. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void logoutFromSettingsLandsOnLogin() {
        AppTestSupport.login("13800138061");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.foot_mine).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_setting).performClick();
        Intent toSetting = AppTestSupport.started(main, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, toSetting).setup().get();

        // "cancel" keeps the session
        setting.findViewById(R.id.rl_logout).performClick();
        // The dialog's buttons are found by their label text, so the labels must match
        // R.string.cancel and R.string.exit.
        AppTestSupport.clickText(ShadowDialog.getLatestDialog(), setting.getString(R.string.cancel));
        assertFalse(setting.isFinishing());
        // The token is read with an empty default, so a missing key would fail this check just as
        // a cleared one would.
        assertFalse(PreferenceUtils.getPrefString(setting, PreferenceUtilConstants.SP_TOKEN, "").isEmpty());

        setting.findViewById(R.id.rl_logout).performClick();
        AppTestSupport.clickText(ShadowDialog.getLatestDialog(), setting.getString(R.string.exit));
        assertTrue(setting.isFinishing());
        assertEquals("", PreferenceUtils.getPrefString(setting, PreferenceUtilConstants.SP_TOKEN, ""));
        assertEquals("", ApplicationLoginInfo.getInstance().getMemberId());
        // Logout also finishes the main screen that opened the settings, which is why the test
        // goes through the main screen instead of building the settings alone.
        assertTrue(main.isFinishing());
        AppTestSupport.started(main, LoginActivity.class);
    }

    @Test
    public void pushSwitchIsSavedAndSnapsBackOnFailure() {
        AppTestSupport.login("13800138043");
        // The member id is kept here so the member can be looked up on the stub server after the
        // token is replaced below.
        String memberId = ApplicationLoginInfo.getInstance().getMemberId();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox push = setting.findViewById(R.id.cb_switch_message_push);
        // A fresh login starts with push on, so one click turns it off.
        assertTrue(push.isChecked());

        push.performClick();
        // The save is asynchronous, so the test waits for the success toast before reading the
        // server and the preference.
        AppTestSupport.await(() -> setting.getString(R.string.edit_suc).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AppTestSupport.member(memberId).getIntValue("noticeStatus"));
        // The default of 1 makes a missing preference fail, and 0 matches the server's
        // noticeStatus.
        assertEquals(0, PreferenceUtils.getPrefInt(setting, PreferenceUtilConstants.SP_NOTICE_STATUS, 1));

        // the server refuses (session expired): the switch returns to the stored state
        ApplicationLoginInfo.getInstance().setToken("expired");
        push.performClick();
        // The click checks the switch again, and the refused save has to bring it back to the
        // stored 0, so the wait is for the unchecked state.
        AppTestSupport.await(() -> !push.isChecked());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Server and preference both still hold 0, so the refused request changed nothing stored.
        assertEquals(0, AppTestSupport.member(memberId).getIntValue("noticeStatus"));
        assertEquals(0, PreferenceUtils.getPrefInt(setting, PreferenceUtilConstants.SP_NOTICE_STATUS, 1));
    }
}
