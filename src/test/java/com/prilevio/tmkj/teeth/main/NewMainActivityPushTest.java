package com.prilevio.tmkj.teeth.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/** Job 36: receive push notifications (red dot on the Mine tab). */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityPushTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void pushLightsTheMessageDot() {
        Application app = RuntimeEnvironment.getApplication();
        String me = AppTestSupport.login("13900000360");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View dot = main.findViewById(R.id.iv_notify);
        assertEquals(View.GONE, dot.getVisibility());

        // the push service hands the message to the app's handler
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, new UMessage());
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertTrue(PreferenceUtils.getPrefBoolean(app, me + "msg", false));
    }

    @Test
    public void unreadNoticeAtStartLightsTheDot() {
        Application app = RuntimeEnvironment.getApplication();
        String bob = AppTestSupport.login("13900000362");
        String ann = AppTestSupport.login("13900000361");
        AppTestSupport.call(o -> HttpManager.getInstance().applyForFamily(app, ann, bob, o));
        AppTestSupport.login("13900000362");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View dot = main.findViewById(R.id.iv_notify);
        AppTestSupport.await(() -> dot.getVisibility() == View.VISIBLE);
    }
}
