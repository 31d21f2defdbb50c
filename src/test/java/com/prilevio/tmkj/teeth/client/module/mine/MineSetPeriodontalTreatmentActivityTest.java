/*
 * Tests the screen that records a periodontal treatment for the periodontal care plan. The first
 * test reaches it from the care list of the brushing-method screen. It fills in an option and a
 * start date, commits, and checks that both screens finish and the backend switches plan. The
 * second test opens the screen directly and checks the refusals: no option, a future date, a date
 * more than a month back, and a member without a consultant. The helpers wait for the lists to
 * load, let taps settle, and drive the date picker dialog.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Enter the periodontal treatment of the periodontal care plan. */
@RunWith(RobolectricTestRunner.class)
public class MineSetPeriodontalTreatmentActivityTest {

    /**
     * Before every test the stub backend is started, then AppTestSupport.freshProcess runs.
     */
    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /**
     * Builds the screen from the given intent and waits until the option list and the doctor list
     * each hold three rows.
     */
    private static MineSetPeriodontalTreatmentActivity open(Intent intent) {
        MineSetPeriodontalTreatmentActivity screen = Robolectric.buildActivity(MineSetPeriodontalTreatmentActivity.class, intent).setup().get();
        ListView options = screen.findViewById(R.id.lv_method);
        ListView doctors = screen.findViewById(R.id.lv_doctor);
        AppTestSupport.await(() -> options.getAdapter().getCount() == 3 && doctors.getAdapter().getCount() == 3);
        return screen;
    }

    /**
     * Clicks the row built for the position, then idles so posted work runs.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Picks the day this many days from today in the start-date picker. */
    private static void pickStartDate(MineSetPeriodontalTreatmentActivity screen, int days) {
        // Opens the picker and moves today by the given days with Calendar.add, which rolls over
        // month and year ends. Calendar.MONTH is zero-based, as updateDate expects, so it is
        // passed unchanged.
        click(screen, R.id.rl_start_time);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // The DatePicker is found by searching the dialog's view tree, then the positive button
        // applies the date.
        datePicker(picker.getWindow().getDecorView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A tap after the last one has settled (the screen's listeners drop a tap that follows another at once). */
    private static void click(MineSetPeriodontalTreatmentActivity screen, int id) {
        // Idling after the click lets the screen's posted work finish before the next tap.
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first DatePicker in the tree, or null if there is none.
     * The loop's instanceof test ends it at once for a view that is not a group.
     */
    private static DatePicker datePicker(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void treatmentFromTheCarePlanIsSetWithTheConsultant() {
        AppTestSupport.login("13800000191");
        String memberId = ApplicationLoginInfo.getInstance().getMemberId();
        // The member is given consultant "d1" up front, so the later commit passes the consultant
        // check.
        AppTestSupport.call(o -> HttpManager.getInstance().exchangeOralConsultant(RuntimeEnvironment.getApplication(), memberId, "d1", o));

        // a new member is on the daily plan (the main screen stores the plan the backend gives) and picks the periodontal plan in the brushing-method screen's care list
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Waits until the main screen has stored the daily plan "dc1".
        AppTestSupport.await(() -> "dc1".equals(PreferenceUtils.getPrefString(main, PreferenceUtilConstants.SP_DENTALCAREID, "")));
        MineBrushMethodActivity plans = Robolectric.buildActivity(MineBrushMethodActivity.class).setup().get();
        ListView cares = plans.findViewById(R.id.lv_nursing_methods);
        AppTestSupport.await(() -> cares.getAdapter().getCount() == 2);
        // Row 1 of the care list is the periodontal plan; choosing it asks for the treatment
        // details, and the positive button starts the treatment screen.
        tap(cares, 1);
        assertTrue(AppTestSupport.dialogShows("完善牙周治疗信息"));
        AppTestSupport.clickInDialog(plans.getString(R.string.ok_yes));
        Intent next = shadowOf(plans).getNextStartedActivity();
        assertEquals(MineSetPeriodontalTreatmentActivity.class.getName(), next.getComponent().getClassName());

        MineSetPeriodontalTreatmentActivity screen = open(next);
        assertEquals("牙周治疗后需按医嘱护理，请填写治疗信息", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        // Option 0 and a start date seven days back are both inside the allowed range.
        tap(screen.findViewById(R.id.lv_method), 0);
        pickStartDate(screen, -7);
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        // The chosen date is shown as yyyy-MM-dd, built here the same way.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(weekAgo.getTime()), ((TextView) screen.findViewById(R.id.tv_start_time)).getText().toString());
        click(screen, R.id.tv_commit);
        AppTestSupport.await(() -> AppTestSupport.dialogShows(screen.getString(R.string.set_success)));
        AppTestSupport.clickInDialog(screen.getString(R.string.ok_yes));

        assertTrue(screen.isFinishing());
        // the care-plan screen takes the set plan and saves it with its method
        AppTestSupport.await(plans::isFinishing);
        // Once the care screen finishes, the backend holds plan "dc2".
        assertEquals("dc2", AppTestSupport.member(memberId).getString("dentalCareId"));
        // Every intent the treatment screen started is collected by class name; a later intent of
        // the same class replaces an earlier one.
        Map<String, Intent> started = new HashMap<>();
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            started.put(i.getComponent().getClassName(), i);
        }
        assertEquals("https://brushcare.example/care/periodontal.html", started.get(HtmlActivity.class.getName()).getStringExtra("work_url"));
        assertTrue(started.containsKey(SyBrushMethodActivity.class.getName()));
    }

    @Test
    public void missingOptionWrongDatesAndNoConsultantAreRefused() {
        AppTestSupport.login("13800000192");
        // Opened directly with plan "dc2", without going through the care list.
        MineSetPeriodontalTreatmentActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), MineSetPeriodontalTreatmentActivity.class)
                .putExtra(MineSetPeriodontalTreatmentActivity.DENTALCARE_ID, "dc2"));
        TextView start = screen.findViewById(R.id.tv_start_time);
        // The start date defaults to today; it is kept to show that refused picks leave it
        // unchanged.
        String today = start.getText().toString();

        // Committing with no option chosen is refused with a toast.
        click(screen, R.id.tv_commit);
        assertEquals(screen.getString(R.string.you_not_choose_dental_care), ShadowToast.getTextOfLatestToast());

        // A date one day ahead is refused, and so is one 40 days back, which is more than a month.
        pickStartDate(screen, 1);
        assertEquals("选择的时间超过今天", ShadowToast.getTextOfLatestToast());
        assertEquals(today, start.getText().toString());
        pickStartDate(screen, -40);
        assertEquals("选择的时间不能在今天之前的超过一个月", ShadowToast.getTextOfLatestToast());
        assertEquals(today, start.getText().toString());

        // a member without an oral consultant is sent to invite one
        tap(screen.findViewById(R.id.lv_method), 0);
        // With a valid option the commit reaches the backend, which refuses it; the screen shows a
        // toast and an invite dialog.
        click(screen, R.id.tv_commit);
        AppTestSupport.await(() -> AppTestSupport.dialogShows(screen.getString(R.string.invite_family_oral_consultant)));
        assertEquals("没有口腔顾问", ShadowToast.getTextOfLatestToast());
        AppTestSupport.clickInDialog(screen.getString(R.string.invite_family_oral_consultant));
        // The invite button starts the consultant list.
        assertEquals(MineDoctorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
