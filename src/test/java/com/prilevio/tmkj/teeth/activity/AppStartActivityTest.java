/*
 * Checks where the start screen sends a freshly started app. With no token and member id stored in
 * preferences it opens the login screen, and with both stored it opens the main screen. Each test
 * first marks the login singleton as logged out, then builds the start activity, runs the main
 * looper two seconds ahead and reads the activity it started.
 */
package com.prilevio.tmkj.teeth.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start screen routes to the login screen, or to the main screen with a stored login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {

    @Before
    public void freshProcess() {
        // the login singleton outlives a test in Robolectric's sandbox; a started app has it empty
        ApplicationLoginInfo.getInstance().setIsLogin(false);
    }

    /**
     * Two seconds of looper time lets any message the start screen posts with a delay of up to two
     * seconds run before the started intent is read. getNextStartedActivity returns null if
     * nothing was started, so the caller's getComponent would then throw.
     */
    private Intent startAndWait() {
        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void withoutStoredLoginLandsOnLogin() {
        assertEquals(LoginActivity.class.getName(), startAndWait().getComponent().getClassName());
    }

    @Test
    public void withStoredTokenLandsOnMain() {
        // Both keys are written before the activity is built, so they are already stored when the
        // start screen checks them.
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), PreferenceUtilConstants.SP_TOKEN, "t1");
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), PreferenceUtilConstants.SP_MEMBER_ID, "m1");
        assertEquals(NewMainActivity.class.getName(), startAndWait().getComponent().getClassName());
    }
}
