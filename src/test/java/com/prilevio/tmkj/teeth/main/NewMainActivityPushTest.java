/*
 * Robolectric tests of how the main screen handles Umeng PushAgent messages and unread notices at
 * start. Each test logs in, builds NewMainActivity and idles the looper so start-up can run. It
 * then hands a UMessage straight to the agent's message handler, as the push service would. A
 * plain notice lights the iv_notify dot and sets a per-member preference flag. Invitation extras
 * of type 1 or 2 show a popup card whose detail button opens an activity page or a challenge page,
 * with the member's id in the URL.
 */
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
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.widget.ActivityAdDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.Map;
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

/** Receive push notifications (red dot on the Mine tab) and in-app invitations. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityPushTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void mainScreenRegistersAndPushLightsTheMessageDot() {
        Application app = RuntimeEnvironment.getApplication();
        String me = AppTestSupport.login("13900000360");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View dot = main.findViewById(R.id.iv_notify);
        // A new member has no notices, so the dot starts hidden.
        assertEquals(View.GONE, dot.getVisibility());
        // the main screen registered for pushes and sent the device token
        AppTestSupport.await(() -> PushAgent.getInstance(app).getRegistrationId().equals(AppTestSupport.member(me).getString("ymDeviceAndroidToken")));

        // the push service hands the message to the app's handler
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, new UMessage());
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The flag is keyed by member id plus "msg", so each member on the device has their own.
        assertTrue(PreferenceUtils.getPrefBoolean(app, me + "msg", false));
    }

    @Test
    public void unreadNoticeAtStartLightsTheDot() {
        // The asked member must exist before the request is sent. It logs in again afterwards so
        // the main screen starts as that member, with the request pending.
        AppTestSupport.login("13900000362");
        AppTestSupport.login("13900000361");
        AppTestSupport.askToJoin("13900000362");
        AppTestSupport.login("13900000362");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View dot = main.findViewById(R.id.iv_notify);
        // the member's info lights the dot; the start-up bulletin is a later answer of the same start
        AppTestSupport.await(() -> dot.getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() instanceof ActivityAdDialog);
    }

    @Test
    public void doctorInvitationPushOpensTheGamePage() {
        Application app = RuntimeEnvironment.getApplication();
        String me = AppTestSupport.login("13900000363");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // the push service hands the doctor's invitation (seed: d1's activity a3) to the app's handler
        UMessage invitation = new UMessage();
        // Type "1" makes an activity invitation; the challenge test below sends type "2".
        invitation.extra = Map.of("type", "1", "activityId", "a3", "activityTitle", "张医生的牙周护理活动", "doctorName", "张医生");
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, invitation);

        // The card is the application's latest PopupWindow, not a dialog.
        View card = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("邀请您参加活动：张医生的牙周护理活动", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张医生", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.findViewById(R.id.tv_look_detail).performClick();
        Intent game = AppTestSupport.started(main, HtmlShareActivity.class);
        // The game page URL must carry memberId, token and activityId in this order, each followed
        // by &, with the token of the current login.
        assertTrue(game.getStringExtra("work_url").contains("memberId=" + me + "&token=" + ApplicationLoginInfo.getInstance().getToken() + "&activityId=a3&"));
    }

    @Test
    public void doctorChallengeInvitationOpensTheChallengeForTheMember() {
        Application app = RuntimeEnvironment.getApplication();
        String me = AppTestSupport.login("13900000364");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        UMessage invitation = new UMessage();
        invitation.extra = Map.of("type", "2", "activityId", "c7", "activityTitle", "张医生的刷牙挑战", "doctorName", "张医生");
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, invitation);

        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_look_detail).performClick();
        String page = AppTestSupport.started(main, HtmlActivity.class).getStringExtra("work_url");
        // Passing page as the message shows the whole URL if the check fails.
        assertTrue(page, page.contains("&challengeId=c7&challengeMemberId=" + me + "&"));
    }
}
