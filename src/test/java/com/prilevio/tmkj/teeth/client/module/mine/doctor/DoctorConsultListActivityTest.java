/*
 * Checks the consultation history screen's two tabs: consultations and treatment plans. The test
 * first uses HttpManager against the stub backend to make doctor d1 the member's consultant, then
 * creates one question and one plan starting today. It then waits for each tab's list to hold its
 * single entry plus a footer. listOf finds a tab's list through the attached fragments. row checks
 * that the last adapter item is the no-more-data footer before it returns the first data row.
 * Clicking a row must start the matching detail screen and pass along the id or bean of that
 * entry.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.response.AddAdvisoryResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** The history of consultations and of treatment plans. */
@RunWith(RobolectricTestRunner.class)
public class DoctorConsultListActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /**
     * Searches the fragments attached to the screen for one of the given class and returns its
     * lv_consult list. If that tab has not been attached yet, it fails with the tab's name.
     */
    private static ListView listOf(DoctorConsultListActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.lv_consult);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The first row, and the footer under a short page: it says no more pages come. */
    private static View row(ListView list) {
        // The footer is the last adapter item. Its no-more-data label shows the page is short,
        // which also means row 0 is a data row. With one entry, the count is 2.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(list.getContext().getString(R.string.pull_to_refresh_no_more_data_label), ((TextView) footer.findViewById(R.id.text)).getText().toString());
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void consultationsAndTreatmentPlansOpenTheirScreens() {
        AppTestSupport.login("13800000231");
        String memberId = ApplicationLoginInfo.getInstance().getMemberId();
        // Makes d1 the member's consultant before any question or plan is made for that doctor.
        AppTestSupport.call(o -> HttpManager.getInstance().exchangeOralConsultant(RuntimeEnvironment.getApplication(), memberId, "d1", o));
        // The response is kept so its msgId can be compared with the one the row passes on.
        AddAdvisoryResponse asked = (AddAdvisoryResponse) AppTestSupport.call(o -> HttpManager.getInstance()
                .addAdvisory(RuntimeEnvironment.getApplication(), memberId, "gum bleeds", "", "d1", null, o));
        // The plan starts today, formatted as yyyy-MM-dd.
        AppTestSupport.call(o -> HttpManager.getInstance().addDentalCareMethod(RuntimeEnvironment.getApplication(), memberId, "dcc1", "dc2",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "d1", o));

        DoctorConsultListActivity history = Robolectric.buildActivity(DoctorConsultListActivity.class).setup().get();
        ListView consults = listOf(history, ConsultFragment.class);
        // Two items: the one consultation plus the footer.
        AppTestSupport.await(() -> consults.getAdapter().getCount() == 2);
        // The loading toast appears while the list fills.
        assertEquals(history.getString(R.string.loading_all), ShadowToast.getTextOfLatestToast());
        View consult = row(consults);
        assertEquals("张医生", ((TextView) consult.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("gum bleeds", ((TextView) consult.findViewById(R.id.tv_msg_content)).getText().toString());
        // still waiting for the answer: the row counts down
        assertEquals(View.VISIBLE, consult.findViewById(R.id.cv_time).getVisibility());
        // The click must start the detail screen with this consultation's msgId.
        consults.performItemClick(consult, 0, 0);
        Intent question = shadowOf(history).getNextStartedActivity();
        assertEquals(DoctorQuestionDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(asked.getData().getMsgId(), question.getStringExtra("msgId"));

        // Idling the main looper lets the tab switch run, so listOf finds FeedbackFragment.
        history.findViewById(R.id.rb_feedback).performClick();
        ShadowLooper.idleMainLooper();
        ListView plans = listOf(history, FeedbackFragment.class);
        AppTestSupport.await(() -> plans.getAdapter().getCount() == 2);
        View plan = row(plans);
        assertEquals("张医生", ((TextView) plan.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("牙周科", ((TextView) plan.findViewById(R.id.tv_department)).getText().toString());
        plans.performItemClick(plan, 0, 0);
        Intent chat = shadowOf(history).getNextStartedActivity();
        assertEquals(DoctorTreatmentActivity.class.getName(), chat.getComponent().getClassName());
        // The plan travels to the chat screen as a Parcelable under TREATMENT_DETAIL.
        GetDentalMethodListResponse.GetDentalMethodBean bean = chat.getParcelableExtra(DoctorTreatmentActivity.TREATMENT_DETAIL);
        assertEquals("张医生", bean.getDoctorName());
    }
}
