/*
 * Tests the screen that creates a brushing activity, which must load its rule and brushing method
 * choices before it can be used. open logs in, builds the screen and waits for both labels,
 * optionally choosing the third rule so the start and end rows take dates. pickDay then sets a
 * date counted from today in the dialog a row opens and confirms it. The tests cover creating an
 * activity and finding it on the mine tab with the picked end, and the refusals of a blank name
 * and of an end before the start. The last test creates with the preselected rule after a method
 * choice is cancelled.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Create a brushing activity with a rule, a time span and a brushing method. */
@RunWith(RobolectricTestRunner.class)
public class GameCreateActivityTest {

    /**
     * Set by open, which every test calls first; pickDay and the tests all read this screen.
     */
    private GameCreateActivity create;

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /** Logs in and opens the screen; with times, picks the rule with a chosen start and end (seed rule "自定时间", the third). */
    private void open(String phone, boolean withTimes) {
        AppTestSupport.login(phone);
        create = Robolectric.buildActivity(GameCreateActivity.class).setup().get();
        TextView rule = (TextView) create.findViewById(R.id.tv_rank_rule);
        // Both labels fill asynchronously; waiting for both keeps the clicks below from running
        // before the choices have loaded.
        AppTestSupport.await(() -> rule.getText().length() > 0 && ((TextView) create.findViewById(R.id.tv_brush_method)).length() > 0);
        if (!withTimes) return;
        create.findViewById(R.id.rl_rank_rule).performClick();
        // clickOnItem counts from 0, so 2 picks the third entry of the rule dialog the row click
        // just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    }

    /** Picks a day in the picker the row opens, days from today, and confirms it. */
    private void pickDay(int rowId, int days) {
        create.findViewById(rowId).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.add rolls over month and year, so 3 days after the 30th of a 30-day month is
        // the 3rd of the next month; Calendar months count from 0, as updateDate also expects.
        findDatePicker(picker.getWindow().getDecorView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the positive button run, so the chosen date
        // reaches the row's label before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of a view tree for the first DatePicker; the loop stops at once on a view
     * that is not a ViewGroup, and null comes back when none is found.
     */
    private static DatePicker findDatePicker(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker found = findDatePicker(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void namedActivityEndingInThreeDaysIsCreatedAndListedAsMine() {
        open("13800138030", true);
        ((EditText) create.findViewById(R.id.et_rank_name)).setText("Morning team");
        pickDay(R.id.rl_end_time, 3);
        String end = ((TextView) create.findViewById(R.id.tv_end_time)).getText().toString();
        Calendar in3 = Calendar.getInstance();
        in3.add(Calendar.DAY_OF_MONTH, 3);
        // Only the first 10 characters, the yyyy-MM-dd part, are compared, since the label carries
        // more after the date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(in3.getTime()), end.substring(0, 10));
        create.findViewById(R.id.tv_create_game).performClick();
        AppTestSupport.clickInDialog(create.getString(R.string.continue_create));
        // The toast's fixed prefix is followed by the room number, which varies, so only the
        // prefix is matched; String.valueOf keeps a missing toast from throwing.
        AppTestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("创建成功，房间号"));
        assertTrue(create.isFinishing());

        // the creator is its first member: it shows on the "mine" tab, not started or ongoing, ending as chosen
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) game.findViewById(R.id.viewpager)).setCurrentItem(1);
        ListView mine = (ListView) game.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_content);
        AppTestSupport.await(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > 1);
        // The new activity is read from the first nested row of the first group row.
        ViewGroup rows = (ViewGroup) mine.getAdapter().getView(0, null, mine).findViewById(R.id.llv_activity);
        View row = rows.getChildAt(0);
        assertEquals("Morning team", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // tv_date reads as start, the " ~ " separator, then end; the end part equals the label
        // picked earlier with ":00" appended.
        assertEquals(end + ":00", ((TextView) row.findViewById(R.id.tv_date)).getText().toString().split(" ~ ")[1]);
    }

    @Test
    public void blankNameAndEndBeforeStartAreRefused() {
        open("13800138030", true);
        ((EditText) create.findViewById(R.id.et_rank_name)).setText("   ");
        create.findViewById(R.id.tv_create_game).performClick();
        // A name of spaces only counts as blank and is refused like an empty one.
        assertEquals(create.getString(R.string.rank_name_is_not_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.et_rank_name)).setText("Morning team");
        pickDay(R.id.rl_start_time, 2);
        // A start 2 days ahead and an end 1 day ahead put the end a day before the start, which
        // the create button refuses without finishing the screen.
        pickDay(R.id.rl_end_time, 1);
        create.findViewById(R.id.tv_create_game).performClick();
        assertEquals(create.getString(R.string.end_time_before_start_time), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void preselectedRuleCreatesAnActivity() {
        open("13800138130", false);
        // another method tapped and then cancelled is not kept: the chooser opens again on the shown method
        AppTestSupport.tap(create.findViewById(R.id.rl_brush_method));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is a different method from the shown one at position 0; cancelling must drop it.
        shadowOf(chooser.getListView()).performItemClick(1);
        AppTestSupport.tap(chooser.getButton(DialogInterface.BUTTON_NEGATIVE));
        AppTestSupport.tap(create.findViewById(R.id.rl_brush_method));
        // The reopened chooser still checks position 0, so the cancelled pick did not stick.
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ((EditText) create.findViewById(R.id.et_rank_name)).setText("Team week");
        create.findViewById(R.id.tv_create_game).performClick();
        AppTestSupport.clickInDialog(create.getString(R.string.continue_create));
        AppTestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("创建成功，房间号"));
    }
}
