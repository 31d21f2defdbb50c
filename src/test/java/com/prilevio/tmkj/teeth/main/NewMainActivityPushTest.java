package com.prilevio.tmkj.teeth.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;
import com.prilevio.tmkj.teeth.dao.DoctorMessage;
import com.prilevio.tmkj.teeth.event.core.DoctorGameNotifyEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.widget.ActivityAdDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/** Job 36: receive push notifications (red dot on the Mine tab) and in-app invitations. */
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
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActivityAdDialog);   // the start-up bulletin
    }

    @Test
    public void doctorGameInvitationOpensTheGamePage() {
        String me = AppTestSupport.login("13900000363");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        DoctorMessage invitation = new DoctorMessage();
        invitation.setType(1);
        invitation.setActivityId("a1");
        invitation.setActivityTitle("21天刷牙挑战");
        EventBus.getDefault().post(new DoctorGameNotifyEvent(invitation, "", "Dr. Li"));

        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Dr. Li", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.findViewById(R.id.tv_look_detail).performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        while (!game.getComponent().getClassName().equals(HtmlShareActivity.class.getName())) {
            game = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(game.getStringExtra("work_url").contains("memberId=" + me + "&token=" + ApplicationLoginInfo.getInstance().getToken() + "&activityId=a1&"));
    }
}
