/*
 * Robolectric tests that drive the brushing-method screen against the in-memory backend, then read
 * back the member the backend holds and the app's preferences. Each test signs in with its own
 * phone number. open returns the screen only once its method list and care section have loaded. A
 * choice is changed by tap, followed by a click on the confirmation dialog's sure button. One test
 * saves a method and a hand, one leaves without saving, and one reaches the screen from the main
 * screen's Mine tab to check the default care plan.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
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

import stubs.backend.Backend;

/** Choose the brushing method, the hand and the dental-care plan. */
@RunWith(RobolectricTestRunner.class)
public class MineBrushMethodActivityTest {

    @Before
    public void setUp() {
        // Backend.start builds the server only on its first call in the JVM and keeps its members
        // afterwards, so each test logs in with a phone number no other test uses.
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /**
     * Logs in first so the activity is built for that member, then waits for the state every test
     * starts from: three methods in lv_method and the ll_nursing section shown.
     */
    private MineBrushMethodActivity open(String phone) {
        AppTestSupport.login(phone);
        MineBrushMethodActivity screen = Robolectric.buildActivity(MineBrushMethodActivity.class).setup().get();
        ListView methods = screen.findViewById(R.id.lv_method);
        AppTestSupport.await(() -> methods.getAdapter().getCount() == 3 && screen.findViewById(R.id.ll_nursing).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static void tap(ListView list, int position) {
        // performItemClick needs a row view, so getView with no recycled view builds one, and the
        // position doubles as the item id. Idling the main looper afterwards runs what the click
        // posted, such as the confirmation dialog the tests answer next.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void secondMethodAndRightHandAreSaved() {
        MineBrushMethodActivity screen = open("13800000181");
        ListView methods = screen.findViewById(R.id.lv_method);
        String memberId = ApplicationLoginInfo.getInstance().getMemberId();
        // A new member is created on bm1, the seed's first brushing method, so the later change to
        // bm2 can be seen.
        assertEquals("bm1", AppTestSupport.member(memberId).getString("brushingMethodId"));

        // Row 1 is the second method. The choice counts only after the dialog's sure button
        // confirms it, and tv_function sends it, which finishes the screen.
        tap(methods, 1);
        AppTestSupport.clickInDialog(screen.getString(R.string.sure));
        screen.findViewById(R.id.rb_right).performClick();
        screen.findViewById(R.id.tv_function).performClick();
        AppTestSupport.await(screen::isFinishing);

        JSONObject member = AppTestSupport.member(memberId);
        assertEquals("bm2", member.getString("brushingMethodId"));
        // The right hand is stored as "0". A new member is created with handHeldHabit 1, so this
        // value shows the hand was sent.
        assertEquals("0", member.getString("handHeldHabit"));
        // The new method's code, 2, is also kept locally as an int preference.
        assertEquals(2, PreferenceUtils.getPrefInt(screen, PreferenceUtilConstants.SP_BRUSHING_METHOD_CODE, 0));
        // the brushing video offered after a record is the new method's
        assertEquals("http://api.brushcare.example/files/method-2.mp4", PreferenceUtils.getPrefString(screen, "video_brush", ""));
        // Saving goes on to SyBrushMethodActivity.
        assertEquals(SyBrushMethodActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithAnUnsavedMethodAsksFirstAndCancelKeepsTheOldOne() {
        MineBrushMethodActivity screen = open("13800000182");
        ListView methods = screen.findViewById(R.id.lv_method);
        // Row 2 picks the third method, which is confirmed here but not yet sent.
        tap(methods, 2);
        AppTestSupport.clickInDialog(screen.getString(R.string.sure));

        // Leaving with an unsent choice shows an AlertDialog instead of finishing at once.
        screen.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The negative button still closes the screen. The server keeps bm1 because the choice was
        // never sent.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(screen.isFinishing());
        assertEquals("bm1", AppTestSupport.member(ApplicationLoginInfo.getInstance().getMemberId()).getString("brushingMethodId"));
    }

    @Test
    public void newMemberStartsOnTheDailyCarePlan() {
        AppTestSupport.login("13800000183");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The Mine tab is tapped only after the main screen has stored a dental-care id, which
        // makes this preference non-empty.
        AppTestSupport.await(() -> !PreferenceUtils.getPrefString(main, PreferenceUtilConstants.SP_DENTALCAREID, "").isEmpty());
        AppTestSupport.tap(main.findViewById(R.id.foot_mine));
        AppTestSupport.tap(main.findViewById(R.id.rl_mine_brush_method));
        // The activity is built from the intent the main screen started, so it gets the same
        // extras as in the app.
        MineBrushMethodActivity screen = Robolectric.buildActivity(MineBrushMethodActivity.class, AppTestSupport.started(main, MineBrushMethodActivity.class)).setup().get();
        ListView cares = screen.findViewById(R.id.lv_nursing_methods);
        AppTestSupport.await(() -> cares.getAdapter().getCount() == 2);
        // The first care plan is the seed's first, which newMember assigns to every new member, so
        // it is checked.
        CheckBox daily = cares.getAdapter().getView(0, null, cares).findViewById(R.id.rb_method);
        assertEquals("日常护理", daily.getText().toString());
        assertTrue(daily.isChecked());
    }
}
